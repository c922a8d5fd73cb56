/*
 * Handles taps in the crop screen's share popup. Position 0 sends a plain-text share message with
 * the app's store link through a chooser, and position 1 opens the app's store page. Both cases
 * then dismiss the popup, while other positions do nothing and leave it open.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class PhotoCropShareItemClickListener implements AdapterView.OnItemClickListener{
	final MalayalamPhotoCropActivity activity;
	private final Context context;
	private final PopupWindow popupWindow;
	PhotoCropShareItemClickListener(MalayalamPhotoCropActivity activity, Context context, PopupWindow popupWindow)
	{
		this.activity = activity;
		this.context = context;
		this.popupWindow=popupWindow;
	}
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {

		// Positions follow the popup list's order, so reordering that list means changing these
		// cases.
		switch (position) {
		case 0:
			try{
				startShareIntent();
			}catch(Exception e){

			}
			popupWindow.dismiss();
			break;
		case 1:
			startRatingIntent();
			popupWindow.dismiss();
			break;
			
		
		}
	}

	// Opens the Play Store page, falling back to the web page
	public void startRatingIntent() {
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// ActivityNotFoundException here means no app handles market: URIs, so the same
			// package page is opened over http instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}
	public void startShareIntent() {
		try{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
			String shareMsg = activity.getResources().getString(R.string.share_msg);
			// The store link is appended directly after shareMsg with no separator.
			intent.putExtra(Intent.EXTRA_TEXT, shareMsg 
					+ "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n");
			// The chooser title is fixed English text; any failure while building or starting the
			// share is swallowed, so the popup still closes.
			activity.startActivity(Intent.createChooser(intent, "Choose one"));
		}catch(Exception e){
		}
	}

}
