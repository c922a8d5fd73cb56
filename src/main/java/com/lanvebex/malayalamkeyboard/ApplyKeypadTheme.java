package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Theme screen: the seven themes; a tapped one is applied or keeps the photo background.
 */
public class ApplyKeypadTheme extends Activity implements AdapterView.OnItemClickListener {

	ArrayList<String> themeImages = new ArrayList<String>();
	DisplayImageOptions displayOptions;
	int itemPadding;
	ImageButton applyButton;
	SharedPreferences.Editor editor;
	String menuItems[] = { "Tell your friend", "Rate Us" };

	/**
	 * index must be a valid position in the seven-entry per-theme colour arrays. Preferences are
	 * committed synchronously before themeRequested is set, so the flag is raised only after the
	 * index is stored.
	 */
	public static void applyTheme(Activity activity, int index) {
		KeyboardSettings.themeIndex = index;
		KeyboardSettings.selectedTheme = index;
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putInt("themeIndex", index).putInt("selectedTheme", index).commit();
		KeyboardSettings.themeRequested = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reloads the stored preferences into the static KeyboardSettings fields before this
		// screen reads or changes them.
		KeyboardSettings.loadSettings(getApplicationContext());
		if (!ImageLoader.getInstance().isInited())
			MalayalamStartingActivity.initImageLoader(getApplicationContext());
		setContentView(R.layout.apply_keypad_theme);
		editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		itemPadding = (int) getResources().getDimension(R.dimen.theme_item_padding);
		// Decoded theme images stay in the memory cache, so rows that scroll back into view are
		// not decoded again.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		int themes[] = { R.drawable.theme0, R.drawable.theme1, R.drawable.theme2,
				R.drawable.theme3, R.drawable.theme4, R.drawable.theme5, R.drawable.theme6 };
		// Order matters: list position p holds theme p, and that position is the index passed on
		// from the dialog.
		for (int id : themes)
			themeImages.add("drawable://" + id);

		ListView list = (ListView) findViewById(R.id.themeList);
		list.setAdapter(new ThemeAdapter(this));
		list.setOnItemClickListener(this);
		findViewById(R.id.themeBack).setOnClickListener(new ThemeBackClickListener(this));
		applyButton = (ImageButton) findViewById(R.id.themeMenu);
		applyButton.setOnClickListener(new ThemeApplyClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Apply and Keep photo both receive the tapped position. Cancel has no listener and only
		// closes the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.themes_title)
				.setPositiveButton("Apply", new ThemeApplyListener(this, position))
				.setNeutralButton("Keep photo", new ThemeSaveListener(this, position))
				.setNegativeButton("Cancel", null).show();
	}

	/**
	 * The share/rate popup below button.
	 */
	public void showPopupMenu(Context context, ImageButton button) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.malayalam_popup, null);
		ListView listView = (ListView) popupView.findViewById(R.id.listView1);
		listView.setAdapter(new ArrayAdapter(getApplicationContext(),
				R.layout.malayalam_menu_list_items, R.id.textdata, menuItems));
		PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// An empty background drawable is set so that the focusable popup closes on an outside
		// touch or on back.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		// Both offsets come from dimension resources and are truncated to whole pixels.
		popupWindow.showAsDropDown(button,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));
		listView.setOnItemClickListener(new ShareRateItemListener(this, context, popupWindow));
	}
}
