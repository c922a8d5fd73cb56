/*
 * Sends clicks to the backspace handling of the MalayalamKeypad given at construction. The clicked
 * view itself is ignored.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

/**
 * Each tap calls handleBackspace once.
 */
class KeypadDeleteListenerA implements View.OnClickListener {
    KeypadDeleteListenerA(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.handleBackspace();
    }

    final MalayalamKeypad keypad;
}
