/*
 * Showcase step that swaps the popup and search images to their second drawables. It only changes
 * image resources, and because it touches views it has to run on the UI thread.
 */
package com.lanvebex.malayalamkeyboard;

import android.widget.ImageView;

class ShowCaseImageSwapTask implements Runnable {

	final MalayalamShowCaseActivity activity;
	private final ImageView popupImage;
	private final ImageView searchImage;

	ShowCaseImageSwapTask(MalayalamShowCaseActivity activity,
			ImageView popupImage, ImageView searchImage) {

		this.activity = activity;
		this.popupImage = popupImage;
		this.searchImage = searchImage;

	}

	@Override
	public void run() {
		popupImage.setImageResource(R.drawable.sc_popup_2);
		searchImage.setImageResource(R.drawable.sc_search_2);

	}

}
