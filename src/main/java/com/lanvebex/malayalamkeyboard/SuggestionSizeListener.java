/*
 * When the user releases the suggestion size bar, sets the suggestion text size to 10 plus the
 * bar's progress and commits it under "suggetiontextsize".
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.SeekBar;

/**
 * Suggestion size
 */
class SuggestionSizeListener implements SeekBar.OnSeekBarChangeListener {

	final KeyboardSettingActivity activity;

	SuggestionSizeListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The offset sets the minimum: progress 0 gives size 10, and progress 8 gives 18.
		KeyboardSettings.suggestionTextSize = 10 + activity.suggestionSizeSeekBar.getProgress();
		activity.editor.putInt("suggetiontextsize", KeyboardSettings.suggestionTextSize);
		activity.editor.commit();
	}
}
