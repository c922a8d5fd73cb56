package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Like the other key listeners, but it does not feed suggestions while in preview mode.
 */
class KeyPressNoDoubleListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int index;

	KeyPressNoDoubleListener(MalayalamKeyboardView view, Button button, int index) {
		this.view = view;
		this.button = button;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Prefixing "" turns the label into a String before committing it.
		view.inputConnection.commitText(("" + button.getText()), 1);
		if (KeyboardSettings.suggestionEnabled && !KeyboardSettings.previewActive) {
			((MalayalamKeypad) MalayalamKeypad.instance).onCharacterCommitted(this.index,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
