/*
 * Receives Universal Image Loader callbacks for the theme previews that ThemeAdapter builds. Only
 * a successful load does anything: it fades the loaded view in, using the adapter's activity as
 * the context for the animation resource. Start, failure and cancellation are ignored, so a
 * preview that fails to load is simply never faded in.
 */
package com.lanvebex.malayalamkeyboard;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final ThemeAdapter adapter;

	ImageLoadListener(ThemeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String s, View view) {

	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason failreason) {

	}

	// Fades the loaded preview in
	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		Animation anim = AnimationUtils.loadAnimation(adapter.activity,
				android.R.anim.fade_in);
		view.setAnimation(anim);
		anim.start();

	}

	@Override
	public void onLoadingCancelled(String s, View view) {

	}

}
