/*
 * On click, opens the preview activity's popup menu anchored to its previewButton; the menu's
 * items and actions are defined by the activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;

class PreviewApplyClickListener implements View.OnClickListener {
    final MalayalamPreviewActivity activity;

    PreviewApplyClickListener(MalayalamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopupMenu(activity, activity.previewButton);

    }

}
