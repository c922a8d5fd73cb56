/*
 * Handles the two rows of a share/rate popup list shown from ApplyKeypadTheme. Position 0 opens a
 * chooser that shares the app name as the subject and a store link built from the package name as
 * the text. Position 1 opens the store page for the package. Both dismiss the popup afterwards,
 * and any other position does nothing.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ShareRateItemListener implements AdapterView.OnItemClickListener {
	final ApplyKeypadTheme theme;
	private final Context context;
	private final PopupWindow popup;

	ShareRateItemListener(ApplyKeypadTheme theme, Context context,
			PopupWindow popup) {
		this.theme = theme;
		this.context = context;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		switch (pos) {
		case 0:

			try {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, theme
						.getResources().getString(R.string.app_name));
				String shareMsg = theme
						.getResources().getString(R.string.share_msg);
				shareIntent.putExtra(Intent.EXTRA_TEXT, (shareMsg + "https://play.google.com/store/apps/details?id="
						+ context.getPackageName() + " \n\n"));
				theme.startActivity(Intent.createChooser(shareIntent, "Choose one"));
			} catch (Exception e) {
			}
			// Runs even if building or launching the share intent threw, because the catch above
			// swallows every exception.
			popup.dismiss();
			break;
		case 1:
			Uri url = Uri.parse("market://details?id="
					+ context.getPackageName());

			Intent rateIntent = new Intent(Intent.ACTION_VIEW, url);

			try {
				theme.startActivity(rateIntent);


			} catch (ActivityNotFoundException ex) {


				// When no app handles the market: scheme, the same page is opened as a web URL
				// instead.
				theme.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ context.getPackageName())));

			}
			popup.dismiss();
			break;

		default:
			break;

		}
	}

}
