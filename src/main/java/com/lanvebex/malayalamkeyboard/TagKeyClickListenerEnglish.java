/*
 * On a click, prepares the second key set, then passes the clicked view's String tag, parsed as a
 * number, to handleKey with 0.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class TagKeyClickListenerEnglish implements View.OnClickListener {

	final MalayalamKeypad keypad;

	TagKeyClickListenerEnglish(MalayalamKeypad keypad) {
		this.keypad = keypad;

	}

	@Override
	public void onClick(View v) {
		keypad.prepareSecondKeySet();
		int i = Integer.parseInt((String) v.getTag());
		keypad.handleKey(i, 0);
	}
}
