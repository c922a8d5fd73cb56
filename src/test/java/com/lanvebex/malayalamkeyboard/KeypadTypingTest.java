/*
 * Drives the MalayalamKeypad service through key codes and toolbar clicks against a real
 * preview-screen editor, then reads back the editor text and the keypad's layout and mode fields.
 * setUp resets the static shift, caps and mode flags before binding a new keypad, because those
 * statics carry over from one test to the next. Typing goes through Launcher.press, which draws
 * the keyboard view before each onKey call and then drains the main looper, so posted work has
 * finished before an assertion reads state.
 */
package com.lanvebex.malayalamkeyboard;

import static com.lanvebex.malayalamkeyboard.Launcher.bindKeypad;
import static com.lanvebex.malayalamkeyboard.Launcher.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeypadTypingTest {
	EditText editor;
	MalayalamKeypad keypad;

	@Before
	public void setUp() {
		KeyboardSettings.languageMode = 0;
		KeyboardSettings.previewEnabled = true;
		KeyboardSettings.capsEnabled = false;
		MalayalamKeypad.isShifted = false;
		MalayalamKeypad.isCapsLock = false;
		MalayalamKeypad.shiftConsumed = true;
		editor = (EditText) Robolectric.buildActivity(MalayalamPreviewActivity.class).setup().get().findViewById(R.id.editors);
		keypad = bindKeypad(editor, new EditorInfo());
	}

	void type(int... codes) {
		for (int code : codes)
			press(keypad, code);
	}

	@Test
	public void eachLayoutTypesItsCharacters() {
		// Codes 3374 and 3378 type മ and ല, as the text assertion shows. The preview popup holds
		// only the last key, ല, and the space then leaves "മല " in the editor.
		type(3374, 3378);
		TextView preview = (TextView) KeyboardSettings.previewPopup.getContentView();
		assertEquals("ല", preview.getText().toString());
		type(32);
		assertEquals("മല ", editor.getText().toString());

		// After -2830 the keypad is on layout 2 with languageMode 1. Then -1
		// (Keyboard.KEYCODE_SHIFT) capitalises only the next letter, which gives "Ab".
		type(-2830);
		assertEquals(2, keypad.currentLayout);
		assertEquals(1, KeyboardSettings.languageMode);
		type(-1, 97, 98);
		assertEquals("മല Ab", editor.getText().toString());

		// Only 1, @ and § remain from this sequence: 99 types c and -5 (Keyboard.KEYCODE_DELETE)
		// removes it. The -6003 and -6002 presses end with the keypad back on layout 2.
		type(-6003, 49, 64, -6002, 167, -6003, -6003, 99, -5);
		assertEquals("മല Ab1@§", editor.getText().toString());
		assertEquals(2, keypad.currentLayout);
	}

	@Test
	public void toolbarButtonsSwitchLayoutsAndCapsLock() {
		keypad.inputView.findViewById(R.id.btn_english).performClick();
		assertEquals(2, keypad.currentLayout);
		// Caps lock from btn_caps holds across letters, so both a and b come out upper case.
		// Afterwards btn_shift on the number layout (3) moves the keypad to layout 1.
		keypad.inputView.findViewById(R.id.btn_caps).performClick();
		type(97, 98);
		assertEquals("AB", editor.getText().toString());
		keypad.inputView.findViewById(R.id.btn_number).performClick();
		assertEquals(3, keypad.currentLayout);
		keypad.inputView.findViewById(R.id.btn_shift).performClick();
		assertEquals(1, keypad.currentLayout);
		keypad.inputView.findViewById(R.id.btn_malayalam).performClick();
		assertEquals(0, keypad.currentLayout);
		assertEquals(0, KeyboardSettings.languageMode);
		keypad.inputView.findViewById(R.id.btn_menu).performClick();
		// The service itself starts the settings screen, so the started intent is read from the
		// keypad's shadow rather than from an activity's.
		assertEquals(KeyboardSettingActivity.class.getName(), shadowOf(keypad).getNextStartedActivity().getComponent().getClassName());
		KeyboardSettings.previewActive = false;
		keypad.inputView.findViewById(R.id.btn_theme).performClick();
		assertEquals(ApplyKeypadTheme.class.getName(), shadowOf(keypad).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void enterEndsTheLineAndCapsStartEnglishFields() {
		// With capsEnabled, a fresh onStartInputView capitalises only the first letter of the
		// field. So h becomes H and i stays lower case, and o typed after Enter (-4) also stays
		// lower case.
		KeyboardSettings.capsEnabled = true;
		keypad.setKeyLayout(2, 0);
		keypad.onStartInputView(new EditorInfo(), false);
		type(104, 105, -4, 111);
		assertEquals("Hi\no", editor.getText().toString());
	}

	/**
	 * Returns the first key on the current keyboard whose primary code equals code, or null when
	 * no key matches.
	 */
	Keyboard.Key key(int code) {
		for (Keyboard.Key key : keypad.currentKeyboard.getKeys())
			if (key.codes[0] == code)
				return key;
		return null;
	}

	@Test
	public void longPressOffersVowelSignsOrTypesTheKeyOnce() {
		// Drawing first gives the keys their on-screen geometry before a long press or a touch is
		// simulated.
		keypad.keypadLayout.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
		Keyboard.Key ka = key(3349);
		// Long-pressing ക opens a popup of vowel-sign forms. Its second button types കി, which
		// also becomes currentWord, and the click closes the popup.
		assertTrue(keypad.keypadLayout.onLongPress(ka));
		View popup = KeyboardSettings.previewPopup.getContentView();
		Button second = (Button) popup.findViewById(R.id.buttonb);
		assertEquals("കാ", ((Button) popup.findViewById(R.id.buttona)).getText().toString());
		second.performClick();
		assertEquals("കി", editor.getText().toString());
		assertEquals("കി", keypad.currentWord);
		assertFalse(KeyboardSettings.previewPopup != null && KeyboardSettings.previewPopup.isShowing());

		keypad.setKeyLayout(2, 0);
		// The input view is set as an activity's content, so the touch sequence below runs with
		// the view attached to a window.
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(keypad.inputView);
		keypad.keypadLayout.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
		Keyboard.Key a = key(97);
		long t = SystemClock.uptimeMillis();
		// A down on the centre of the a key, a one-second hold, then an up at the same point must
		// add exactly one a to the text.
		keypad.keypadLayout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.x + a.width / 2, a.y + a.height / 2, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		keypad.keypadLayout.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, a.x + a.width / 2, a.y + a.height / 2, 0));
		assertEquals("കിa", editor.getText().toString());
	}
}
