/*
 * Switch listener that saves the caps choice under "capsEnable" with a synchronous commit, then
 * copies it into the static KeyboardSettings.capsEnabled flag.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.CompoundButton;

/**
 * Caps Status
 */
class CapsToggleListener implements CompoundButton.OnCheckedChangeListener {

	final KeyboardSettingActivity activity;

	CapsToggleListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.editor.putBoolean("capsEnable", isChecked);
		activity.editor.commit();
		KeyboardSettings.capsEnabled = isChecked;
	}
}
