/*
 * Shows a text field where the user can try the keyboard, drawn in the font named by
 * KeyboardSettings.fontFileName, with a banner ad and an interstitial ad. onCreate sets the shared
 * flag KeyboardSettings.previewActive and onBackPressed clears it, so the flag is set while this
 * screen is open. The static currentInstance gives other classes a handle on the screen. Button
 * taps go to separate listener classes. showPopupMenu builds a small list popup under whichever
 * button it is given.
 */
package com.lanvebex.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class MalayalamPreviewActivity extends Activity {

	ImageButton previewButton;
	EditText editor;
	/**
	 * Set in onCreate to the instance being created; nothing in this class clears it.
	 */
	public static MalayalamPreviewActivity currentInstance = null;

	/**
	 * Loading starts in onCreate, and a back press shows the ad only if loading has finished by
	 * then.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Rows of the popup list built in showPopupMenu, in display order.
	 */
	String menuItems[] = { "Tell your friend", "Rate Us" };

	/**
	 * Inflates the popup layout, fills its list from menuItems and shows it as a focusable
	 * drop-down under button, shifted by the popup_x and popup_y dimensions. The item listener
	 * gets this activity, the given context and the popup window itself.
	 */
	@SuppressLint("NewApi")
	public void showPopupMenu(Context context, ImageButton button) {

		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View popupView = inflater
				.inflate(R.layout.malayalam_popup, null);

		ListView listView = (ListView) popupView.findViewById(R.id.listView1);

		ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),
				R.layout.malayalam_menu_list_items, R.id.textdata, menuItems);
		listView.setAdapter(adapter);

		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		// A focusable popup needs a background drawable so that touches outside it and the back
		// key can dismiss it, even though the drawable is empty.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAsDropDown(button,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));

		listView.setOnItemClickListener(new PreviewShareItemClickListener(this, context, popupWindow));
	}

	@Override
	public void onBackPressed() {
		// Any exception from the ad is swallowed, so a failing ad never stops the user from
		// leaving.
		try {
			if(interstitialAd.isLoaded()){
				interstitialAd.show();	
			}
		} catch (Exception e1) {
		}
		
		// The keyboard is hidden using the editor's window token, so this must run before finish
		// and super detach the window.
		try {
			KeyboardSettings.previewActive = false;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
			finish();
			super.onBackPressed();

		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.malayalam_preview_activity);
		
		// If either ad block fails, the error is ignored and the screen still builds.
		try {
			// Look up the AdView as a resource and load a request.
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.malayalam_keybpad_full));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}
		

		currentInstance = this;
		// Loads the font from assets/fonts/. If no such file exists, createFromAsset throws and
		// onCreate fails.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"
				+ KeyboardSettings.fontFileName);

		editor = (EditText) findViewById(R.id.editors);

		editor.setTypeface(tf);

		KeyboardSettings.previewActive = true;

		previewButton = (ImageButton) findViewById(R.id.btnpreview);
		previewButton.setOnClickListener(new PreviewApplyClickListener(MalayalamPreviewActivity.this));

		ImageButton backButton = (ImageButton) findViewById(R.id.BackButton);

		backButton.setOnClickListener(new PreviewCloseClickListener(
				MalayalamPreviewActivity.this));

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Asks for the soft keyboard on the editor as soon as the screen is built, so typing can
		// start without a tap.
		imm.showSoftInput(editor, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
