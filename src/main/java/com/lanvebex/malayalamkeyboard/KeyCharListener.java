package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Key click handler. The text comes from the button at click time, and the stored index drives the
 * suggestion update.
 */
class KeyCharListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int index;

	KeyCharListener(MalayalamKeyboardView view, Button button, int index) {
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
