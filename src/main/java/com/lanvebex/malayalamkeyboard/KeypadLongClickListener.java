/*
 * Handles long presses on keypad views by consuming them with no other action.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class KeypadLongClickListener implements View.OnLongClickListener {
    KeypadLongClickListener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }

    final MalayalamKeypad keypad;
}
