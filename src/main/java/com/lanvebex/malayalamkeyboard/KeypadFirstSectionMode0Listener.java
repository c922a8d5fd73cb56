/*
 * On a click, shows the keypad's first section, then loads the key page numbered by the clicked
 * view's String tag in mode 0.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class KeypadFirstSectionMode0Listener implements View.OnClickListener {
    KeypadFirstSectionMode0Listener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.showFirstSection();
        String tag = (String) view.getTag();
        int position = Integer.parseInt(tag);
        MalayalamKeypad.loadKeyPage(this.keypad, position, 0);
    }

    final MalayalamKeypad keypad;
}
