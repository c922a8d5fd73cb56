/*
 * Switches the keypad to the layout index held as a string tag on the clicked view: clears
 * suggestions, detaches the layout, selects it with second argument 0, rebuilds and reattaches it.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

import java.util.ArrayList;

class KeyTagClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	KeyTagClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		keypad.suggestions = null;
		keypad.suggestions = new ArrayList<String>();
		keypad.keyboardContainer.removeView(keypad.keypadLayout);

		String message = (String) v.getTag();
		// Integer.parseInt throws NumberFormatException for a null or non-numeric tag.
		int pos = Integer.parseInt(message);
		keypad.setKeyLayout(pos, 0);
		keypad.buildKeyboard();
		keypad.keyboardContainer.addView(keypad.keypadLayout);
	}
}
