/*
 * On click, opens the crop activity's menu popup anchored to its previewButton; the popup's
 * contents are set by the activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PhotoCropSaveClickListener implements View.OnClickListener {
	final MalayalamPhotoCropActivity activity;

	PhotoCropSaveClickListener(MalayalamPhotoCropActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		activity.showMenuPopup(activity,activity.previewButton);
		
	}

}
