/*
 * Redraws the wrapped DotsTextView on every frame of the animator it is attached to, by
 * invalidating the view so that its next draw picks up the animator's current values.
 */
package com.lanvebex.malayalamkeyboard;

import android.animation.ValueAnimator;

class DotsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final DotsTextView view;

	DotsUpdateListener(DotsTextView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		view.invalidate();
	}
}
