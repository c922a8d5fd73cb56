package com.lanvebex.malayalamkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app the way Android would, with Robolectric as the host: the splash screen, its
 * timer, the screen it opens, then the keyboard service typing the key codes given as arguments
 * into the preview screen's editor.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("launcher.keys", String.join(" ", args));
		Result result = new JUnitCore().run(Launcher.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.delayMillis));
		Intent next = shadowOf(splash).getNextStartedActivity();
		MalayalamStartingActivity start = Robolectric.buildActivity(MalayalamStartingActivity.class, next).setup().get();
		System.out.println("Screen opened: " + start.getClass().getSimpleName());

		EditText editor = (EditText) Robolectric.buildActivity(MalayalamPreviewActivity.class).setup().get()
				.findViewById(R.id.editors);
		MalayalamKeypad keypad = bindKeypad(editor, new EditorInfo());
		String keys = System.getProperty("launcher.keys", "").trim();
		for (String code : keys.isEmpty() ? new String[0] : keys.split("\\s+"))
			press(keypad, Integer.parseInt(code));
		System.out.println("Typed: " + editor.getText());
	}

	/** Starts the keyboard service on editor, as the system does when the editor takes focus. */
	static MalayalamKeypad bindKeypad(EditText editor, EditorInfo info) {
		MalayalamKeypad keypad = Robolectric.setupService(MalayalamKeypad.class);
		InputMethod method = (InputMethod) keypad.onCreateInputMethodInterface();
		InputConnection connection = editor.onCreateInputConnection(info);
		method.bindInput(new InputBinding(connection, null, 0, 0));
		method.startInput(connection, info);
		View input = keypad.onCreateInputView();
		input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
		keypad.onStartInputView(info, false);
		shadowOf(Looper.getMainLooper()).idle();
		return keypad;
	}

	/** A key press on the keyboard view, after the view has drawn its keys. */
	static void press(MalayalamKeypad keypad, int code) {
		keypad.keypadLayout.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
		keypad.onKey(code, null);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
