/*
 * Binds four switches and three seek bars to the static KeyboardSettings values, which are
 * reloaded from preferences first, and hands each change to its own listener class. Two buttons
 * open a colour dialog over a fixed twelve-colour palette, one for the key label colour and one
 * for the background colour. A pick goes to ColorPickListener. applySelectedColor then stores
 * selectedColor as one of the current theme's two colours, chosen by pickDark, which is set when
 * the dialog opens. A share and rate popup can also be shown below an anchor button.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.lanvebex.malayalamkeyboard.adapter.ColorOption;
import com.lanvebex.malayalamkeyboard.adapter.ColorSelectListener;

/**
 * Settings screen: switches, seek bars and the two theme colours.
 */
public class KeyboardSettingActivity extends Activity {

	SharedPreferences.Editor editor;
	SeekBar heightSeekBar, soundSeekBar, suggestionSizeSeekBar;
	/**
	 * screenHeight falls back to the display height. defaultHeight is the keyboard_height
	 * dimension in pixels. selectedColor is the colour the picker marks and that
	 * applySelectedColor writes.
	 */
	int screenHeight, defaultHeight, selectedColor;
	ImageButton optionsAnchor;
	/**
	 * True while the background colour is being picked, false for key labels. Only
	 * applySelectedColor reads it.
	 */
	private boolean pickDark;
	String menuItems[] = { "Tell your friend", "Rate Us" };
	/**
	 * Twelve opaque colours, shown four to a row in this order.
	 */
	static final String palette[] = { "#000000", "#FFFFFF", "#263238", "#0D47A1",
			"#1B5E20", "#4A148C", "#B71C1C", "#E65100", "#9E9E9E", "#FFEB3B",
			"#00BCD4", "#E91E63" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KeyboardSettings.loadSettings(getApplicationContext());
		setContentView(R.layout.keyboard_setting);
		editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		screenHeight = KeyboardSettings.screenHeight;
		// Zero means no height was stored under UtilHs, so the current display height is used
		// instead.
		if (screenHeight == 0)
			screenHeight = getResources().getDisplayMetrics().heightPixels;
		defaultHeight = (int) getResources().getDimension(R.dimen.keyboard_height);

		Switch sound = (Switch) findViewById(R.id.soundSwitch);
		Switch vibration = (Switch) findViewById(R.id.vibrationSwitch);
		Switch preview = (Switch) findViewById(R.id.previewSwitch);
		Switch caps = (Switch) findViewById(R.id.capsSwitch);
		sound.setChecked(KeyboardSettings.soundEnabled);
		vibration.setChecked(KeyboardSettings.vibrationEnabled);
		preview.setChecked(KeyboardSettings.previewEnabled);
		caps.setChecked(KeyboardSettings.capsEnabled);

		soundSeekBar = (SeekBar) findViewById(R.id.soundSeek);
		suggestionSizeSeekBar = (SeekBar) findViewById(R.id.suggestionSeek);
		heightSeekBar = (SeekBar) findViewById(R.id.heightSeek);
		// The sound level runs from 0 to 100.
		soundSeekBar.setMax(100);
		soundSeekBar.setProgress(KeyboardSettings.soundProgress);
		suggestionSizeSeekBar.setMax(8);
		// Text sizes 10 to 18 map onto progress 0 to 8, so a stored size of 14 shows as progress
		// 4.
		suggestionSizeSeekBar.setProgress(KeyboardSettings.suggestionTextSize - 10);
		// The keyboard height has five steps, 0 to 4.
		heightSeekBar.setMax(4);
		heightSeekBar.setProgress(KeyboardSettings.heightProgress);

		sound.setOnCheckedChangeListener(new SoundToggleListener(this));
		vibration.setOnCheckedChangeListener(new VibrationToggleListener(this));
		preview.setOnCheckedChangeListener(new PreviewToggleListener(this));
		caps.setOnCheckedChangeListener(new CapsToggleListener(this));
		soundSeekBar.setOnSeekBarChangeListener(new SoundLevelSeekListener(this));
		suggestionSizeSeekBar.setOnSeekBarChangeListener(new SuggestionSizeListener(this));
		heightSeekBar.setOnSeekBarChangeListener(new KeyboardHeightSeekListener(this));

		findViewById(R.id.settingBack).setOnClickListener(new BackClickListener(this));
		optionsAnchor = (ImageButton) findViewById(R.id.settingOptions);
		optionsAnchor.setOnClickListener(new ApplyClickListener(this));
		findViewById(R.id.lightColorButton).setOnClickListener(new LightColorClickListener(this));
		findViewById(R.id.darkColorButton).setOnClickListener(new DarkColorClickListener(this));
	}

