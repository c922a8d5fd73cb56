/*
 * Ends the splash screen. It starts MalayalamStartingActivity, shows the splash activity's
 * interstitial ad only if the ad has already loaded (ignoring any error from it), and then
 * finishes the splash activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Intent;

class SplashStartRunnable implements Runnable {
	final SplashActivity activity; 

	SplashStartRunnable(SplashActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				MalayalamStartingActivity.class));

	
		try {

			if (activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
			}


		} catch (Exception e) {

		}
		activity.finish();

	}
}
