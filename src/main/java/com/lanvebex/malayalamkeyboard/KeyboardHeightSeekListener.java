/*
 * Maps the height seek bar's final position to a keyboard height in pixels and persists it.
 * Nothing happens while dragging; onStopTrackingTouch reads the bar, derives a height from the
 * activity's screenHeight or defaultHeight, stores height and position in KeyboardSettings and
 * commits both to preferences.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.SeekBar;

class KeyboardHeightSeekListener implements SeekBar.OnSeekBarChangeListener {

	final KeyboardSettingActivity activity;

	KeyboardHeightSeekListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = activity.heightSeekBar.getProgress();
		switch (progress) {
		case 0:
			// Position 0 takes 140dp off the screen height and divides the rest by 2.5; for a
			// 1920px screen where 140dp is 420px, (1920 - 420) / 2.5 gives 600.
			KeyboardSettings.keyboardHeight = (int) ((activity.screenHeight - KeyboardSettings
					.dpToPx(activity.getApplicationContext(), 140)) / 2.5);
			break;
		case 1:
			KeyboardSettings.keyboardHeight = activity.defaultHeight;
			break;
		case 2:
			// Positions 2 to 4 subtract 350, 280 and 240dp, so a higher position leaves a taller
			// keyboard.
			KeyboardSettings.keyboardHeight = activity.screenHeight
					- KeyboardSettings
							.dpToPx(activity.getApplicationContext(), 350);
			break;
		case 3:
			KeyboardSettings.keyboardHeight = activity.screenHeight
					- KeyboardSettings
							.dpToPx(activity.getApplicationContext(), 280);
			break;
		case 4:
			KeyboardSettings.keyboardHeight = activity.screenHeight
					- KeyboardSettings
							.dpToPx(activity.getApplicationContext(), 240);
			break;
		// Any other position falls back to the default height, as position 1 does.
		default:
			KeyboardSettings.keyboardHeight = activity.defaultHeight;
			break;
		}

		KeyboardSettings.heightProgress = progress;
		activity.editor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
		activity.editor.putInt("progressDefault", progress);
		activity.editor.commit();
	}
}
