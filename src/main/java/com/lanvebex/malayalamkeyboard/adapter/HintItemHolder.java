/*
 * Caches a row's TextView so getView avoids repeating the lookup.
 */
package com.lanvebex.malayalamkeyboard.adapter;

import android.widget.TextView;

class HintItemHolder {
    protected TextView textView;

    HintItemHolder() {
    }
}
