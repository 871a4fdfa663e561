/*
 * Shows the numbered step images for one drawing, chosen by the integer "Drawing" extra of the
 * launching intent, in a grid with a banner ad and an interstitial ad. onCreate reads the drawing
 * number, derives the step count from it and installs StepListAdapter. The adapter reads the
 * shared drawing and count fields: count sets how many cells the grid has, and drawing picks which
 * drawable array each cell's image comes from. Leaving through the action bar's up button or the
 * back key shows the interstitial that onCreate began loading.
 */
package com.telnovik.howtodrawanimemangastepbystep;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Drawing numbers 1 to 40 each have their own drawIdN array. For every one of them, the count
 * chosen in onCreate equals that array's length, so getView never indexes past the end.
 */
public class SubMainActivity extends Activity {
	
	/**
	 * Grid whose cells come from StepListAdapter, one cell per step.
	 */
	private GridView drawList;
	/**
	 * Drawing number from the intent. It selects both the step count in onCreate and the image
	 * array in getView.
	 */
	private int drawing;
	/**
	 * Number of steps shown. It stays at the int default 0 when the drawing number matches no
	 * branch in onCreate, so the grid is then empty.
	 */
	private int count;
	
	private AdView adView;
	/**
	 * Full-screen ad loaded in onCreate and shown from both exit paths.
	 */
	private InterstitialAd intAd;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_main);
		
		// Turns on the up arrow, whose clicks arrive as android.R.id.home in
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Banner Ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		// The banner takes no layout space until the listener below reports a loaded ad. If no ad
		// ever loads, it stays hidden.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		
		// Interstitial
		intAd = new InterstitialAd(this);
		// Reuses the banner's AdRequest. The ad unit id comes from a string resource, not from
		// code.
		intAd.setAdUnitId(getResources().getString(R.string.id_ads_interstitial));
		intAd.loadAd(adRequest);
		
		// Falls back to 0 when the extra is absent. No branch below handles 0, so count keeps its
		// default and the grid shows nothing.
		drawing = getIntent().getIntExtra("Drawing", 0);		
		// Maps each drawing number to its step count, which must match the length of the matching
		// drawIdN array. Example: drawing 25 is in the 9-step group, and drawId25 holds nine ids.
		// Adding or removing a step image means updating both this table and the array.
		if (drawing == 4 || drawing == 16 || drawing == 17 || drawing == 18 || drawing == 20 || drawing == 36) {
			count = 5;
		} else if (drawing == 2 || drawing == 5 || drawing == 7 || drawing == 10 || drawing == 11 || drawing == 12 || drawing == 13 || drawing == 15 || drawing == 19 || drawing == 21 || drawing == 29 || drawing == 35 || drawing == 40) {
			count = 6;
		} else if (drawing == 3 || drawing == 6 || drawing == 8 || drawing == 9 || drawing == 14 || drawing == 22 || drawing == 23 || drawing == 24 || drawing == 30 || drawing == 38) {
			count = 7;
		} else if (drawing == 27 || drawing == 31 || drawing == 33) {
			count = 8;
		} else if (drawing == 1 || drawing == 25 || drawing == 26 || drawing == 28 || drawing == 34) {
			count = 9;
		} else if (drawing == 32) {
			// Drawings 32, 37 and 39 have the longest sequences, with 10, 11 and 12 steps, each
			// listed on its own.
			count = 10;
		} else if (drawing == 37) {
			count = 11;
		} else if (drawing == 39) {
			count = 12;
		}
		
		drawList = findViewById(R.id.list_drawing);
		// The adapter is created after count and drawing are set, because getCount and getView
		// read those fields directly.
		drawList.setAdapter(new StepListAdapter());
	}
	
	/**
	 * Handles the up arrow that onCreate enabled. Other menu items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
		case android.R.id.home:
			// The activity is finished first and the interstitial's show is called afterwards, so
			// the ad appears as the screen is left.
			finish();
			intAd.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, and the interstitial is then shown,
		// matching the up-arrow path.
		super.onBackPressed();
		intAd.show();
	}
	
	/**
	 * Drawable ids for each drawing's steps in display order. Index 0 is "Step 1", so
	 * drawIdN[position] pairs with the label position+1 in getView.
	 */
	private int[] drawId1 = {R.drawable.draw_1_1, R.drawable.draw_1_2, R.drawable.draw_1_3, R.drawable.draw_1_4, R.drawable.draw_1_5, R.drawable.draw_1_6, R.drawable.draw_1_7, R.drawable.draw_1_8, R.drawable.draw_1_9};
	private int[] drawId2 = {R.drawable.draw_2_1, R.drawable.draw_2_2, R.drawable.draw_2_3, R.drawable.draw_2_4, R.drawable.draw_2_5, R.drawable.draw_2_6};
	private int[] drawId3 = {R.drawable.draw_3_1, R.drawable.draw_3_2, R.drawable.draw_3_3, R.drawable.draw_3_4, R.drawable.draw_3_5, R.drawable.draw_3_6, R.drawable.draw_3_7};
	private int[] drawId4 = {R.drawable.draw_4_1, R.drawable.draw_4_2, R.drawable.draw_4_3, R.drawable.draw_4_4, R.drawable.draw_4_5};
	private int[] drawId5 = {R.drawable.draw_5_1, R.drawable.draw_5_2, R.drawable.draw_5_3, R.drawable.draw_5_4, R.drawable.draw_5_5, R.drawable.draw_5_6};
	private int[] drawId6 = {R.drawable.draw_6_1, R.drawable.draw_6_2, R.drawable.draw_6_3, R.drawable.draw_6_4, R.drawable.draw_6_5, R.drawable.draw_6_6, R.drawable.draw_6_7};
	private int[] drawId7 = {R.drawable.draw_7_1, R.drawable.draw_7_2, R.drawable.draw_7_3, R.drawable.draw_7_4, R.drawable.draw_7_5, R.drawable.draw_7_6};
	private int[] drawId8 = {R.drawable.draw_8_1, R.drawable.draw_8_2, R.drawable.draw_8_3, R.drawable.draw_8_4, R.drawable.draw_8_5, R.drawable.draw_8_6, R.drawable.draw_8_7};
	private int[] drawId9 = {R.drawable.draw_9_1, R.drawable.draw_9_2, R.drawable.draw_9_3, R.drawable.draw_9_4, R.drawable.draw_9_5, R.drawable.draw_9_6, R.drawable.draw_9_7};
	private int[] drawId10 = {R.drawable.draw_10_1, R.drawable.draw_10_2, R.drawable.draw_10_3, R.drawable.draw_10_4, R.drawable.draw_10_5, R.drawable.draw_10_6};
	private int[] drawId11 = {R.drawable.draw_11_1, R.drawable.draw_11_2, R.drawable.draw_11_3, R.drawable.draw_11_4, R.drawable.draw_11_5, R.drawable.draw_11_6};
	private int[] drawId12 = {R.drawable.draw_12_1, R.drawable.draw_12_2, R.drawable.draw_12_3, R.drawable.draw_12_4, R.drawable.draw_12_5, R.drawable.draw_12_6};
	private int[] drawId13 = {R.drawable.draw_13_1, R.drawable.draw_13_2, R.drawable.draw_13_3, R.drawable.draw_13_4, R.drawable.draw_13_5, R.drawable.draw_13_6};
	private int[] drawId14 = {R.drawable.draw_14_1, R.drawable.draw_14_2, R.drawable.draw_14_3, R.drawable.draw_14_4, R.drawable.draw_14_5, R.drawable.draw_14_6, R.drawable.draw_14_7};
	private int[] drawId15 = {R.drawable.draw_15_1, R.drawable.draw_15_2, R.drawable.draw_15_3, R.drawable.draw_15_4, R.drawable.draw_15_5, R.drawable.draw_15_6};
	private int[] drawId16 = {R.drawable.draw_16_1, R.drawable.draw_16_2, R.drawable.draw_16_3, R.drawable.draw_16_4, R.drawable.draw_16_5};
	private int[] drawId17 = {R.drawable.draw_17_1, R.drawable.draw_17_2, R.drawable.draw_17_3, R.drawable.draw_17_4, R.drawable.draw_17_5};
	private int[] drawId18 = {R.drawable.draw_18_1, R.drawable.draw_18_2, R.drawable.draw_18_3, R.drawable.draw_18_4, R.drawable.draw_18_5};
	private int[] drawId19 = {R.drawable.draw_19_1, R.drawable.draw_19_2, R.drawable.draw_19_3, R.drawable.draw_19_4, R.drawable.draw_19_5, R.drawable.draw_19_6};
	private int[] drawId20 = {R.drawable.draw_20_1, R.drawable.draw_20_2, R.drawable.draw_20_3, R.drawable.draw_20_4, R.drawable.draw_20_5};
	private int[] drawId21 = {R.drawable.draw_21_1, R.drawable.draw_21_2, R.drawable.draw_21_3, R.drawable.draw_21_4, R.drawable.draw_21_5, R.drawable.draw_21_6};
	private int[] drawId22 = {R.drawable.draw_22_1, R.drawable.draw_22_2, R.drawable.draw_22_3, R.drawable.draw_22_4, R.drawable.draw_22_5, R.drawable.draw_22_6, R.drawable.draw_22_7};
	private int[] drawId23 = {R.drawable.draw_23_1, R.drawable.draw_23_2, R.drawable.draw_23_3, R.drawable.draw_23_4, R.drawable.draw_23_5, R.drawable.draw_23_6, R.drawable.draw_23_7};
	private int[] drawId24 = {R.drawable.draw_24_1, R.drawable.draw_24_2, R.drawable.draw_24_3, R.drawable.draw_24_4, R.drawable.draw_24_5, R.drawable.draw_24_6, R.drawable.draw_24_7};
	private int[] drawId25 = {R.drawable.draw_25_1, R.drawable.draw_25_2, R.drawable.draw_25_3, R.drawable.draw_25_4, R.drawable.draw_25_5, R.drawable.draw_25_6, R.drawable.draw_25_7, R.drawable.draw_25_8, R.drawable.draw_25_9};
	private int[] drawId26 = {R.drawable.draw_26_1, R.drawable.draw_26_2, R.drawable.draw_26_3, R.drawable.draw_26_4, R.drawable.draw_26_5, R.drawable.draw_26_6, R.drawable.draw_26_7, R.drawable.draw_26_8, R.drawable.draw_26_9};
	private int[] drawId27 = {R.drawable.draw_27_1, R.drawable.draw_27_2, R.drawable.draw_27_3, R.drawable.draw_27_4, R.drawable.draw_27_5, R.drawable.draw_27_6, R.drawable.draw_27_7, R.drawable.draw_27_8};
	private int[] drawId28 = {R.drawable.draw_28_1, R.drawable.draw_28_2, R.drawable.draw_28_3, R.drawable.draw_28_4, R.drawable.draw_28_5, R.drawable.draw_28_6, R.drawable.draw_28_7, R.drawable.draw_28_8, R.drawable.draw_28_9};
	private int[] drawId29 = {R.drawable.draw_29_1, R.drawable.draw_29_2, R.drawable.draw_29_3, R.drawable.draw_29_4, R.drawable.draw_29_5, R.drawable.draw_29_6};
	private int[] drawId30 = {R.drawable.draw_30_1, R.drawable.draw_30_2, R.drawable.draw_30_3, R.drawable.draw_30_4, R.drawable.draw_30_5, R.drawable.draw_30_6, R.drawable.draw_30_7};
	private int[] drawId31 = {R.drawable.draw_31_1, R.drawable.draw_31_2, R.drawable.draw_31_3, R.drawable.draw_31_4, R.drawable.draw_31_5, R.drawable.draw_31_6, R.drawable.draw_31_7, R.drawable.draw_31_8};
	private int[] drawId32 = {R.drawable.draw_32_1, R.drawable.draw_32_2, R.drawable.draw_32_3, R.drawable.draw_32_4, R.drawable.draw_32_5, R.drawable.draw_32_6, R.drawable.draw_32_7, R.drawable.draw_32_8, R.drawable.draw_32_9, R.drawable.draw_32_10};
	private int[] drawId33 = {R.drawable.draw_33_1, R.drawable.draw_33_2, R.drawable.draw_33_3, R.drawable.draw_33_4, R.drawable.draw_33_5, R.drawable.draw_33_6, R.drawable.draw_33_7, R.drawable.draw_33_8};
	private int[] drawId34 = {R.drawable.draw_34_1, R.drawable.draw_34_2, R.drawable.draw_34_3, R.drawable.draw_34_4, R.drawable.draw_34_5, R.drawable.draw_34_6, R.drawable.draw_34_7, R.drawable.draw_34_8, R.drawable.draw_34_9};
	private int[] drawId35 = {R.drawable.draw_35_1, R.drawable.draw_35_2, R.drawable.draw_35_3, R.drawable.draw_35_4, R.drawable.draw_35_5, R.drawable.draw_35_6};
	private int[] drawId36 = {R.drawable.draw_36_1, R.drawable.draw_36_2, R.drawable.draw_36_3, R.drawable.draw_36_4, R.drawable.draw_36_5};
	private int[] drawId37 = {R.drawable.draw_37_1, R.drawable.draw_37_2, R.drawable.draw_37_3, R.drawable.draw_37_4, R.drawable.draw_37_5, R.drawable.draw_37_6, R.drawable.draw_37_7, R.drawable.draw_37_8, R.drawable.draw_37_9, R.drawable.draw_37_10, R.drawable.draw_37_11};
	private int[] drawId38 = {R.drawable.draw_38_1, R.drawable.draw_38_2, R.drawable.draw_38_3, R.drawable.draw_38_4, R.drawable.draw_38_5, R.drawable.draw_38_6, R.drawable.draw_38_7};
	private int[] drawId39 = {R.drawable.draw_39_1, R.drawable.draw_39_2, R.drawable.draw_39_3, R.drawable.draw_39_4, R.drawable.draw_39_5, R.drawable.draw_39_6, R.drawable.draw_39_7, R.drawable.draw_39_8, R.drawable.draw_39_9, R.drawable.draw_39_10, R.drawable.draw_39_11, R.drawable.draw_39_12};
	private int[] drawId40 = {R.drawable.draw_40_1, R.drawable.draw_40_2, R.drawable.draw_40_3, R.drawable.draw_40_4, R.drawable.draw_40_5, R.drawable.draw_40_6};
	
	/**
	 * Builds grid cells from the position alone. The step label and the image both come from the
	 * position plus the activity's drawing and count fields.
	 */
	class StepListAdapter extends BaseAdapter {
		/**
		 * Caches a row's two child views in the row's tag, so a recycled row skips findViewById.
		 */
		private class ViewHolder {
			ImageView image;
			TextView textNumber;
		}


		/**
		 * Reports count as the number of cells. The grid never asks for a position at or beyond
		 * it, which keeps array indexing in range.
		 */
		@Override
		public int getCount() {
			return count;
		}

		/**
		 * Items carry no data object. Callers get null here, and each cell is built straight from
		 * its position in getView.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		/**
		 * Every item reports id 0, so ids cannot tell cells apart.
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;
			// A new row is inflated only when the grid has no recycled view to offer. Otherwise
			// the holder stored by the earlier inflation is reused, and its views are overwritten
			// below.
			if(convertView == null){
				holder = new ViewHolder();
				// Inflated without a parent, so the layout parameters come from the grid rather
				// than the row layout's root.
				convertView = inflater.inflate(R.layout.activity_sub_main_row, null);
				holder.image = convertView.findViewById(R.id.drawing_preview);
				holder.textNumber = convertView.findViewById(R.id.text_number);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			// Converts the 0-based position to a 1-based label: position 0 is "Step 1".
			holder.textNumber.setText("Step "+(position+1));
			// Picks the array for the current drawing and takes the image at the position.
			// Example: drawing 32 at position 9 shows drawId32[9], which is draw_32_10, labelled
			// "Step 10". For a number outside 1 to 40 no branch runs, but count is then 0 and
			// getView is not reached.
			if (drawing == 1) {
				holder.image.setImageResource(drawId1[position]);
			} else if (drawing == 2) {
				holder.image.setImageResource(drawId2[position]);
			} else if (drawing == 3) {
				holder.image.setImageResource(drawId3[position]);
			} else if (drawing == 4) {
				holder.image.setImageResource(drawId4[position]);
			} else if (drawing == 5) {
				holder.image.setImageResource(drawId5[position]);
			} else if (drawing == 6) {
				holder.image.setImageResource(drawId6[position]);
			} else if (drawing == 7) {
				holder.image.setImageResource(drawId7[position]);
			} else if (drawing == 8) {
				holder.image.setImageResource(drawId8[position]);
			} else if (drawing == 9) {
				holder.image.setImageResource(drawId9[position]);
			} else if (drawing == 10) {
				holder.image.setImageResource(drawId10[position]);
			} else if (drawing == 11) {
				holder.image.setImageResource(drawId11[position]);
			} else if (drawing == 12) {
				holder.image.setImageResource(drawId12[position]);
			} else if (drawing == 13) {
				holder.image.setImageResource(drawId13[position]);
			} else if (drawing == 14) {
				holder.image.setImageResource(drawId14[position]);
			} else if (drawing == 15) {
				holder.image.setImageResource(drawId15[position]);
			} else if (drawing == 16) {
				holder.image.setImageResource(drawId16[position]);
			} else if (drawing == 17) {
				holder.image.setImageResource(drawId17[position]);
			} else if (drawing == 18) {
				holder.image.setImageResource(drawId18[position]);
			} else if (drawing == 19) {
				holder.image.setImageResource(drawId19[position]);
			} else if (drawing == 20) {
				holder.image.setImageResource(drawId20[position]);
			} else if (drawing == 21) {
				holder.image.setImageResource(drawId21[position]);
			} else if (drawing == 22) {
				holder.image.setImageResource(drawId22[position]);
			} else if (drawing == 23) {
				holder.image.setImageResource(drawId23[position]);
			} else if (drawing == 24) {
				holder.image.setImageResource(drawId24[position]);
			} else if (drawing == 25) {
				holder.image.setImageResource(drawId25[position]);
			} else if (drawing == 26) {
				holder.image.setImageResource(drawId26[position]);
			} else if (drawing == 27) {
				holder.image.setImageResource(drawId27[position]);
			} else if (drawing == 28) {
				holder.image.setImageResource(drawId28[position]);
			} else if (drawing == 29) {
				holder.image.setImageResource(drawId29[position]);
			} else if (drawing == 30) {
				holder.image.setImageResource(drawId30[position]);
			} else if (drawing == 31) {
				holder.image.setImageResource(drawId31[position]);
			} else if (drawing == 32) {
				holder.image.setImageResource(drawId32[position]);
			} else if (drawing == 33) {
				holder.image.setImageResource(drawId33[position]);
			} else if (drawing == 34) {
				holder.image.setImageResource(drawId34[position]);
			} else if (drawing == 35) {
				holder.image.setImageResource(drawId35[position]);
			} else if (drawing == 36) {
				holder.image.setImageResource(drawId36[position]);
			} else if (drawing == 37) {
				holder.image.setImageResource(drawId37[position]);
			} else if (drawing == 38) {
				holder.image.setImageResource(drawId38[position]);
			} else if (drawing == 39) {
				holder.image.setImageResource(drawId39[position]);
			} else if (drawing == 40) {
				holder.image.setImageResource(drawId40[position]);
			}
			// Returns the filled row, whether it was new or recycled, so the grid can display or
			// reuse it.
			return convertView;
		}
	}
}
