package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Commits the label and passes the stored index to onCharacterCommitted when suggestions are
 * enabled, then closes the popup.
 */
class KeySelectListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int index;

	KeySelectListener(MalayalamKeyboardView view, Button button, int index) {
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
