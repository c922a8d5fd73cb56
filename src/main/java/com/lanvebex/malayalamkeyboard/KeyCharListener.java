package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Key click handler. The text comes from the button at click time, and the stored key code drives
 * the suggestion update.
 */
class KeyCharListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyCharListener(MalayalamKeyboardView view, Button button, int code) {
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
