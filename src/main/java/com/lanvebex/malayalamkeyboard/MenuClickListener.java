/*
 * Click handler that asks the keypad to show its menu, whichever view was clicked.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	MenuClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		keypad.showMenu();
	}
}
