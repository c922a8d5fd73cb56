package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Commits the button text, optionally reports its key code to the keypad's suggestion logic, and
 * then dismisses the popup.
 */
class KeyCommitListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyCommitListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		view.inputConnection.commitText(button.getText(), 1);
		if (KeyboardSettings.suggestionEnabled) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
