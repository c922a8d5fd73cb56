package com.lanvebex.malayalamkeyboard;

/**
 * Re-reads the settings and rebuilds the keyboard at the saved height, in the theme's colours
 * and background.
 */
class KeypadUpdater {
	final MalayalamKeypad keypad;

	KeypadUpdater(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	void update() {
		KeyboardSettings.loadSettings(keypad.getApplicationContext());
		KeyboardSettings.themeRequested = false;
		KeyboardSettings.photoChanged = false;
		keypad.keyboardContainer.removeView(keypad.keypadLayout);
		keypad.setKeyLayout(keypad.currentLayout, 0);
		keypad.buildKeyboard();
		keypad.keyboardContainer.addView(keypad.keypadLayout);
	}
}
