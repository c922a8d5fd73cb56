/*
 * Key click handler that commits the button's current text and dismisses the popup, passing its
 * key code to the keypad's suggestion logic only when suggestions are enabled.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

class KeyPressListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyPressListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {

		// A newCursorPosition of 1 leaves the cursor just after the inserted text.
		view.inputConnection.commitText(button.getText(), 1);
		if (KeyboardSettings.suggestionEnabled) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
