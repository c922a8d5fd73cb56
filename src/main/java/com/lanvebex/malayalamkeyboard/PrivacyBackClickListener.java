/*
 * Click handler that sends a click on the privacy policy screen to that activity's onBackPressed.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {

	final AnimalPrivacyPolicyActivity activity;

	PrivacyBackClickListener(AnimalPrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
