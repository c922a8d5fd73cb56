/*
 * Showcase animation step that ends the long-press phase: it stops the activity's long-press
 * animation, hides the first and second images, and shows the third image playing the hand_come
 * animation.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ShowCaseHandAnimationTask implements Runnable {

	final MalayalamShowCaseActivity activity;
	private final ImageView firstImage;
	private final ImageView secondImage;
	private final ImageView thirdImage;

	ShowCaseHandAnimationTask(MalayalamShowCaseActivity activity,
			ImageView firstImage, ImageView secondImage, ImageView thirdImage) {

		this.activity = activity;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;

	}

	@Override
	public void run() {

		activity.longPressAnimation.stop();
		// Clearing the animation first stops it, so the image does not keep animating once it is
		// hidden.
		firstImage.clearAnimation();
		firstImage.setVisibility(View.GONE);
		secondImage.setVisibility(View.GONE);
		thirdImage.setVisibility(View.VISIBLE);
		thirdImage.startAnimation(AnimationUtils.loadAnimation(
				activity, R.anim.hand_come));
	}

}
