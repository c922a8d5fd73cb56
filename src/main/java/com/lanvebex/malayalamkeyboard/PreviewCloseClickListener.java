package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
	final MalayalamPreviewActivity activity;

	PreviewCloseClickListener(MalayalamPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clears the shared previewShowing flag before finishing.
		KeyboardSettings.previewShowing = false;
		activity.finish();
	}

}
