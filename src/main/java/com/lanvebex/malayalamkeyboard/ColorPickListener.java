/*
 * Receives the color chosen in a picker, stores it as the activity's selectedColor and hands it to
 * applySelectedColor, passing the applyImmediately flag fixed at construction.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.Toast;

import com.lanvebex.malayalamkeyboard.adapter.ColorOption;
import com.lanvebex.malayalamkeyboard.adapter.ColorSelectListener;

class ColorPickListener implements ColorSelectListener {

	final KeyboardSettingActivity activity;
	private final boolean applyImmediately;

	ColorPickListener(KeyboardSettingActivity activity, boolean applyImmediately) {
		this.activity = activity;
		this.applyImmediately = applyImmediately;
	}

	@Override
	public void onColorSelected(ColorOption colorOption, int color) {
		// The toast is queued before applySelectedColor runs.
		Toast.makeText(activity.getApplicationContext(), "Color Successfully Set", Toast.LENGTH_SHORT).show();
		activity.selectedColor = color;
		activity.applySelectedColor(applyImmediately);
	}

	/**
	 * Previews are ignored; only a final selection changes selectedColor.
	 */
	@Override
	public void onColorPreview(ColorOption colorOptionHolder) {

	}
}
