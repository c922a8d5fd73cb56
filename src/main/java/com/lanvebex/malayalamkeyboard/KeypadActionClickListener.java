/*
 * Click handler that passes each click straight to the keypad's handleActionKey.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class KeypadActionClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	KeypadActionClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		keypad.handleActionKey();
	}
}
