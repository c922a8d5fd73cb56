/*
 * Receives a chosen colour with its swatch, or a swatch to preview.
 */
package com.lanvebex.malayalamkeyboard.adapter;

public interface ColorSelectListener {

	void onColorSelected(ColorOption colorOption, int color);

	void onColorPreview(ColorOption colorOption);
}
