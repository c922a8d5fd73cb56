/*
 * Commits the button's label through the view's input connection, forwards the stored key code to
 * MalayalamKeypad.instance if suggestions are enabled, and closes the popup.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

class KeyStrokeListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyStrokeListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// The cursor position of 1 puts the cursor after the committed label.
		view.inputConnection.commitText(button.getText(), 1);
		if (KeyboardSettings.suggestionEnabled) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
