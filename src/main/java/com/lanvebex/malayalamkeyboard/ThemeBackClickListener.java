/*
 * Click handler that hands a tap to the theme screen's onBackPressed, acting like the system back
 * button.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener {
    ThemeBackClickListener(ApplyKeypadTheme theme) {
        this.theme = theme;
    }

    public void onClick(View view) {
        this.theme.onBackPressed();
    }

    final ApplyKeypadTheme theme;
}
