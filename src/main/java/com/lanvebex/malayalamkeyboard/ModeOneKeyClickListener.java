/*
 * Click handler for keypad mode one. It loads the page numbered by the tapped view's tag with mode
 * 1, then rebuilds the keys and puts the keys view back in the container.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

import java.util.ArrayList;

class ModeOneKeyClickListener implements View.OnClickListener {
    final MalayalamKeypad keypad;

    ModeOneKeyClickListener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        // Rebuild the key layout for the tapped item
        keypad.keyItems = null;
        // The key list starts empty for each tap, so keys from the page shown before are not kept.
        keypad.keyItems = new ArrayList();
        // The view comes out before the rebuild and goes back in afterwards; adding it while still
        // attached would throw.
        keypad.keyboardContainer.removeView(keypad.keysView);
        String tag = (String) view.getTag();
        // For example, a tag of "2" selects page 2.
        int position =  Integer.parseInt(tag);
        MalayalamKeypad.loadKeyPage(this.keypad, position, 1);
        keypad.buildKeys();
        keypad.keyboardContainer.addView(keypad.keysView);
    }
}
