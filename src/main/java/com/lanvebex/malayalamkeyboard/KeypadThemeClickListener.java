/*
 * Opens the ApplyKeypadTheme activity from the keypad after setting
 * KeyboardSettings.themeRequested. In preview mode it launches only while
 * MalayalamPreviewActivity.currentInstance is non-null and passes flgbool false; otherwise it
 * passes flgbool true.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Intent;
import android.view.View;

/**
 * Theme click listener
 */
class KeypadThemeClickListener implements View.OnClickListener {

	final MalayalamKeypad keypad;

	KeypadThemeClickListener(MalayalamKeypad keypad) {
		this.keypad = keypad;
	}

	@Override
	public void onClick(View v) {
		// Any exception while building or starting the intent is caught and dropped, so a click
		// that fails shows nothing.
		try {
			if (KeyboardSettings.previewActive) {
				if(MalayalamPreviewActivity.currentInstance != null){
					KeyboardSettings.themeRequested = true;
					Intent ini = new Intent(keypad.getApplicationContext(),
							ApplyKeypadTheme.class);
					ini.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ini.putExtra("flgbool", false);
					keypad.startActivity(ini);
				}
			} else {
				KeyboardSettings.themeRequested = true;
				Intent ini = new Intent(keypad.getApplicationContext(),
						ApplyKeypadTheme.class);
				ini.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ini.putExtra("flgbool", true);
				keypad.startActivity(ini);
			}
		} catch (Exception e) {

		}
	}
}
