/*
 * Finishes the showcase activity when its close view is clicked; the listener holds no state of
 * its own.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ShowCaseCloseClickListener implements View.OnClickListener {
	final MalayalamShowCaseActivity activity;

	ShowCaseCloseClickListener(MalayalamShowCaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
