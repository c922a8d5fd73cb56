/*
 * Robolectric tests for the ApplyKeypadTheme picker. They check the picker's list, the result it
 * returns, the settings it saves and how a bound keypad is recoloured. Each test opens the
 * activity with open() and picks a row with choose(), which taps the row, presses a button on the
 * dialog this opens, then drains the main looper. Tests share state through the static
 * KeyboardSettings fields, so setUp resets them before each test.
 */
package com.lanvebex.malayalamkeyboard;

import static com.lanvebex.malayalamkeyboard.KeyboardSettings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreenTest {

	@Before
	public void setUp() {
		// Clears the static settings so one test's theme, colours or photo flag cannot leak into
		// the next.
		SettingsScreenTest.reset();
	}

	static ApplyKeypadTheme open() {
		return Robolectric.buildActivity(ApplyKeypadTheme.class).setup().get();
	}

	/** Taps theme i in the list, then the dialog's button. */
	static void choose(ApplyKeypadTheme a, int i, int button) {
		ListView list = a.findViewById(R.id.themeList);
		// Builds a fresh row view for the click and passes i as both position and id, so the
		// activity sees the same index either way.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs any work the button handler posted, so the result, saved settings and recolouring
		// exist before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsSevenThemesWithCurrentMarked() {
		selectedTheme = 2;
		ListView list = open().findViewById(R.id.themeList);
		assertEquals(7, list.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			View preview = list.getAdapter().getView(i, null, list);
			// Walks down the first child three times to reach the row's inner preview group.
			for (int depth = 0; depth < 3; depth++)
				preview = ((ViewGroup) preview).getChildAt(0);
			// With selectedTheme set to 2, only row 2 should hold 4 children and every other row
			// 2, which is how the current theme is marked.
			assertEquals("theme " + i, i == 2 ? 4 : 2, ((ViewGroup) preview).getChildCount());
		}
	}

	@Test
	public void applyingThemeReturnsSavesAndRecoloursKeyboard() throws Exception {
		ApplyKeypadTheme a = open();
		// Writes a 4x4 PNG under that file name so that, with savePhoto on, the bound keypad
		// starts with a bitmap background.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
				new FileOutputStream(new File(a.getFilesDir(), "keyboard_image.png")));
		savePhoto = true;
		EditorInfo info = new EditorInfo();
		MalayalamKeypad keypad = Launcher.bindKeypad(new EditText(a), info);
		assertTrue(keypad.keypadLayout.getBackground() instanceof BitmapDrawable);

		choose(a, 1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("selected", -1));
		// Restarts input so the keypad rereads the settings the dialog changed, which the
		// recolouring checks depend on.
		keypad.onStartInputView(info, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("photo off", keypad.keypadLayout.getBackground() instanceof BitmapDrawable);
		assertEquals(Color.parseColor(darkColors[1]), ((ColorDrawable) keypad.inputView.getBackground()).getColor());
		assertEquals(Color.parseColor(lightColors[1]), keypad.keypadLayout.paint.getColor());

		// Resets, then forces savePhoto back on before loadSettings, so the assertions below pass
		// only if the theme and the photo-off choice were stored rather than only held in the
		// static fields.
		SettingsScreenTest.reset();
		savePhoto = true;
		loadSettings(a);
		assertEquals(1, themeIndex);
		assertEquals(1, selectedTheme);
		assertFalse(savePhoto);
	}

	@Test
	public void keepingPhotoLeavesPhotoOn() {
		savePhoto = true;
		ApplyKeypadTheme a = open();
		// The neutral button must apply the theme without turning the photo off, unlike the
		// positive button in the test above.
		choose(a, 1, DialogInterface.BUTTON_NEUTRAL);
		SettingsScreenTest.restart(a);
		assertTrue(savePhoto);
	}

	/** A background picked for theme 0 is theme 0's: applying theme 1 shows theme 1's own. */
	@Test
	public void pickedColourStaysWithItsTheme() {
		// Opens the dark-colour picker and takes swatch 11 while theme 0 is current, so that
		// colour should be stored for theme 0 alone.
		SettingsScreenTest.open().findViewById(R.id.darkColorButton).performClick();
		SettingsScreenTest.swatch(11).performClick();
		ApplyKeypadTheme a = open();
		choose(a, 1, DialogInterface.BUTTON_POSITIVE);
		SettingsScreenTest.restart(a);
		assertEquals("theme 1's background", "#FFFFFF", darkColors[1]);
		assertEquals("theme 0's picked background", "#E91E63", darkColors[0]);
	}
}
