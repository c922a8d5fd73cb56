/*
 * Sends clicks to returnToKeyboard on the MalayalamKeypad given at construction. The clicked view
 * itself is ignored.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

/**
 * A tap returns to the keyboard.
 */
class KeypadReturnListenerB implements View.OnClickListener {
    KeypadReturnListenerB(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        this.keypad.returnToKeyboard();
    }

    final MalayalamKeypad keypad;
}
