package com.lanvebex.malayalamkeyboard;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Only the bitmap overload acts. The other three callbacks are left empty.
 */
class ImageLoadListener implements com.b.a.b.a.e {
	final ThemeAdapter adapter;

	ImageLoadListener(ThemeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String s, View view) {

	}

	@Override
	public void a(String s, View view, com.b.a.b.a.b failreason) {

	}

	// Fades the loaded preview in
	@Override
	public void a(String s, View view, Bitmap bitmap) {
		Animation anim = AnimationUtils.loadAnimation(adapter.activity,
				android.R.anim.fade_in);
		// The animation is attached to the view and also started explicitly.
		view.setAnimation(anim);
		anim.start();

	}

	@Override
	public void b(String s, View view) {

	}

}
