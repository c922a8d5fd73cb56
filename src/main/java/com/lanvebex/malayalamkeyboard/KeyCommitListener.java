package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Commits the button text, optionally reports its index to the keypad's suggestion logic, and then
 * dismisses the popup.
 */
class KeyCommitListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int index;

	KeyCommitListener(MalayalamKeyboardView view, Button button, int index) {
		this.view = view;
		this.button = button;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		view.inputConnection.commitText((button.getText()), 1);
		if (KeyboardSettings.suggestionEnabled) {
			((MalayalamKeypad) MalayalamKeypad.instance).onCharacterCommitted(this.index,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
