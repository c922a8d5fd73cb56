/*
 * Commits the tapped button's text, then notifies MalayalamKeypad.instance with this key's code
 * when suggestions are on, and finally dismisses the popup.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

class KeyTouchListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyTouchListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// Text is read from the button when clicked; position 1 keeps the cursor after it.
		view.inputConnection.commitText(button.getText(), 1);
		if (KeyboardSettings.suggestionEnabled) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