	/**
	 * The share/rate popup below anchor.
	 */
	public void showOptions(Context context, ImageButton anchor) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.malayalam_popup, null);
		ListView listView = (ListView) popupView.findViewById(R.id.listView1);
		listView.setAdapter(new ArrayAdapter(getApplicationContext(),
				R.layout.malayalam_menu_list_items, R.id.textdata, menuItems));
		PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAsDropDown(anchor,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));
		listView.setOnItemClickListener(new ShareRateItemClickListener(this, context, popupWindow));
	}

	/**
	 * A dialog of swatches, selectedColor marked; a tap reports to ColorPickListener.
	 */
	void showColorPicker(boolean applyImmediately, boolean dark) {
		// Set before the dialog opens, so the later write goes to the right colour array even
		// though the listener receives only the colour.
		pickDark = dark;
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(dark ? R.string.bg_color : R.string.key_color);
		final ColorSelectListener listener = new ColorPickListener(this, applyImmediately);
		LinearLayout grid = new LinearLayout(this);
		grid.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		// Each swatch is a 56 dp square, so at density 2.0 it is 112 px.
		int size = KeyboardSettings.dpToPx(this, 56);
		for (int i = 0; i < palette.length; i++) {
			// New rows start at indices 0, 4 and 8, which gives three rows of four. Index 0 always
			// creates a row, so row is never null when it is used.
			if (i % 4 == 0) {
				row = new LinearLayout(this);
				grid.addView(row);
			}
			int color = Color.parseColor(palette[i]);
			// Only the RGB bits are compared, so alpha never affects which swatch gets the tick.
			boolean marked = (color & 0xFFFFFF) == (selectedColor & 0xFFFFFF);
			TextView swatch = new TextView(this);
			swatch.setBackgroundColor(color);
			swatch.setGravity(Gravity.CENTER);
			// The tick is black on light swatches and white on dark ones. #FFEB3B sums 255+235+59
			// = 549, which is above 384, so it gets black. #263238 sums 38+50+56 = 144, so it gets
			// white.
			swatch.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384
					? Color.BLACK : Color.WHITE);
			swatch.setText(marked ? "\u2713" : "");
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(4, 4, 4, 4);
			row.addView(swatch, lp);
			final ColorOption option = new ColorOption(color, swatch, marked);
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The listener runs before the dialog closes and receives the swatch's option
					// along with its colour.
					listener.onColorSelected(option, option.color);
					dialog.dismiss();
				}
			});
		}
		dialog.setContentView(grid);
		dialog.show();
	}

	/**
	 * Stores selectedColor as the current theme's key text or background colour.
	 */
	void applySelectedColor(boolean applyImmediately) {
		// Alpha is dropped and the colour is written as six upper-case hex digits: 0xFF0D47A1
		// becomes #0D47A1, the same form used by the palette and the theme arrays.
		String hex = String.format("#%06X", selectedColor & 0xFFFFFF);
		if (pickDark) {
			KeyboardSettings.darkColors[KeyboardSettings.themeIndex] = hex;
			// The key carries the theme index, so theme 3 writes darkColor3, which is the key
			// loadSettings reads back.
			editor.putString("darkColor" + KeyboardSettings.themeIndex, hex);
		} else {
			KeyboardSettings.lightColors[KeyboardSettings.themeIndex] = hex;
			editor.putString("lightColor" + KeyboardSettings.themeIndex, hex);
		}
		editor.commit();
		// Without applyImmediately the colour is saved, but themeRequested keeps whatever value it
		// already had.
		if (applyImmediately)
			KeyboardSettings.themeRequested = true;
	}
}
