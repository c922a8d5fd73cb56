/*
 * An input method service that types code points either through a KeyboardView built from five XML
 * layouts or through a hand-built extra-keys panel of Unicode ranges, tracking the word being
 * typed to drive suggestions. Keys from both sources reach handleKey, which plays feedback,
 * switches pages or commits text, then calls setCurrentWord to swap the toolbar and suggestion
 * strip. setKeyLayout picks the page and restarts the dictionary load when the language changes.
 * buildKeyboard and buildKeys create fresh views, and the caller removes the old view from
 * keyboardContainer and adds the new one. Shift, caps lock and the pending one-shot shift are
 * static, so every listener and view reads the same state.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lanvebex.malayalamkeyboard.adapter.VibratorHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The keyboard service. Its input view stacks the toolbar (or the suggestions while a word is
 * typed) above keyboardContainer, which holds either the keyboard view or the extra-keys panel.
 */
public class MalayalamKeypad extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	/**
	 * Set in onCreate, so code outside the service can reach the running keypad; the last created
	 * service replaces any earlier one.
	 */
	public static MalayalamKeypad instance;
	/**
	 * Shared by both key paths: handleKey upper-cases English letters while either flag is set,
	 * and setKeyLayout and buildKeyboard pass their OR to the view.
	 */
	public static boolean isShifted = false;
	public static boolean isCapsLock = false;
	/** False while a one-shot shift waits for its character. */
	public static boolean shiftConsumed = true;

	/** Pages: 0 Malayalam, 1 more Malayalam, 2 English, 3 numbers, 4 symbols. */
	int[] layouts = { R.xml.kbd_malayalam, R.xml.kbd_malayalam_shift, R.xml.kbd_english, R.xml.kbd_numbers, R.xml.kbd_symbols };
	/**
	 * Index into layouts; setKeyLayout keeps it in step with currentKeyboard.
	 */
	int currentLayout = 0;
	ScaledKeyboard currentKeyboard;

	View inputView;
	/**
	 * setCurrentWord shows toolbarLayout or suggestionLayout, never both; keyboardContainer holds
	 * either keypadLayout or keysView.
	 */
	LinearLayout toolbarLayout, suggestionLayout, keyboardContainer;
	GridView suggestionView;
	MalayalamKeyboardView keypadLayout;
	/**
	 * Text typed since the last space, action key or input start; backspace trims it by one code
	 * point, and it feeds the suggestion task.
	 */
	String currentWord = "";
	ArrayList<String> suggestions = new ArrayList<String>();
	/**
	 * Copied from themeIndex on every buildKeyboard.
	 */
	int suggestionStyle = 0;
	KeypadUpdater keypadUpdater = new KeypadUpdater(this);
	/**
	 * Lets onStartInputView queue the rebuild to run later instead of inside the start call.
	 */
	Handler handler = new Handler();

	/**
	 * Extra-keys panel: groups of code points (inclusive start/end pairs), PAGE_SIZE keys a page,
	 * four pages at most. 0 Malayalam digits and fractions, 1 Malayalam letters and signs not on
	 * the keyboard, 2 Latin accented letters, 3 punctuation and currency, 4 arrows, 5 symbols,
	 * 6 emoji.
	 */
	static final int[][] GROUPS = { { 0x0D66, 0x0D78 }, { 0x0D54, 0x0D63, 0x0D79, 0x0D7F, 0x0D0C, 0x0D0C, 0x0D3D, 0x0D3D },
			{ 0x00C0, 0x015F }, { 0x2010, 0x2027, 0x2030, 0x205E, 0x20A0, 0x20BF }, { 0x2190, 0x21FF },
			{ 0x2600, 0x269F }, { 0x1F600, 0x1F64F, 0x1F910, 0x1F92F, 0x1F330, 0x1F34F } };
	/**
	 * Labels of the six group buttons made by buildKeys, in order.
	 */
	static final String[] GROUP_LABELS = { "അ+", "Àá", "!?€", "→", "★", "☺" };
	/**
	 * Example: group 2 spans 0x00C0..0x015F, which is 160 code points, so it fills four pages of
	 * 40, each drawn as four rows of 10.
	 */
	static final int PAGE_SIZE = 40, ROW_SIZE = 10;
	/**
	 * Null until buildKeys first runs; buildKeyboard removes it from the container when it exists.
	 */
	LinearLayout keysView;
	/**
	 * The panel's four page containers, null until buildKeys; loadKeyPage fills a section only
	 * once these exist.
	 */
	LinearLayout[] sections;
	/**
	 * Integer code points of the current page, replaced by loadKeyPage.
	 */
	ArrayList keyItems = new ArrayList();
	/**
	 * Group and page last loaded; fillSection draws into sections[keyPage], so keyPage must stay
	 * in 0-3.
	 */
	int keyGroup = 0, keyPage = 0;
	/** The key set of the panel's keys: 0 Malayalam, 1 English, 2 symbols. */
	int keySet = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		KeyboardSettings.loadSettings(getApplicationContext());
		// The word list is static, so a load is started only while no earlier load has marked it
		// as loaded.
		if (!KeyboardSettings.dictionaryLoaded)
			new LanguageDictionaryLoadTask(this, KeyboardSettings.languageMode).execute();
	}

	@Override
	public View onCreateInputView() {
		inputView = getLayoutInflater().inflate(R.layout.keypad_main, null);
		KeyboardSettings.popupAnchorView = inputView;
		toolbarLayout = (LinearLayout) inputView.findViewById(R.id.toolbar_layout);
		suggestionLayout = (LinearLayout) inputView.findViewById(R.id.suggestion_layout);
		keyboardContainer = (LinearLayout) inputView.findViewById(R.id.keyboard_container);
		suggestionView = (GridView) inputView.findViewById(R.id.suggestion_view);
		suggestionView.setOnItemClickListener(new SuggestionItemClickListener(this));

		inputView.findViewById(R.id.btn_menu).setOnClickListener(new MenuClickListener(this));
		inputView.findViewById(R.id.btn_theme).setOnClickListener(new KeypadThemeClickListener(this));
		inputView.findViewById(R.id.btn_malayalam).setOnClickListener(new KeyTagClickListener(this));
		inputView.findViewById(R.id.btn_english).setOnClickListener(new KeyTagClickListener(this));
		inputView.findViewById(R.id.btn_number).setOnClickListener(new NumberKeyClickListener(this));
		inputView.findViewById(R.id.btn_symbol).setOnClickListener(new SymbolKeyClickListener(this));
		inputView.findViewById(R.id.btn_shift).setOnClickListener(new ShiftKeyClickListener(this));
		inputView.findViewById(R.id.btn_caps).setOnClickListener(new ModifierClickListener(this));

		// The keyboard must exist before buildKeyboard hands it to the new view, and the view
		// appears only once it is added to the container.
		setKeyLayout(currentLayout, 0);
		buildKeyboard();
		keyboardContainer.addView(keypadLayout);
		return inputView;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// Class and variation are separate bit fields of inputType, so each is masked out before
		// comparing.
		int inputClass = info.inputType & InputType.TYPE_MASK_CLASS;
		int variation = info.inputType & InputType.TYPE_MASK_VARIATION;
		// Suggestions stay off for number fields and the three password variations, so
		// setCurrentWord never starts a lookup there.
		KeyboardSettings.suggestionEnabled = inputClass != InputType.TYPE_CLASS_NUMBER
				&& variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
				&& variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
				&& variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
		// In English with auto-caps on, every start arms a one-shot shift; shiftConsumed false
		// means the next committed character clears it.
		if (KeyboardSettings.capsEnabled && KeyboardSettings.languageMode == 1) {
			isShifted = true;
			shiftConsumed = false;
			if (keypadLayout != null)
				keypadLayout.setShifted(true);
		}
		// Resetting the word also brings the toolbar back.
		setCurrentWord(this, "");
		// The view keeps its own copy of the connection, so it is refreshed on every start.
		if (keypadLayout != null)
			keypadLayout.inputConnection = getCurrentInputConnection();
		// A theme or photo change needs a whole new view, so the rebuild is posted rather than
		// done here.
		if (KeyboardSettings.themeRequested || KeyboardSettings.photoChanged) {
			handler.post(new KeypadUpdateRunnable(this));
		} else if (keypadLayout != null) {
			// Height and colours changed on the settings screen show at the next start.
			setKeyLayout(currentLayout, 0);
			inputView.setBackgroundColor(Color.parseColor(KeyboardSettings.darkColors[KeyboardSettings.themeIndex]));
		}
	}

	/**
	 * Makes layout[pos] the current keyboard; pages 0-1 type Malayalam, page 2 English, and a
	 * change of language reloads the word list.
	 */
	public void setKeyLayout(int pos, int mode) {
		currentLayout = pos;
		// Example: pos 2 gives language 1, pos 0 or 1 gives 0, and pos 3 or 4 keep languageMode,
		// so the number and symbol pages never cause a reload.
		int language = pos == 2 ? 1 : pos < 2 ? 0 : KeyboardSettings.languageMode;
		KeyboardSettings.fontType = language;
		// Only a real change starts a new LanguageDictionaryLoadTask, which empties the shared
		// word list and refills it in the background.
		if (language != KeyboardSettings.languageMode) {
			KeyboardSettings.languageMode = language;
			new LanguageDictionaryLoadTask(this, language).execute();
		}
		// A new keyboard is made each time at the saved height, which is how height changes take
		// effect.
		currentKeyboard = new ScaledKeyboard(this, layouts[pos], KeyboardSettings.keyboardHeight, mode);
		// Before onCreateInputView there is no view yet; the keyboard is kept for buildKeyboard.
		if (keypadLayout != null) {
			keypadLayout.invalidate();
			keypadLayout.setKeyboard(currentKeyboard);
			// The new keyboard starts unshifted, so the current shift state is applied again.
			keypadLayout.setShifted(isShifted || isCapsLock);
		}
	}

	/**
	 * A new keyboard view for the current layout, on the theme's background.
	 */
	public void buildKeyboard() {
		// Drops the extra-keys panel if it was built; the caller then adds the new keypadLayout.
		if (keysView != null)
			keyboardContainer.removeView(keysView);
		suggestionStyle = KeyboardSettings.themeIndex;
		inputView.setBackgroundColor(Color.parseColor(KeyboardSettings.darkColors[KeyboardSettings.themeIndex]));
		// Inflated without a parent, so the old view must already be out of keyboardContainer
		// before the caller adds this one.
		keypadLayout = (MalayalamKeyboardView) getLayoutInflater().inflate(R.layout.keypad_view, null);
		File photo = new File(getFilesDir(), "keyboard_image.png");
		// The saved photo is used only while the setting is on and the file exists; otherwise the
		// layout's own background stays.
		if (KeyboardSettings.savePhoto && photo.exists())
			keypadLayout.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(photo.getPath())));
		keypadLayout.setKeyboard(currentKeyboard);
		keypadLayout.setOnKeyboardActionListener(this);
		keypadLayout.inputConnection = getCurrentInputConnection();
		keypadLayout.setShifted(isShifted || isCapsLock);
	}

	public void showMenu() {
		Intent intent = new Intent(getApplicationContext(), KeyboardSettingActivity.class);
		// Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		handleKey(primaryCode, 1);
	}

	/**
	 * from is 1 for the keyboard view's keys and 0 for the extra-keys panel.
	 */
	public void handleKey(int primaryCode, int from) {
		InputConnection ic = getCurrentInputConnection();
		// Only keys from the keyboard view get the preview; panel buttons don't.
		if (from == 1 && KeyboardSettings.previewEnabled && keypadLayout != null)
			keypadLayout.handleKey(primaryCode, ic, false);
		if (KeyboardSettings.soundEnabled)
			((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD,
					KeyboardSettings.soundLevel);
		if (KeyboardSettings.vibrationEnabled)
			VibratorHelper.getInstance(this).vibrate(30);
		switch (primaryCode) {
		case Keyboard.KEYCODE_DELETE:
			handleBackspace();
			break;
		// Shift toggles its state, then picks the page: English stays on layout 2, and Malayalam
		// flips between 0 and 1.
		case Keyboard.KEYCODE_SHIFT:
			onShiftKey();
			setKeyLayout(KeyboardSettings.languageMode == 1 ? 2 : currentLayout == 0 ? 1 : 0, 0);
			break;
		// Cycles pages: from 4 it goes to 3, from 3 back to languageMode * 2 (layout 0 or 2), and
		// from a letter page to 3.
		case -6003:
			onNumberKey();
			setKeyLayout(currentLayout == 4 ? 3 : currentLayout == 3 ? KeyboardSettings.languageMode * 2 : 3, 0);
			break;
		case -6002:
			onSymbolKey();
			setKeyLayout(4, 0);
			break;
		// Swaps the language with a fresh view: Malayalam goes to layout 2 and English to 0, and
		// setKeyLayout restarts the dictionary load.
		case -2830:
			keyboardContainer.removeView(keypadLayout);
			setKeyLayout(KeyboardSettings.languageMode == 0 ? 2 : 0, 0);
			buildKeyboard();
			keyboardContainer.addView(keypadLayout);
			break;
		// Replaces the keyboard with the panel on group 0, page 0; keyItems must be loaded first
		// because buildKeys only draws them.
		case -978903:
			if (KeyboardSettings.emojiSupport) {
				keyboardContainer.removeView(keypadLayout);
				loadKeyPage(this, 0, 0);
				buildKeys();
				keyboardContainer.addView(keysView);
			}
			break;
		case Keyboard.KEYCODE_DONE:
			handleActionKey();
			break;
		// A space ends the current word.
		case 32:
			ic.commitText(" ", 1);
			setCurrentWord(this, "");
			break;
		default:
			// View keys follow the language mode, while panel keys follow keySet, which their
			// listeners set just before calling in.
			boolean english = from == 1 ? KeyboardSettings.languageMode == 1 : keySet == 1;
			if (english && (isShifted || isCapsLock))
				primaryCode = Character.toUpperCase(primaryCode);
			// toChars yields a surrogate pair for code points above 0xFFFF, such as those in group
			// 6.
			String text = new String(Character.toChars(primaryCode));
			ic.commitText(text, 1);
			// The first committed character spends a one-shot shift; caps lock keeps shiftConsumed
			// true, so it survives.
			if (!shiftConsumed) {
				isShifted = false;
				shiftConsumed = true;
				if (keypadLayout != null)
					keypadLayout.setShifted(false);
			}
			// Keys of the symbols set are typed but don't extend the current word.
			if (from == 0 && keySet == 2)
				break;
			setCurrentWord(this, currentWord + text);
			break;
		}
	}

	/**
	 * The field's IME action, else a new line; either ends the word.
	 */
	public void handleActionKey() {
		EditorInfo info = getCurrentInputEditorInfo();
		// Example: a field with IME_ACTION_SEARCH and without the no-enter flag gets
		// performEditorAction, while a field with no action gets a newline.
		int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
		if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action != EditorInfo.IME_ACTION_NONE
				&& action != EditorInfo.IME_ACTION_UNSPECIFIED)
			getCurrentInputConnection().performEditorAction(action);
		else
			getCurrentInputConnection().commitText("\n", 1);
		setCurrentWord(this, "");
	}

	public void handleBackspace() {
		// One code point is removed from the field even when no word is being tracked.
		getCurrentInputConnection().deleteSurroundingTextInCodePoints(1, 0);
		if (currentWord.length() > 0)
			setCurrentWord(this, currentWord.substring(0, currentWord.offsetByCodePoints(currentWord.length(), -1)));
	}

	public void onShiftKey() {
		// Shift pressed while shifted turns it off; turning it on arms a one-shot shift that the
		// next character clears.
		isShifted = !isShifted;
		shiftConsumed = !isShifted;
		isCapsLock = false;
	}

	public void onModifierKey() {
		// Caps lock also drives isShifted, but shiftConsumed stays true, so typing never clears
		// it.
		isCapsLock = !isCapsLock;
		isShifted = isCapsLock;
		shiftConsumed = true;
	}

	public void onNumberKey() {
		isShifted = false;
		isCapsLock = false;
		shiftConsumed = true;
	}

	public void onSymbolKey() {
		onNumberKey();
	}

	/**
	 * Shows the suggestions for word, or the toolbar when there is no word or suggestions are off.
	 */
	static void setCurrentWord(MalayalamKeypad keypad, String word) {
		// Uses toolbarLayout and suggestionLayout, so it can run only after onCreateInputView.
		keypad.currentWord = word;
		boolean show = KeyboardSettings.suggestionEnabled && !word.equals("");
		keypad.toolbarLayout.setVisibility(show ? View.GONE : View.VISIBLE);
		keypad.suggestionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		// Each non-empty word, with suggestions on, starts a new background lookup.
		if (show)
			new SuggestionLoadTask(keypad).execute();
	}

	/**
	 * After a long-press popup choice: the word before the cursor becomes the current word.
	 */
	public void onCharacterCommitted(int code, InputConnection ic) {
		// Example: "foo bar" before the cursor gives "bar"; with no space lastIndexOf is -1, so
		// the whole text is used, and a trailing space gives "" and the toolbar.
		CharSequence before = ic.getTextBeforeCursor(999999, 0);
		String text = before == null ? "" : before.toString();
		setCurrentWord(this, text.substring(text.lastIndexOf(' ') + 1));
	}

	/**
	 * Fills keyItems with the page of the group and puts its keys into the showing section.
	 */
	static void loadKeyPage(MalayalamKeypad keypad, int page, int group) {
		// The page listeners pass their parsed tag as page and their own group number as group.
		keypad.keyGroup = group;
		keypad.keyPage = page;
		keypad.keyItems = new ArrayList();
		// index counts across all ranges of the group, so the ranges join into one run that is cut
		// into pages of PAGE_SIZE.
		int index = 0;
		int[] ranges = GROUPS[group];
		for (int r = 0; r < ranges.length; r += 2) {
			for (int code = ranges[r]; code <= ranges[r + 1]; code++, index++) {
				// Example: group 3 holds 24 + 47 + 32 = 103 code points, so page 2 keeps indexes
				// 80..102, which is 23 keys.
				if (index >= page * PAGE_SIZE && index < (page + 1) * PAGE_SIZE)
					keypad.keyItems.add(code);
			}
		}
		// Before the first buildKeys there are no sections, and buildKeys calls fillSection
		// itself.
		if (keypad.sections != null)
			keypad.fillSection();
	}

	void fillSection() {
		// Example: 23 keys give rows of 10, 10 and 3.
		LinearLayout section = sections[keyPage];
		section.removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < keyItems.size(); i++) {
			if (i % ROW_SIZE == 0) {
				row = addRow(section);
			}
			int code = (Integer) keyItems.get(i);
			Button key = addButton(row, new String(Character.toChars(code)),
					keyGroup < 2 ? new TagKeyClickListener(this) : keyGroup == 2 ? new TagKeyClickListenerEnglish(this) : new TagKeyClickListenerSymbols(this));
			// The tag is the decimal code point, which the click listeners turn back into a key
			// code with Integer.parseInt.
			key.setTag(String.valueOf(code));
			key.setOnLongClickListener(new KeypadLongClickListener(this));
		}
	}

	/**
	 * Builds the whole panel for the current group: group buttons, page buttons, four sections
	 * (the current page's showing) and the ABC and delete keys.
	 */
	public void buildKeys() {
		keysView = new LinearLayout(this);
		keysView.setOrientation(LinearLayout.VERTICAL);
		// The panel takes the saved keyboard height, as the keyboard view does.
		keysView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight));
		LinearLayout groupRow = addRow(keysView);
		View.OnClickListener[] groupListeners = { new ModeOneKeyClickListener(this), new ModeTwoKeyClickListener(this),
				new ModeThreeKeyClickListener(this), new ModeFourKeyClickListener(this), new ModeFiveKeyClickListener(this),
				new ModeSixKeyClickListener(this) };
		for (int g = 0; g < groupListeners.length; g++)
			addButton(groupRow, GROUP_LABELS[g], groupListeners[g]).setTag("0");
		View.OnClickListener[] pageListeners = pageListeners(keyGroup);
		if (pageListeners.length > 0) {
			LinearLayout pageRow = addRow(keysView);
			for (int p = 0; p < pageListeners.length; p++)
				addButton(pageRow, String.valueOf(p + 1), pageListeners[p]).setTag(String.valueOf(p));
		}
		sections = new LinearLayout[4];
		for (int s = 0; s < sections.length; s++) {
			sections[s] = new LinearLayout(this);
			sections[s].setOrientation(LinearLayout.VERTICAL);
			// Each section has weight 4 against 1 per row, and hidden sections are GONE and take
			// no space, so with a page row the visible section gets 4 of 7 shares.
			keysView.addView(sections[s], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 4));
		}
		// Shows the section for keyPage, which fillSection then draws into.
		showSection(keyPage);
		fillSection();
		View.OnClickListener[] back = { new KeypadReturnListenerA(this), new KeypadReturnListenerB(this),
				new KeypadReturnListenerC(this), new KeypadReturnListenerD(this), new KeypadReturnListenerE(this),
				new KeypadReturnListenerF(this) };
		View.OnClickListener[] delete = { new KeypadDeleteListenerA(this), new KeypadDeleteListenerB(this),
				new KeypadDeleteListenerC(this), new KeypadDeleteListenerD(this), new KeypadDeleteListenerE(this),
				new KeypadDeleteListenerF(this) };
		// Groups 0 and 1 share the first return and delete listeners; a group g above 1 uses index
		// g - 1, up to 5 for group 6.
		int listener = Math.max(keyGroup - 1, 0);
		LinearLayout bottomRow = addRow(keysView);
		addButton(bottomRow, "ABC", back[listener]);
		addButton(bottomRow, "Del", null).setOnTouchListener(new RepeatClickListener(400, 100, delete[listener]));
	}

	/**
	 * Groups 2-6 get one listener per section, which makes four page buttons; group 0 gets one,
	 * and any other group none.
	 */
	View.OnClickListener[] pageListeners(int group) {
		switch (group) {
		case 0:
			return new View.OnClickListener[] { new KeypadFirstSectionMode0Listener(this) };
		case 2:
			return new View.OnClickListener[] { new KeypadFirstSectionMode2Listener(this), new KeypadSecondSectionMode2Listener(this),
					new KeypadThirdSectionMode2Listener(this), new KeypadFourthSectionMode2Listener(this) };
		case 3:
			return new View.OnClickListener[] { new KeypadFirstSectionMode3Listener(this), new KeypadSecondSectionMode3Listener(this),
					new KeypadThirdSectionMode3Listener(this), new KeypadFourthSectionMode3Listener(this) };
		case 4:
			return new View.OnClickListener[] { new KeypadFirstSectionMode4Listener(this), new KeypadSecondSectionMode4Listener(this),
					new KeypadThirdSectionMode4Listener(this), new KeypadFourthSectionMode4Listener(this) };
		case 5:
			return new View.OnClickListener[] { new KeypadFirstSectionMode5Listener(this), new KeypadSecondSectionMode5Listener(this),
					new KeypadThirdSectionMode5Listener(this), new KeypadFourthSectionMode5Listener(this) };
		case 6:
			return new View.OnClickListener[] { new KeypadFirstSectionMode6Listener(this), new KeypadSecondSectionMode6Listener(this),
					new KeypadThirdSectionMode6Listener(this), new KeypadFourthSectionMode6Listener(this) };
		default:
			return new View.OnClickListener[0];
		}
	}

	/**
	 * Rows share the parent's height by weight 1 each.
	 */
	LinearLayout addRow(LinearLayout parent) {
		LinearLayout row = new LinearLayout(this);
		parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return row;
	}

	/**
	 * With minimums and padding zeroed, buttons shrink to an equal weight share of the row's
	 * width.
	 */
	Button addButton(LinearLayout row, String label, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(label);
		button.setAllCaps(false);
		button.setMinHeight(0);
		button.setMinimumHeight(0);
		button.setMinWidth(0);
		button.setMinimumWidth(0);
		button.setPadding(0, 0, 0, 0);
		button.setOnClickListener(listener);
		row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		return button;
	}

	/**
	 * Exactly one section is visible for an index in 0-3; any other index hides all four.
	 */
	void showSection(int index) {
		for (int s = 0; s < sections.length; s++)
			sections[s].setVisibility(s == index ? View.VISIBLE : View.GONE);
	}

	public void showFirstSection() {
		showSection(0);
	}

	public void showSecondSection() {
		showSection(1);
	}

	public void showThirdSection() {
		showSection(2);
	}

	public void showFourthSection() {
		showSection(3);
	}

	/**
	 * Each panel key listener sets keySet right before handleKey reads it.
	 */
	public void prepareFirstKeySet() {
		keySet = 0;
	}

	public void prepareSecondKeySet() {
		keySet = 1;
	}

	public void prepareThirdKeySet() {
		keySet = 2;
	}

	/**
	 * Leaves the panel for a freshly built keyboard view of the current layout.
	 */
	public void returnToKeyboard() {
		keyboardContainer.removeView(keysView);
		buildKeyboard();
		keyboardContainer.addView(keypadLayout);
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
		// Text from a multi-character key is committed as it is and does not change the current
		// word.
		getCurrentInputConnection().commitText(text, 1);
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
