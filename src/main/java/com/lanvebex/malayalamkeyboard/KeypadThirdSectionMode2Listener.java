/*
 * On a click, shows the keypad's third section, then loads the key page numbered by the clicked
 * view's String tag in mode 2.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class KeypadThirdSectionMode2Listener implements View.OnClickListener {
    KeypadThirdSectionMode2Listener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.showThirdSection();
        String tag = (String) view.getTag();
        int position = Integer.parseInt(tag);
        MalayalamKeypad.loadKeyPage(this.keypad, position, 2);
    }

    final MalayalamKeypad keypad;
}
