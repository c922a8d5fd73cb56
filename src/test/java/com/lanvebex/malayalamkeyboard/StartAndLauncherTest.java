/*
 * Covers the app's start: SplashActivity's timed hand-off to MalayalamStartingActivity, what that
 * launcher loads when created, where each of its buttons leads, and its photo dialog and menu
 * popup. launcher writes the system's default input method before building the activity, because
 * the preview button checks it. setUp runs AsyncTasks inline and empties the shared static word
 * list and its loaded flag, so the dictionary check sees a fresh load.
 */
package com.lanvebex.malayalamkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndLauncherTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		KeyboardSettings.words.clear();
		KeyboardSettings.dictionaryLoaded = false;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	MalayalamStartingActivity launcher(String defaultIme) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
		return Robolectric.buildActivity(MalayalamStartingActivity.class).setup().get();
	}

	/**
	 * Clicks the button and returns the class name of the activity it started, or null when the
	 * click started none.
	 */
	static String opened(MalayalamStartingActivity a, int button) {
		a.findViewById(button).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void splashOpensLauncherAfterFiveSeconds() {
		long start = SystemClock.uptimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idles until 4900 ms after the time read before creation, and no activity has started
		// yet. Another 100 ms reaches 5000 ms, when the launcher starts and the splash finishes.
		idle(start + 4900 - SystemClock.uptimeMillis());
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		assertEquals(MalayalamStartingActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void rotatedSplashOpensTheLauncherOnce() {
		// The application's shadow sees starts from every activity. Exactly one start over 6
		// seconds shows that the recreated splash opens the launcher only once.
		Robolectric.buildActivity(SplashActivity.class).setup().recreate();
		idle(6000);
		assertNotNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOnSplashCancelsTheStart() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Pressing back before the timer ends means nothing starts, even after 6 seconds.
		splash.onBackPressed();
		idle(6000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void launcherStartLoadsDictionaryAndDefaultBackground() {
		// Creating the launcher loads the dictionary and writes a default keyboard_image.png,
		// sized screenWidth wide and as tall as the keyboard_height dimension.
		MalayalamStartingActivity a = launcher(null);
		idle(0);
		assertTrue(KeyboardSettings.dictionaryLoaded);
		assertTrue(KeyboardSettings.words.contains("അമ്മ"));
		BitmapFactory.Options bg = new BitmapFactory.Options();
		bg.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(a.getFilesDir(), "keyboard_image.png").getPath(), bg);
		assertEquals(KeyboardSettings.screenWidth, bg.outWidth);
		assertEquals((int) a.getResources().getDimension(R.dimen.keyboard_height), bg.outHeight);
	}

	@Test
	public void launcherButtonsOpenTheirScreens() {
		// Making this app's own service the default input method lets the preview button open its
		// screen. The theme button uses request code 6, and share opens an ACTION_VIEW link to a
		// developer page.
		MalayalamStartingActivity a = launcher(new ComponentName(app, MalayalamKeypad.class).flattenToString());
		a.findViewById(R.id.themeClick).performClick();
		IntentForResult themes = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ApplyKeypadTheme.class.getName(), themes.intent.getComponent().getClassName());
		assertEquals(6, themes.requestCode);
		assertEquals(KeyboardSettingActivity.class.getName(), opened(a, R.id.settingClick));
		assertEquals(MalayalamShowCaseActivity.class.getName(), opened(a, R.id.helpClick));
		assertEquals(MalayalamPreviewActivity.class.getName(), opened(a, R.id.previewClick));
		assertEquals(AnimalPrivacyPolicyActivity.class.getName(), opened(a, R.id.imageView7));
		a.findViewById(R.id.shareClick).performClick();
		Intent developer = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, developer.getAction());
		assertTrue(developer.getDataString().contains("/developer?id="));
	}

	@Test
	public void previewRefusedWhileAnotherKeyboardIsDefault() {
		// When any other input method is the default, the preview screen is refused and "Please
		// Set Keyboard!" is shown.
		MalayalamStartingActivity a = launcher("com.example.other/.OtherKeyboard");
		assertNull(opened(a, R.id.previewClick));
		assertEquals("Please Set Keyboard!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoDialogGalleryRowPicksAnImage() {
		MalayalamStartingActivity a = launcher(null);
		a.findViewById(R.id.ImageClick).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup list = (ViewGroup) dialog.findViewById(android.R.id.content);
		// The dialog's list is the second child of the first child of its content view. Row 1,
		// "Choose from Gallery", starts ACTION_PICK with request code 4 and closes the dialog.
		ListView rows = (ListView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		assertEquals("Take Photo", rows.getAdapter().getItem(0));
		assertEquals("Choose from Gallery", rows.getAdapter().getItem(1));
		assertEquals("Cancel", rows.getAdapter().getItem(2));
		rows.performItemClick(null, 1, 1);
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(4, pick.requestCode);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuButtonOpensShareAndRatePopup() {
		MalayalamStartingActivity a = launcher(null);
		// btnpreview opens a popup whose row 1 is "Rate Us". Its row 0 sends a share chooser
		// wrapping ACTION_SEND and closes the popup.
		a.findViewById(R.id.btnpreview).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView rows = popup.getContentView().findViewById(R.id.listView1);
		assertEquals("Rate Us", rows.getAdapter().getItem(1));
		rows.performItemClick(null, 0, 0);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertFalse(popup.isShowing());
	}
}
