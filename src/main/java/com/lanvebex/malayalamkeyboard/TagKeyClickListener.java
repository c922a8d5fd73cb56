package com.lanvebex.malayalamkeyboard;

import android.view.View;

/**
 * Each key tap first switches the keypad to the first key set, then sends the tag's key code.
 */
class TagKeyClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	TagKeyClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		// Must run before handleKey so the key is handled in the first key set.
		keypad.prepareFirstKeySet();
		// The key code is stored as a string in the view's tag
		int i = Integer.parseInt((String) v.getTag());
		keypad.handleKey(i, 0);
	}
}
