/*
 * Click handler that routes a click to the settings activity's onBackPressed, so the button
 * behaves like pressing back.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final KeyboardSettingActivity activity;

	BackClickListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
