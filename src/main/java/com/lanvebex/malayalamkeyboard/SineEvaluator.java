package com.lanvebex.malayalamkeyboard;

import android.animation.TypeEvaluator;

class SineEvaluator implements TypeEvaluator {
	final DotsTextView view;

	SineEvaluator(DotsTextView view) {
		this.view = view;
	}

	// Positive half of a sine wave over one period, scaled by the range
	public Number pulseValue(float x, Number start, Number end) {
		// Zero at x 0, 0.5 and 1, and for any x past 0.5. It peaks at end minus start when x is
		// 0.25.
		return Math.max(0, Math.sin(2 * Math.PI * x))
				* (end.floatValue() - start.floatValue());
	}

	@Override
	public Object evaluate(float x, Object start, Object end) {
		return pulseValue(x, (Number) start, (Number) end);
	}
}
