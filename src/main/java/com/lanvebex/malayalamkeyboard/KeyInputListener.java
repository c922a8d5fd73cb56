/*
 * Click handler for a key button: commits the button's label, reports the stored key code to
 * MalayalamKeypad.instance when suggestions are on, then dismisses the popup.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

class KeyInputListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyInputListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// The label is read at click time; cursor position 1 places the cursor after the committed
		// text.
		view.inputConnection.commitText(button.getText(), 1);
		if (KeyboardSettings.suggestionEnabled) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
