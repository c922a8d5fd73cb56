/*
 * Sends clicks to returnToKeyboard on the MalayalamKeypad given at construction. The clicked view
 * itself is ignored.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

/**
 * A tap returns to the keyboard.
 */
class KeypadReturnListenerA implements View.OnClickListener {
    KeypadReturnListenerA(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.returnToKeyboard();
    }

    final MalayalamKeypad keypad;
}
