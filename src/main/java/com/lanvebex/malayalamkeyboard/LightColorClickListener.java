package com.lanvebex.malayalamkeyboard;

import android.graphics.Color;
import android.view.View;

/**
 * Seeds the activity's selectedColor with the light color at the current theme index, then opens
 * the color picker with arguments false and false.
 */
class LightColorClickListener implements View.OnClickListener {

	final KeyboardSettingActivity activity;

	LightColorClickListener(KeyboardSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedColor = Color.parseColor(KeyboardSettings.lightColors[KeyboardSettings.themeIndex]);
		activity.showColorPicker(false, false);
	}
}
