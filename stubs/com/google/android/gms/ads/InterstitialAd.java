// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded interstitial
// "shows" as one log line under tag "Ads" naming its ad unit; nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		}, AdView.LOAD_MILLIS);
	}

	public void show() {
		if (loaded) {
			Log.i("Ads", "Interstitial shown: " + adUnitId);
		}
	}
}
