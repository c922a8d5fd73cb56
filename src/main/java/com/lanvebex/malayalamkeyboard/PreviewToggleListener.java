/*
 * Switch listener that saves the preview choice under "prevEnable" with a synchronous commit, then
 * copies it into the static KeyboardSettings.previewEnabled flag.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.CompoundButton;

/**
 * Preview Status
 */
class PreviewToggleListener implements CompoundButton.OnCheckedChangeListener {

	final KeyboardSettingActivity activity;

	PreviewToggleListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.editor.putBoolean("prevEnable", isChecked);
		activity.editor.commit();
		KeyboardSettings.previewEnabled = isChecked;
	}
}
