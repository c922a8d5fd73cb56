/*
 * Treats a click on the crop screen's back view as a back press by calling onBackPressed on the
 * activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PhotoCropBackClickListener implements View.OnClickListener {
	final MalayalamPhotoCropActivity activity;

	PhotoCropBackClickListener(MalayalamPhotoCropActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.onBackPressed();
		
	}

}
