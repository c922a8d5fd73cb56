package com.lanvebex.malayalamkeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.lanvebex.malayalamkeyboard.adapter.HintItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Settings and helpers shared by every screen and the keyboard. The colour arrays hold one
 * "#RRGGBB" entry per theme, so themeIndex stays within 0..6.
 */
public class KeyboardSettings {

	public static ArrayList<String> words = new ArrayList<String>();
	public static boolean dictionaryLoaded = false;
	public static boolean useParallelTasks = false;
	public static boolean isApi19OrAbove = false;
	public static boolean emojiSupport = false;

	public static int screenWidth = 0, screenHeight = 0;
	public static int keyboardHeight = 0;
	public static int heightProgress = 1;
	public static int soundProgress = 50;
	public static float soundLevel = 0.5f;
	public static int suggestionTextSize = 14;

	public static boolean suggestionEnabled = true;
	public static boolean soundEnabled = true;
	public static boolean vibrationEnabled = false;
	public static boolean previewEnabled = true;
	public static boolean capsEnabled = false;

	public static boolean savePhoto = false;
	public static boolean photoChanged = false;
	public static boolean themeRequested = false;
	public static boolean previewActive = false;
	public static int themeIndex = 0;
	public static int selectedTheme = 0;

	/** 0 Malayalam, 1 English. */
	public static int languageMode = 0;
	/** 0 the app's font from assets/fonts/ + fontFileName, 1 the default font. */
	public static int fontType = 0;
	public static String fontFileName = "mlfont.ttf";

	public static PopupWindow previewPopup = null;
	public static View popupAnchorView = null;
	public static boolean longPressToggle = false;

	/** Key label colours. */
	public static String[] lightColors = { "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF" };
	/** Keyboard background when no photo is used. */
	public static String[] darkColors = { "#263238", "#FFFFFF", "#0D47A1", "#1B5E20", "#4A148C", "#B71C1C", "#E65100" };
	public static String[] previewTextColors = { "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF" };
	/** Suggestion text, indexed by the keypad's suggestionStyle. */
	public static String[] textColors = { "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF" };

	/**
	 * Reads back every preference that the screens write.
	 */
	public static void loadSettings(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		screenHeight = prefs.getInt("UtilHs", screenHeight);
		screenWidth = prefs.getInt("UtilWs", screenWidth);
		keyboardHeight = prefs.getInt("keyboardHeight",
				(int) context.getResources().getDimension(R.dimen.keyboard_height));
		heightProgress = prefs.getInt("progressDefault", heightProgress);
		soundProgress = prefs.getInt("progress", soundProgress);
		soundLevel = prefs.getFloat("soundLevel", soundLevel);
		soundEnabled = prefs.getBoolean("soundEnable", soundEnabled);
		vibrationEnabled = prefs.getBoolean("vibEnable", vibrationEnabled);
		previewEnabled = prefs.getBoolean("prevEnable", previewEnabled);
		capsEnabled = prefs.getBoolean("capsEnable", capsEnabled);
		suggestionTextSize = prefs.getInt("suggetiontextsize", suggestionTextSize);
		savePhoto = prefs.getBoolean("savephoto", savePhoto);
		emojiSupport = prefs.getBoolean("emojisupport", emojiSupport);
		themeIndex = prefs.getInt("themeIndex", themeIndex);
		selectedTheme = prefs.getInt("selectedTheme", selectedTheme);
		for (int i = 0; i < lightColors.length; i++) {
			lightColors[i] = prefs.getString("lightColor" + i, lightColors[i]);
			darkColors[i] = prefs.getString("darkColor" + i, darkColors[i]);
		}
	}

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Largest power of two that keeps both sides at or above the requested size.
	 */
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	public static HintItemAdapter createSuggestionAdapter(Context context, ArrayList list, int colorIndex, int width) {
		return new HintItemAdapter(context, list, colorIndex, width);
	}

	/**
	 * The public method without arguments, or null when the class has none.
	 */
	public static Method findMethod(Class cls, String name) {
		try {
			return cls.getMethod(name);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/**
	 * The entries of words that start with word, ignoring case; the word itself is left out.
	 */
	public static ArrayList<String> findSuggestions(String word) {
		ArrayList<String> found = new ArrayList<String>();
		String prefix = word.toLowerCase();
		for (String entry : new ArrayList<String>(words)) {
			if (entry.toLowerCase().startsWith(prefix) && !entry.equalsIgnoreCase(word)) {
				found.add(entry);
			}
		}
		return found;
	}

	/**
	 * The gallery Uri's file path from MediaStore's DATA column; throws when there is none.
	 */
	public static String getImagePath(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			cursor.moveToFirst();
			String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			if (path == null)
				throw new IllegalStateException("no file path for " + uri);
			return path;
		} finally {
			cursor.close();
		}
	}

	/**
	 * A file: Uri's path, else the Uri's stream copied to a file in the cache folder.
	 */
	public static String getImagePathFallback(Context context, Uri uri) throws IOException {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		File copy = new File(context.getCacheDir(), "picked_image");
		InputStream in = context.getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(copy);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
		} finally {
			in.close();
			out.close();
		}
		return copy.getAbsolutePath();
	}
}
