/*
 * Drives SubMainActivity under Robolectric and prints what it shows: the grid's row count with
 * each row's label and image resource name, the banner's visibility before and after ads load,
 * whether back finishes the screen, and the log lines under tag "Ads". It reuses
 * SubMainActivityTest's static helpers, so it reads the same views and follows the same call order
 * as those tests.
 */
package com.telnovik.howtodrawanimemangastepbystep;

import static com.telnovik.howtodrawanimemangastepbystep.SubMainActivityTest.adapter;
import static com.telnovik.howtodrawanimemangastepbystep.SubMainActivityTest.image;
import static com.telnovik.howtodrawanimemangastepbystep.SubMainActivityTest.label;
import static com.telnovik.howtodrawanimemangastepbystep.SubMainActivityTest.loadAds;
import static com.telnovik.howtodrawanimemangastepbystep.SubMainActivityTest.start;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: plays the host's part, as the app's list screen would, and opens the steps
 * screen with the extra "Drawing" taken from -Ddrawing (none given, no extra is sent). Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StepsExample {

	@Test
	public void run() {
		// Integer.getInteger reads a system property and gives null when it is unset or not an
		// integer, so -Ddrawing=39 yields 39.
		Integer drawing = Integer.getInteger("drawing");
		Intent intent = new Intent();
		if (drawing != null) {
			intent.putExtra("Drawing", drawing.intValue());
		}
		SubMainActivity activity = start(intent);
		ListAdapter adapter = adapter(activity);
		System.out.println((drawing == null ? "No \"Drawing\" extra" : "Drawing " + drawing) + ": " + adapter.getCount() + " rows");
		for (int i = 0; i < adapter.getCount(); i++) {
			// No recycled row is offered, so each row is read from its own view.
			View row = adapter.getView(i, null, null);
			System.out.println("  " + label(row) + "  " + image(row));
		}
		View adView = activity.findViewById(R.id.adView);
		System.out.println("Banner: " + (adView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
		// The banner is read once before and once after the main looper idles past the one-second
		// ad delay, so the two lines show any change the load callback makes.
		loadAds();
		System.out.println("Banner after the ad loads: " + (adView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
		// Back is pressed only after ads have loaded, because the interstitial writes its "Ads"
		// log line only when it is loaded.
		activity.onBackPressed();
		System.out.println("Back pressed, screen finished: " + activity.isFinishing());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			System.out.println("Log " + item.tag + ": " + item.msg);
		}
	}
}
