/*
 * Switch listener that saves the vibration choice under "vibEnable" with a synchronous commit,
 * then copies it into KeyboardSettings.vibrationEnabled.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.CompoundButton;

/**
 * Vibration Status
 */
class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

	final KeyboardSettingActivity activity;

	VibrationToggleListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.editor.putBoolean("vibEnable", isChecked);
		activity.editor.commit();
		KeyboardSettings.vibrationEnabled = isChecked;
	}
}
