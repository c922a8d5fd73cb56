/*
 * Switch listener that saves the sound choice under "soundEnable" with a synchronous commit, then
 * copies it into KeyboardSettings.soundEnabled.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.CompoundButton;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

	final KeyboardSettingActivity activity;

	SoundToggleListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.editor.putBoolean("soundEnable", isChecked);
		activity.editor.commit();
		KeyboardSettings.soundEnabled = isChecked;
	}
}
