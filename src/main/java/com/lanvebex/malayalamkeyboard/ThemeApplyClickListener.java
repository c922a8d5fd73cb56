/*
 * On click, opens the theme screen's popup menu anchored to its applyButton; the menu itself is
 * defined by ApplyKeypadTheme.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class ThemeApplyClickListener implements View.OnClickListener {
    final ApplyKeypadTheme theme;

    ThemeApplyClickListener(ApplyKeypadTheme activity) {
        this.theme = activity;
    }

    @Override
    public void onClick(View v) {
        theme.showPopupMenu(theme,theme.applyButton);

    }

}
