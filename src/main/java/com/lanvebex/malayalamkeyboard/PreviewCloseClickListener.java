/*
 * Closes the keyboard preview screen on click; the flag is reset before finish, so code that reads
 * it no longer treats the preview as open.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
	final MalayalamPreviewActivity activity;

	PreviewCloseClickListener(MalayalamPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clears the shared previewActive flag before finishing.
		KeyboardSettings.previewActive = false;
		activity.finish();
	}

}
