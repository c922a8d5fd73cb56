/*
 * Runs the keypad's modifier handling, then switches to the layout index parsed from the view's
 * string tag, with second argument 1.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ModifierClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	ModifierClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		keypad.onModifierKey();
		String message = (String) v.getTag();
		int pos = Integer.parseInt(message);
		keypad.setKeyLayout(pos, 1);
	}
}
