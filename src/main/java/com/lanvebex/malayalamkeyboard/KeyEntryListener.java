package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

/**
 * Commits the key's label. When suggestions are on, it notifies MalayalamKeypad.instance with this
 * key's index.
 */
class KeyEntryListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int index;

	KeyEntryListener(MalayalamKeyboardView view, Button button, int index) {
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
