/*
 * Dismiss listener for a dialog on the starting screen; onDismiss is empty, so dismissing that
 * dialog triggers nothing here.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.DialogInterface;

class StartingDismissListener implements DialogInterface.OnDismissListener {
	final MalayalamStartingActivity activity;

	StartingDismissListener(MalayalamStartingActivity activity) {

		this.activity = activity;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
