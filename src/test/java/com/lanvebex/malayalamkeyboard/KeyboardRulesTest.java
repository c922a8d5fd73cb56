/*
 * Robolectric tests for two rules: prefix matching of suggestions against the shared word list,
 * and how ScaledKeyboard splits its height into rows.
 */
package com.lanvebex.malayalamkeyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class KeyboardRulesTest {

	@Test
	public void suggestionsMatchThePrefixIgnoringCaseWithoutTheWordItself() {
		// Replaces the static word list, so the result depends only on these five words.
		KeyboardSettings.words = new ArrayList<String>(Arrays.asList("Hello", "help", "hel", "shell", "world"));
		// "hel" equals the query ignoring case and is left out, "shell" contains it but not as a
		// prefix, and list order is kept.
		assertEquals("[Hello, help]", KeyboardSettings.findSuggestions("HEL").toString());
	}

	@Test
	public void scaledKeyboardStacksFourRowsAtQuarterHeight() {
		ScaledKeyboard keyboard = new ScaledKeyboard(RuntimeEnvironment.getApplication(), R.xml.kbd_english, 800, 0);
		TreeSet<Integer> rows = new TreeSet<Integer>();
		for (Keyboard.Key key : keyboard.getKeys()) {
			// 800 split over the English layout's four rows gives each key a height of 200.
			assertEquals(200, key.height);
			rows.add(key.y);
		}
		assertEquals("[0, 200, 400, 600]", rows.toString());
		assertEquals(800, keyboard.getHeight());
	}
}
