/*
 * Dialog button handler that applies theme number ok through ApplyKeypadTheme.applyTheme and
 * clears the savephoto flag in both KeyboardSettings and the activity's preferences editor. It
 * then returns ok as the "selected" extra with RESULT_OK, shows a toast and finishes the activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ThemeApplyListener implements DialogInterface.OnClickListener {
	final ApplyKeypadTheme activity;
	private final int ok;

	ThemeApplyListener(ApplyKeypadTheme activity, int ok) {
		this.activity = activity;
		this.ok = ok;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		ApplyKeypadTheme.applyTheme(activity, ok);
		KeyboardSettings.savePhoto=false;
		activity.editor.putBoolean("savephoto", KeyboardSettings.savePhoto);
		// commit writes synchronously, so the cleared flag is stored before the activity finishes.
		activity.editor.commit();
		Intent intent = new Intent();
		intent.putExtra("selected", ok);
		activity.setResult(Activity.RESULT_OK, intent);

		final Toast toast = Toast.makeText(
				activity.getApplicationContext(),
				"Theme Successfully Applied!",
				Toast.LENGTH_LONG);
		toast.show();

		activity.finish();

	}
}
