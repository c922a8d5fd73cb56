/*
 * Seek bar listener whose three callbacks all do nothing, so moving a bar that uses it changes no
 * setting and saves nothing.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.SeekBar;

class EmptySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final KeyboardSettingActivity activity;

	EmptySeekBarListener(KeyboardSettingActivity activity) {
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

	}
}
