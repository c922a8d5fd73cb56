/*
 * Writes the cropped bitmap as a PNG named keyboard_image.png in the app's files directory while a
 * non-cancelable progress dialog is shown, then records the change and closes the crop activity.
 * onPreExecute creates and shows the dialog, doInBackground runs saveBitmap, and onPostExecute
 * runs onSaveFinished, which dismisses the dialog that onPreExecute stored.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageSaveTask extends AsyncTask<Void, Void, Void> {

	final MalayalamPhotoCropActivity activity;
	Bitmap bitmap;
	com.gc.materialdesign.b.a_2 dialog;

	public ImageSaveTask(MalayalamPhotoCropActivity activity, Bitmap bitmap) {

		this.activity = activity;
		this.bitmap = bitmap;

	}

	protected Void saveBitmap(Void... noParameters) {

		File imageFile = new File(activity.getFilesDir().getAbsolutePath()
				+ "/keyboard_image.png");
		try {
			// The shared temporary camera file is deleted first; an IOException while writing is
			// swallowed, and onSaveFinished still runs as if the save worked.
			if (MalayalamStartingActivity.tempPhotoFile.exists()) {
				MalayalamStartingActivity.tempPhotoFile.delete();
			}
			FileOutputStream out = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}

		return null;
	}

	protected void onSaveFinished(Void unused) {
		dialog.dismiss();
		activity.prefsEditor.putBoolean("savephoto", true);
		activity.prefsEditor.commit();
		KeyboardSettings.photoChanged = true;
		activity.setResult(Activity.RESULT_OK);
		try {
			// The ad is shown only when it has already loaded, and any exception from it is
			// ignored so that finish still runs.
			if (activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
			}
		} catch (Exception ex) {

		}
		activity.finish();
		super.onPostExecute(unused);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveBitmap(params);
	}

	@Override
	protected void onPostExecute(Void unused) {
		onSaveFinished(unused);
	}

	@Override
	protected void onPreExecute() {

		dialog = new com.gc.materialdesign.b.a_2(activity, "Saving...", activity
				.getResources().getColor(R.color.primary_progress_color));
		dialog.setCancelable(false);
		dialog.show();
		super.onPreExecute();
	}
}
