/*
 * Showcase animation step that starts the activity's long-press animation, shows the first image,
 * and makes the second image visible while it plays the vibrate animation.
 * ShowCaseHandAnimationTask stops that animation and hides both images again.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ShowCaseFirstAnimationTask implements Runnable {

	final MalayalamShowCaseActivity activity;
	private final ImageView firstImage;
	private final ImageView secondImage;

	ShowCaseFirstAnimationTask(MalayalamShowCaseActivity activity,
			ImageView firstImage, ImageView secondImage) {

		this.activity = activity;
		this.firstImage = firstImage;
		this.secondImage = secondImage;

	}

	@Override
	public void run() {

		activity.longPressAnimation.start();
		firstImage.setVisibility(View.VISIBLE);
		secondImage.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.image_vibrate));
		secondImage.setVisibility(View.VISIBLE);

	}

}
