/*
 * Robolectric tests for SubMainActivity. Each test starts the activity with an Intent that may
 * carry the int extra "Drawing", then checks the GridView's adapter, the ad banner or the ways the
 * screen closes. The static helpers build the screen and read rows as text and resource names, and
 * StepsExample shares them. Ads answer only after loadAds idles the main looper, so the banner and
 * interstitial tests call it before asserting. A shown interstitial is detected through its log
 * line under tag "Ads".
 */
package com.telnovik.howtodrawanimemangastepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubMainActivityTest {

	static SubMainActivity start(Intent intent) {
		// setup() runs the activity through create, start, resume and visible, so the layout and
		// adapter exist when it returns.
		return Robolectric.buildActivity(SubMainActivity.class, intent).setup().get();
	}

	static Intent drawing(int drawing) {
		return new Intent().putExtra("Drawing", drawing);
	}

	static ListAdapter adapter(SubMainActivity activity) {
		// The cast throws ClassCastException if the view with id list_drawing is not a GridView.
		return ((GridView)activity.findViewById(R.id.list_drawing)).getAdapter();
	}

	static String label(View row) {
		return ((TextView)row.findViewById(R.id.text_number)).getText().toString();
	}

	static String image(View row) {
		ImageView image = (ImageView)row.findViewById(R.id.drawing_preview);
		// The drawable's shadow keeps the resource id it was created from, and
		// getResourceEntryName turns that id into a name such as draw_39_1, so the tests compare
		// names instead of ids.
		return row.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/** Lets the ad stand-in answer its loads. */
	static void loadAds() {
		// idleFor advances the paused main looper's clock and runs each task posted within that
		// time, which covers the 1000 ms delay that the ad classes post their loads with.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void showsEachStepOfTheDrawing() {
		SubMainActivity activity = start(drawing(39));
		ListAdapter adapter = adapter(activity);
		// Drawing 39 must give 12 rows, one for each step.
		assertEquals(12, adapter.getCount());
		View row = adapter.getView(0, null, null);
		assertEquals("Step 1", label(row));
		assertEquals("draw_39_1", image(row));
		// A recycled row takes the new step's label and image.
		assertEquals(row, adapter.getView(11, row, null));
		assertEquals("Step 12", label(row));
		assertEquals("draw_39_12", image(row));
	}

	@Test
	public void everyDrawingHasOneRowPerImage() {
		Context context = RuntimeEnvironment.getApplication();
		// Drawings 1 to 40 are checked here, and 41 is checked as an unknown drawing in a separate
		// test.
		for (int n = 1; n <= 40; n++) {
			ListAdapter adapter = adapter(start(drawing(n)));
			int images = 0;
			// The expected count comes from probing draw_n_1, draw_n_2 and so on until
			// getIdentifier returns 0. For example, if draw_5_1 to draw_5_8 exist, images stops at
			// 8.
			while (context.getResources().getIdentifier("draw_" + n + "_" + (images + 1), "drawable", context.getPackageName()) != 0) {
				images++;
			}
			assertEquals("drawing " + n, images, adapter.getCount());
			for (int i = 0; i < images; i++) {
				assertEquals("draw_" + n + "_" + (i + 1), image(adapter.getView(i, null, null)));
			}
		}
	}

	@Test
	public void noOrUnknownDrawingGivesAnEmptyGrid() {
		// Both a missing extra and drawing 41 must give an empty adapter.
		assertEquals(0, adapter(start(new Intent())).getCount());
		assertEquals(0, adapter(start(drawing(41))).getCount());
	}

	@Test
	public void bannerShowsOnlyOnceAnAdLoads() {
		SubMainActivity activity = start(drawing(4));
		View adView = activity.findViewById(R.id.adView);
		// Before the looper idles, no load has answered, so the banner stays GONE.
		assertEquals(View.GONE, adView.getVisibility());
		loadAds();
		assertEquals(View.VISIBLE, adView.getVisibility());
		// Laid out as a bar below the grid, which keeps most of the screen.
		assertTrue(adView.getHeight() > 0);
		assertTrue(activity.findViewById(R.id.list_drawing).getHeight() > adView.getHeight());
	}

	@Test
	public void backClosesAndShowsTheInterstitial() {
		SubMainActivity activity = start(drawing(4));
		loadAds();
		// loadAds comes first because show() only logs once the interstitial has loaded.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertInterstitialShown(activity);
	}

	@Test
	public void upClosesAndShowsTheInterstitial() {
		SubMainActivity activity = start(drawing(4));
		assertNotNull(activity.getActionBar());
		loadAds();
		// clickMenuItem with android.R.id.home simulates tapping Up and returns true only when the
		// activity handles the item.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
		assertInterstitialShown(activity);
	}

	private static void assertInterstitialShown(SubMainActivity activity) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
		// Exactly one "Ads" line means the interstitial was shown once, and it must name the ad
		// unit from R.string.id_ads_interstitial.
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).msg.contains(activity.getString(R.string.id_ads_interstitial)));
	}
}
