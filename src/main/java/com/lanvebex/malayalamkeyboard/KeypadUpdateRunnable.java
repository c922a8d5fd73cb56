/*
 * Runnable whose only work is calling update on the keypad's keypadUpdater.
 */
package com.lanvebex.malayalamkeyboard;

class KeypadUpdateRunnable implements Runnable {
    KeypadUpdateRunnable(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void run() {
        this.keypad.keypadUpdater.update();
    }

    final MalayalamKeypad keypad;
}
