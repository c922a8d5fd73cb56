/*
 * Click handler that asks the settings activity to show its options popup, anchored at the
 * activity's optionsAnchor view.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
	final KeyboardSettingActivity activity;

	ApplyClickListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showOptions(activity.getApplicationContext(), activity.optionsAnchor);
	}
}
