/*
 * Key click handler like the others, except the key code reaches the keypad's suggestion logic
 * only when suggestions are enabled and preview mode is not active.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.widget.Button;

class KeyPressNoDoubleListener implements View.OnClickListener {

	final MalayalamKeyboardView view;
	private final Button button;
	private final int code;

	KeyPressNoDoubleListener(MalayalamKeyboardView view, Button button, int code) {
		this.view = view;
		this.button = button;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		view.inputConnection.commitText(button.getText(), 1);
		// While KeyboardSettings.previewActive is true, the text is still committed but no
		// suggestion update happens.
		if (KeyboardSettings.suggestionEnabled && !KeyboardSettings.previewActive) {
			MalayalamKeypad.instance.onCharacterCommitted(this.code,
					view.inputConnection);
		}
		view.dismissPopup();
	}
}
