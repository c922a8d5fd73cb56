/*
 * Tests that KeyboardSettingActivity's switches, seek bars and colour dialogs both save their
 * values and show them again when reopened, and that the keypad picks those values up. restart
 * stands in for a relaunch: it resets the static KeyboardSettings fields to defaults and then
 * calls loadSettings, so a value survives only if it was stored. Before the screen is reopened,
 * reset clears the statics again, so the controls must show what was saved rather than what the
 * fields held.
 */
package com.lanvebex.malayalamkeyboard;

import static com.lanvebex.malayalamkeyboard.KeyboardSettings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	@Before
	public void setUp() {
		reset();
	}

	/** KeyboardSettings' defaults: its fields outlive a test. */
	static void reset() {
		soundEnabled = previewEnabled = true;
		vibrationEnabled = capsEnabled = savePhoto = themeRequested = photoChanged = false;
		soundProgress = 50;
		soundLevel = 0.5f;
		suggestionTextSize = 14;
		heightProgress = 1;
		keyboardHeight = screenHeight = themeIndex = selectedTheme = languageMode = 0;
		lightColors = new String[] { "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF" };
		darkColors = new String[] { "#263238", "#FFFFFF", "#0D47A1", "#1B5E20", "#4A148C", "#B71C1C", "#E65100" };
	}

	/** A restart: the fields back to their defaults, then read from what was saved. */
	static void restart(Context c) {
		reset();
		loadSettings(c);
	}

	static KeyboardSettingActivity open() {
		return Robolectric.buildActivity(KeyboardSettingActivity.class).setup().get();
	}

	static void slide(Activity a, int id, int progress) {
		SeekBar bar = a.findViewById(id);
		bar.setProgress(progress);
		// setProgress alone does not call onStopTrackingTouch, so the listener is called directly,
		// as at the end of a drag.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	static int progress(Activity a, int id) {
		return ((SeekBar) a.findViewById(id)).getProgress();
	}

	static CompoundButton toggle(Activity a, int id) {
		return a.findViewById(id);
	}

	/** Swatch i of the open colour dialog (rows of four). */
	static TextView swatch(int i) {
		ViewGroup grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// Swatches are placed by row i / 4 and column i % 4, so swatch 11 is row 2, column 3.
		return (TextView) ((ViewGroup) grid.getChildAt(i / 4)).getChildAt(i % 4);
	}

	@Test
	public void switchesSaveAndShowTheirValues() {
		KeyboardSettingActivity a = open();
		toggle(a, R.id.soundSwitch).setChecked(false);
		toggle(a, R.id.vibrationSwitch).setChecked(true);
		toggle(a, R.id.previewSwitch).setChecked(false);
		toggle(a, R.id.capsSwitch).setChecked(true);
		restart(a);
		assertFalse(soundEnabled);
		assertTrue(vibrationEnabled);
		assertFalse(previewEnabled);
		assertTrue(capsEnabled);
		reset();
		a = open();
		assertFalse(toggle(a, R.id.soundSwitch).isChecked());
		assertTrue(toggle(a, R.id.vibrationSwitch).isChecked());
		assertFalse(toggle(a, R.id.previewSwitch).isChecked());
		assertTrue(toggle(a, R.id.capsSwitch).isChecked());
	}

	@Test
	public void seekBarsSaveAndShowTheirValues() {
		KeyboardSettingActivity a = open();
		slide(a, R.id.soundSeek, 80);
		slide(a, R.id.suggestionSeek, 6);
		slide(a, R.id.heightSeek, 3);
		int height = keyboardHeight;
		restart(a);
		assertEquals(80, soundProgress);
		// Sound progress 80 becomes soundLevel 0.8, and suggestion progress 6 becomes text size
		// 16. The keyboardHeight computed for height step 3 is restored unchanged.
		assertEquals(0.8f, soundLevel, 1e-6);
		assertEquals(16, suggestionTextSize);
		assertEquals(3, heightProgress);
		assertEquals(height, keyboardHeight);
		reset();
		a = open();
		assertEquals(80, progress(a, R.id.soundSeek));
		assertEquals(6, progress(a, R.id.suggestionSeek));
		assertEquals(3, progress(a, R.id.heightSeek));
	}

	/** At 3x: 140, 240 (keyboard_height), 350, 280 and 240 dp are 420, 720, 1050, 840 and 720 px. */
	@Test
	@Config(qualifiers = "xxhdpi")
	public void heightStepsFollowTheirFormulas() {
		KeyboardSettingActivity a = open();
		slide(a, R.id.heightSeek, 4);
		// With no saved screenHeight, step 4 gives the display's height in pixels minus 720.
		assertEquals("no saved screen height: the display's", a.getResources().getDisplayMetrics().heightPixels - 720, keyboardHeight);
		screenHeight = 2000;
		a = open();
		// With screenHeight set to 2000, steps 2 to 4 give 2000 minus 1050, 840 and 720 px. Step 1
		// gives keyboard_height's 720 px.
		int[] expected = { 632, 720, 950, 1160, 1280 };
		for (int step = 0; step < 5; step++) {
			slide(a, R.id.heightSeek, step);
			assertEquals("step " + step, expected[step], keyboardHeight);
		}
	}

	@Test
	public void pickedColoursShowOnKeyboard() {
		KeyboardSettingActivity a = open();
		EditorInfo info = new EditorInfo();
		MalayalamKeypad keypad = Launcher.bindKeypad(new EditText(a), info);
		a.findViewById(R.id.darkColorButton).performClick();
		// The dark dialog marks its current colour, swatch 2, with a check mark. Swatch 3 then
		// sets darkColors[0] to #0D47A1, and light swatch 11 sets lightColors[0] to #E91E63.
		assertEquals("current colour marked", "\u2713", swatch(2).getText().toString());
		swatch(3).performClick();
		a.findViewById(R.id.lightColorButton).performClick();
		swatch(11).performClick();
		// The picked colours reach the keyboard on the next onStartInputView: the key paint takes
		// the light colour, and the input view's background takes the dark one.
		keypad.onStartInputView(info, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.parseColor("#E91E63"), keypad.keypadLayout.paint.getColor());
		assertEquals(Color.parseColor("#0D47A1"), ((ColorDrawable) keypad.inputView.getBackground()).getColor());
		restart(a);
		assertEquals("#E91E63", lightColors[0]);
		assertEquals("#0D47A1", darkColors[0]);
	}

	@Test
	public void keyboardHeightFollowsHeightBar() {
		KeyboardSettingActivity a = open();
		EditorInfo info = new EditorInfo();
		MalayalamKeypad keypad = Launcher.bindKeypad(new EditText(a), info);
		int before = keypad.currentKeyboard.getHeight();
		// Step 0 changes keyboardHeight, and after onStartInputView the rebuilt keyboard has
		// exactly that height.
		slide(a, R.id.heightSeek, 0);
		assertNotEquals(before, keyboardHeight);
		keypad.onStartInputView(info, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(keyboardHeight, keypad.currentKeyboard.getHeight());
	}
}
