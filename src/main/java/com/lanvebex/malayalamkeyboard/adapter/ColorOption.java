/*
 * Holds one colour-picker swatch: its colour value, its view, and whether it is marked.
 */
package com.lanvebex.malayalamkeyboard.adapter;

import android.view.View;

/**
 * One swatch of the colour picker.
 */
public class ColorOption {

	public final int color;
	public final View view;
	public final boolean marked;

	public ColorOption(int color, View view, boolean marked) {
		this.color = color;
		this.view = view;
		this.marked = marked;
	}
}
