/*
 * Opens AnimalPrivacyPolicyActivity when the starting screen's privacy view is clicked, using an
 * explicit intent built from the application context.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Intent;
import android.view.View;

class StartingPrivacyClickListener implements View.OnClickListener {
	final MalayalamStartingActivity activity;

	StartingPrivacyClickListener(MalayalamStartingActivity activity) {

		this.activity = activity;
	}
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.getApplicationContext(),AnimalPrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

}
