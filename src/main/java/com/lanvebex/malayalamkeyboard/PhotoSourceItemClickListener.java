/*
 * Acts on a choice in the photo-source dialog by matching the chosen label's text. "Take Photo"
 * starts the camera writing into the shared temporary photo file with request code 3, "Choose from
 * Gallery" opens the image picker with request code 4, and "Cancel" only closes the dialog.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class PhotoSourceItemClickListener implements com.gc.materialdesign.a.c {

	final MalayalamStartingActivity activity;
	private final String[] options;
	private final com.gc.materialdesign.views.k dialog;

	PhotoSourceItemClickListener(MalayalamStartingActivity activity,
			String[] options, com.gc.materialdesign.views.k dialog) {

		this.activity = activity;
		this.options = options;
		this.dialog = dialog;

	}

	@Override
	public void a(AdapterView parent, View v, int position, long id) {
		try {
			// Labels must match these strings exactly; an unmatched label leaves the dialog open.
			if (options[position].equals("Take Photo")) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri
						.fromFile(MalayalamStartingActivity.tempPhotoFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				activity.startActivityForResult(
						intent, 3);
				dialog.dismiss();
			} else if (options[position].equals("Choose from Gallery")) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				activity.startActivityForResult(
						intent, 4);
				dialog.dismiss();
			} else if (options[position].equals("Cancel")) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			// Any exception, such as no app handling the intent, shows this toast and leaves the
			// dialog open.
			Toast.makeText(activity.getApplicationContext(),
					"Not Supported Device", Toast.LENGTH_LONG).show();
		}

	}
}
