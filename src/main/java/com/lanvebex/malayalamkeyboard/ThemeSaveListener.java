/*
 * Dialog button handler that, unlike ThemeApplyListener, neither calls applyTheme nor changes
 * KeyboardSettings.savePhoto. It stores savephoto as true in preferences, returns ok as the
 * "selected" extra with RESULT_OK, shows the same toast and finishes the activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ThemeSaveListener implements DialogInterface.OnClickListener {
	final ApplyKeypadTheme activity;
	private final int ok;

	ThemeSaveListener(ApplyKeypadTheme activity, int ok) {
		this.activity = activity;
		this.ok = ok;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.editor.putBoolean("savephoto", true);
		activity.editor.commit();
		Intent intent = new Intent();
		intent.putExtra("selected", ok);
		activity.setResult(Activity.RESULT_OK, intent);

		final Toast toast = Toast.makeText(activity.getApplicationContext(),
				"Theme Successfully Applied!", Toast.LENGTH_LONG);
		toast.show();

		activity.finish();

	}
}
