/*
 * Click handler that only dismisses the keyboard view's popup, committing no text.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ViewRefreshClickListener implements View.OnClickListener {

	final MalayalamKeyboardView view;

	ViewRefreshClickListener(MalayalamKeyboardView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.dismissPopup();
	}
}
