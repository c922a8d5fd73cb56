/*
 * On a click, shows the keypad's fourth section, then loads the key page numbered by the clicked
 * view's String tag in mode 5.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class KeypadFourthSectionMode5Listener implements View.OnClickListener {
    KeypadFourthSectionMode5Listener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.showFourthSection();
        String tag = (String) view.getTag();
        int position = Integer.parseInt(tag);
        MalayalamKeypad.loadKeyPage(this.keypad, position, 5);
    }

    final MalayalamKeypad keypad;
}
