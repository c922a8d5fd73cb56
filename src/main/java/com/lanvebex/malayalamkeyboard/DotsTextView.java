/*
 * Draws the view's text followed by three dots, each moved by its own endlessly repeating
 * animator, each one starting 200 ms after the one before. The animators run only while the view
 * is attached. Each draw reads their current values as vertical offsets from the baseline.
 * Measuring widens the view by three dot widths so that the dots fit.
 */
package com.lanvebex.malayalamkeyboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Loading text followed by three dots that jump one after another while attached.
 */
public class DotsTextView extends TextView {
	ValueAnimator[] dots = new ValueAnimator[3];

	public DotsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < 3; i++) {
			// Offsets run from 0 up to a third of the text size above the baseline: with 30 px
			// text, a dot rises at most 10 px.
			dots[i] = ValueAnimator.ofObject(new SineEvaluator(this), 0f, -getTextSize() / 3);
			dots[i].addUpdateListener(new DotsUpdateListener(this));
			dots[i].setDuration(1200);
			dots[i].setStartDelay(i * 200);
			dots[i].setRepeatCount(ValueAnimator.INFINITE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		for (ValueAnimator dot : dots)
			dot.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		for (ValueAnimator dot : dots)
			dot.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		setMeasuredDimension(getMeasuredWidth() + (int) (3 * getPaint().measureText(".")),
				getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getPaddingLeft() + getPaint().measureText(getText().toString());
		float w = getPaint().measureText(".");
		for (int i = 0; i < 3; i++) {
			Object y = dots[i].getAnimatedValue();
			// Until an animator has produced a value, its dot sits on the baseline.
			canvas.drawText(".", x + i * w, getBaseline()
					+ (y == null ? 0 : ((Number) y).floatValue()), getPaint());
		}
	}
}
