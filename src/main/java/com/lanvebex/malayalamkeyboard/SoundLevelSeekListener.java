/*
 * Saves the sound seek bar's position when the user lets go: the raw progress and a volume
 * fraction go to KeyboardSettings and to the preferences "progress" and "soundLevel".
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.SeekBar;

/**
 * Seek Bar listener
 */
class SoundLevelSeekListener implements SeekBar.OnSeekBarChangeListener {

	final KeyboardSettingActivity activity;

	SoundLevelSeekListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		KeyboardSettings.soundProgress = activity.soundSeekBar.getProgress();
		// Float division keeps the fraction: progress 35 gives 0.35, where integer division would
		// give 0.
		KeyboardSettings.soundLevel = KeyboardSettings.soundProgress / 100f;
		activity.editor.putInt("progress", KeyboardSettings.soundProgress);
		activity.editor.putFloat("soundLevel", KeyboardSettings.soundLevel);
		activity.editor.commit();

	}
}
