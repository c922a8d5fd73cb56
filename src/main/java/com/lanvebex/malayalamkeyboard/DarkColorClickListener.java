/*
 * Seeds the activity's selectedColor with the dark color at the current theme index, then opens
 * the color picker with arguments false and true.
 */
package com.lanvebex.malayalamkeyboard;

import android.graphics.Color;
import android.view.View;

class DarkColorClickListener implements View.OnClickListener {

	final KeyboardSettingActivity activity;

	DarkColorClickListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedColor = Color.parseColor(KeyboardSettings.darkColors[KeyboardSettings.themeIndex]);
		activity.showColorPicker(false, true);
	}
}
