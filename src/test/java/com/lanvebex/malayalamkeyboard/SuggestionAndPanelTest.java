/*
 * Tests MalayalamKeypad's suggestion bar and its key panel. Letters typed through Launcher.press
 * build currentWord. While that word is non-empty in a normal text field, the suggestion bar
 * replaces the toolbar, and a tapped suggestion replaces the word in the editor. Code -978903
 * swaps the keyboard view for keysView, a panel of section pages and control rows, whose buttons
 * type or delete in the same editor. setUp runs AsyncTasks inline, marks the dictionary unloaded,
 * and resets the static shift flags that persist between tests.
 */
package com.lanvebex.malayalamkeyboard;

import static com.lanvebex.malayalamkeyboard.Launcher.bindKeypad;
import static com.lanvebex.malayalamkeyboard.Launcher.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuggestionAndPanelTest {
	EditText editor;
	MalayalamKeypad keypad;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		KeyboardSettings.dictionaryLoaded = false;
		KeyboardSettings.languageMode = 0;
		KeyboardSettings.emojiSupport = true;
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

	/**
	 * performItemClick with a null view fires the list's item listener for that position, and
	 * idling lets the edit finish.
	 */
	void tapSuggestion(int position) {
		keypad.suggestionView.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void completionsShortestFirstAndTapReplacesTheWord() {
		// After "മല " and പ, every suggestion starts with പ and the list runs from shortest to
		// longest. Tapping the first one replaces the typed പ and leaves the cursor at the end.
		type(3374, 3378, 32, 3370);
		assertEquals(View.VISIBLE, keypad.suggestionLayout.getVisibility());
		assertEquals(View.GONE, keypad.toolbarLayout.getVisibility());
		assertTrue(keypad.suggestions.contains("പഠനം"));
		for (int i = 0; i < keypad.suggestions.size(); i++) {
			assertTrue(keypad.suggestions.get(i).startsWith("പ"));
			if (i > 0)
				assertTrue(keypad.suggestions.get(i - 1).length() <= keypad.suggestions.get(i).length());
		}
		assertEquals(keypad.suggestions.size(), keypad.suggestionView.getAdapter().getCount());
		String first = keypad.suggestions.get(0);
		tapSuggestion(0);
		assertEquals("മല " + first, editor.getText().toString());
		assertEquals(editor.length(), editor.getSelectionStart());
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		// A word started after Enter is replaced the same way, and the newline is kept.
		type(-4, 3370);
		tapSuggestion(0);
		assertEquals("മല " + first + "\n" + first, editor.getText().toString());
	}

	@Test
	public void unknownWordIsOfferedAndAddedForNextTime() {
		// In English mode, a word not in the list is offered as itself plus "Touch to add".
		// Tapping row 1 adds it to KeyboardSettings.words, so the next prefix "zq" suggests zqx.
		type(-2830, 122, 113, 120);
		assertEquals("[zqx, Touch to add]", keypad.suggestions.toString());
		tapSuggestion(1);
		assertTrue(KeyboardSettings.words.contains("zqx"));
		type(32, 122, 113);
		assertTrue(keypad.suggestions.contains("zqx"));
	}

	@Test
	public void spaceEmptiedWordAndPasswordsKeepTheToolbar() {
		// Deleting the only letter brings the toolbar back, and so does ending a word with a
		// space. In a password field no suggestions are shown at all.
		type(3370, -5);
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		type(3370, 32);
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		EditorInfo password = new EditorInfo();
		password.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		keypad.onStartInputView(password, false);
		type(3370);
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		assertEquals(View.GONE, keypad.suggestionLayout.getVisibility());
	}

	View panelButton(int row, int index) {
		return ((LinearLayout) keypad.keysView.getChildAt(row)).getChildAt(index);
	}

	/**
	 * Section keys sit in rows of ten, so index 32 is row 3, column 2.
	 */
	View sectionKey(int section, int index) {
		return ((LinearLayout) keypad.sections[section].getChildAt(index / 10)).getChildAt(index % 10);
	}

	@Test
	public void panelGroupsPagesDeleteAndBack() {
		type(-978903);
		assertSame(keypad.keysView, keypad.keyboardContainer.getChildAt(0));
		// The panel holds 19 key items, and key 0 of section 0 types ൦.
		assertEquals(19, keypad.keyItems.size());
		sectionKey(0, 0).performClick();
		assertEquals("൦", editor.getText().toString());

		// Button (0,5) and then (1,1) shows section 1 and hides section 0. Section 1's first key
		// types U+1F628 as a surrogate pair.
		panelButton(0, 5).performClick();
		panelButton(1, 1).performClick();
		assertEquals(View.VISIBLE, keypad.sections[1].getVisibility());
		assertEquals(View.GONE, keypad.sections[0].getVisibility());
		sectionKey(1, 0).performClick();
		assertEquals("൦" + new String(Character.toChars(0x1F628)), editor.getText().toString());

		panelButton(0, 1).performClick();
		// Shift applies to one key only: after onShiftKey, keys 32 and 33 type À and then á.
		keypad.onShiftKey();
		sectionKey(0, 32).performClick();
		sectionKey(0, 33).performClick();
		assertEquals("൦" + new String(Character.toChars(0x1F628)) + "Àá", editor.getText().toString());

		View delete = panelButton(keypad.keysView.getChildCount() - 1, 1);
		// Pressing delete removes á at once. Holding it for 550 ms repeats the delete through À
		// and the two-unit emoji. After release no further deletes run, so ൦ stays.
		delete.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("൦" + new String(Character.toChars(0x1F628)) + "À", editor.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
		delete.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("൦", editor.getText().toString());

		// Button 0 of the last row puts keypadLayout back in the container and detaches keysView.
		panelButton(keypad.keysView.getChildCount() - 1, 0).performClick();
		assertSame(keypad.keypadLayout, keypad.keyboardContainer.getChildAt(0));
		assertFalse(keypad.keysView.isAttachedToWindow());
	}
}
