/*
 * Handles taps in a share and rate popup list by position. Position 0 opens a chooser for a
 * plain-text share, with the app name as subject and a message plus a Play Store link built from
 * the package name; position 1 opens the store listing. Both dismiss the popup; other positions do
 * nothing.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ShareRateItemClickListener implements AdapterView.OnItemClickListener {

	final KeyboardSettingActivity activity;
	private final Context context;
	private final PopupWindow window;

	ShareRateItemClickListener(KeyboardSettingActivity activity, Context context, PopupWindow window) {
		this.activity = activity;
		this.context = context;
		this.window = window;
	}

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		switch(position){
			case 0:
				try{
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					  String shareBody = activity.getResources().getString(R.string.share_msg);
					//add subject
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
					//add data to intent
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody+"https://play.google.com/store/apps/details?id="+ context.getPackageName()+" \n\n");
					//bringing up intent chooser
					activity.startActivity(Intent.createChooser(sharingIntent, "Choose one"));
				}catch (Exception e){

				}

				// The window is dismissed even if building or starting the share intent threw,
				// since that exception is caught above.
				window.dismiss();
				break;
			case 1:
				// If no app handles the market: scheme, ActivityNotFoundException triggers the web
				// URL fallback below.
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					activity.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
				}
				window.dismiss();
				break;
		}
	}
}
