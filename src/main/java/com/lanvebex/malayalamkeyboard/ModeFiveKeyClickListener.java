/*
 * Click handler for keypad mode five. It swaps in the key page chosen by the tapped view's tag,
 * then rebuilds and re-attaches the key views.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

import java.util.ArrayList;

class ModeFiveKeyClickListener implements View.OnClickListener {
    ModeFiveKeyClickListener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onClick(View view) {
        // Rebuild the key layout for the tapped item
        keypad.keyItems = null;
        // A fresh empty list is set before the page loads, so no entries from the previous page
        // remain in it.
        keypad.keyItems = new ArrayList();
        // The old keys view is detached first, so that adding it again below does not fail because
        // it already has a parent.
        keypad.keyboardContainer.removeView(keypad.keysView);
        String tag = (String) view.getTag();
        // The tag must hold a decimal integer such as "3"; any other text makes parseInt throw.
        int position = Integer.parseInt(tag);
        MalayalamKeypad.loadKeyPage(this.keypad, position, 5);
        keypad.buildKeys();
        keypad.keyboardContainer.addView(keypad.keysView);
    }

    final MalayalamKeypad keypad;
}
