package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Commits the key's label. When suggestions are on, it notifies MalayalamKeypad.instance with this
 * key's code.
 */
class KeyEntryListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyEntryListener(MalayalamKeyboardView view, Button button, int code) {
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
