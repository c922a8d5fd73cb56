/*
 * Checks how a photo from the gallery or camera becomes the keyboard background, and also covers
 * the preview, help and privacy screens. MalayalamStartingActivity.onActivityResult takes request
 * code 4 for a gallery Uri or 3 for a camera shot. It writes the picture to
 * MalayalamStartingActivity.tempPhotoFile and starts MalayalamPhotoCropActivity with request code
 * 7. The crop screen reads that file, lets the user drag and pinch it, and saves
 * keyboard_image.png. setUp runs AsyncTasks on the calling thread and resets the static
 * KeyboardSettings fields this flow writes, so each test begins from the same state.
 */
package com.lanvebex.malayalamkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndScreensTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Running AsyncTask work inline means its results are in place as soon as the posted
		// callbacks are idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Both sizes start at 0, so the saved band's width check below compares against a value
		// set during the flow itself.
		KeyboardSettings.screenWidth = KeyboardSettings.screenHeight = 0;
		KeyboardSettings.photoChanged = false;
		KeyboardSettings.previewActive = false;
		// The preview-font check below expects the family "fonts/mlfont.ttf", which follows from
		// this name.
		KeyboardSettings.fontFileName = "mlfont.ttf";
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Writes a solid red JPEG of the given size to one fixed cache file, so each call overwrites
	 * the previous photo.
	 */
	File photo(int width, int height) throws IOException {
		File f = new File(app.getCacheDir(), "photo.jpg");
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/**
	 * Decodes only the header, which gives the stored width without loading any pixels.
	 */
	static int width(File f) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		return o.outWidth;
	}

	MalayalamStartingActivity launcher() {
		return Robolectric.buildActivity(MalayalamStartingActivity.class).setup().get();
	}

	/**
	 * Takes the next started-for-result intent and checks that it opens the crop activity with
	 * request code 7.
	 */
	IntentForResult cropStarted(Activity a) {
		IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MalayalamPhotoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(7, crop.requestCode);
		return crop;
	}

	@Test
	public void galleryPhotoIsCroppedIntoKeyboardImage() throws Exception {
		MalayalamStartingActivity launcher = launcher();
		File saved = new File(app.getFilesDir(), "keyboard_image.png");
		saved.delete();
		launcher.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(640, 960))));
		IntentForResult crop = cropStarted(launcher);
		MalayalamPhotoCropActivity screen = Robolectric.buildActivity(MalayalamPhotoCropActivity.class, crop.intent).setup().get();
		// idle(0) runs the crop screen's posted work, so the photo is loaded before Save is
		// clicked. The second idle after Save lets the file be written.
		idle(0);
		screen.findViewById(R.id.save_btn).performClick();
		idle(0);
		assertTrue(saved.exists());
		Bitmap band = BitmapFactory.decodeFile(saved.getPath());
		// The saved band is exactly as wide as KeyboardSettings.screenWidth and fully opaque at
		// its centre.
		assertEquals(KeyboardSettings.screenWidth, band.getWidth());
		assertEquals(255, Color.alpha(band.getPixel(band.getWidth() / 2, band.getHeight() / 2)));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("savephoto", false));
		assertTrue(KeyboardSettings.photoChanged);
		assertTrue(screen.isFinishing());
		// The confirmation toast appears only once RESULT_OK is delivered back to the launcher for
		// the crop intent.
		shadowOf(launcher).receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertEquals("Keyboard Background Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryUriUsesMediaPathElseCacheCopyElseToast() throws Exception {
		MalayalamStartingActivity launcher = launcher();
		ContentResolver resolver = app.getContentResolver();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "p.jpg");
		// The inserted MediaStore row gets a DATA path, and the photo is moved to that path so the
		// launcher can read the image through the media column.
		Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		try (Cursor c = resolver.query(item, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			c.moveToFirst();
			File data = new File(c.getString(0));
			data.getParentFile().mkdirs();
			photo(300, 200).renameTo(data);
		}
		launcher.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(item));
		cropStarted(launcher);
		// A width of 300 pixels shows that tempPhotoFile was filled from the file at the media
		// path.
		assertEquals(300, width(MalayalamStartingActivity.tempPhotoFile));

		Uri streamed = Uri.parse("content://photos/7");
		// This Uri has no media row but does have a registered stream. A width of 250 pixels shows
		// that the image was copied from the stream.
		shadowOf(resolver).registerInputStream(streamed, new FileInputStream(photo(250, 200)));
		launcher.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(streamed));
		cropStarted(launcher);
		assertEquals(250, width(MalayalamStartingActivity.tempPhotoFile));

		// A Uri with neither a row nor a stream produces the failure toast, yet the crop screen is
		// still started.
		launcher.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
		assertEquals("Load Image failed.try again", ShadowToast.getTextOfLatestToast());
		cropStarted(launcher);
	}

	@Test
	public void cameraPhotoIsTurnedUpright() throws Exception {
		MalayalamStartingActivity launcher = launcher();
		File camera = photo(300, 200);
		ExifInterface exif = new ExifInterface(camera.getPath());
		// The EXIF tag says to rotate 90 degrees. After the camera result (code 3, with no data
		// Intent), the 300 by 200 photo is stored 200 wide, so it was turned upright.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
		exif.saveAttributes();
		camera.renameTo(MalayalamStartingActivity.tempPhotoFile);
		launcher.onActivityResult(3, Activity.RESULT_OK, null);
		cropStarted(launcher);
		assertEquals(200, width(MalayalamStartingActivity.tempPhotoFile));
	}

	/**
	 * Builds one pointer per x,y pair, with pointer ids counting up from 0. The trailing arguments
	 * set meta and button state to 0, x and y precision to 1, and device, edge flags, source and
	 * flags to 0.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] p = new PointerProperties[n];
		PointerCoords[] c = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new PointerProperties();
			p[i].id = i;
			c[i] = new PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void cropDragMovesAndPinchZoomsThePhoto() throws Exception {
		MalayalamStartingActivity.tempPhotoFile = photo(300, 200);
		ImageView image = Robolectric.buildActivity(MalayalamPhotoCropActivity.class).setup().get().findViewById(R.id.imageView1);
		idle(0);
		float[] m = new float[9];
		// A one-finger drag from (10,10) to (40,30) moves the image by (30,20).
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
		image.getImageMatrix().getValues(m);
		assertEquals(30, m[Matrix.MTRANS_X], 0.01);
		assertEquals(20, m[Matrix.MTRANS_Y], 0.01);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
		// The second finger's down carries pointer index 1 in the action's index bits.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 100, 0));
		// The two fingers start 100 apart at (0,0) and (100,0) and spread to 200 apart, so the
		// scale doubles. Scaling about their first midpoint, (50,0), turns the earlier x
		// translation of 30 into 2 × 30 − 50 = 10.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 200, 0));
		image.getImageMatrix().getValues(m);
		assertEquals(2, m[Matrix.MSCALE_X], 0.01);
		assertEquals(30 * 2 - 50, m[Matrix.MTRANS_X], 0.01);
	}

	@Test
	public void sampleSizeIsLargestPowerOfTwoKeepingBothSides() {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.outWidth = 4000;
		o.outHeight = 3000;
		// Dividing 4000×3000 by 4 gives 1000×750, which still meets 1000×750, so the result is 4.
		// For 1000×800, dividing by 4 leaves a height of 750, below 800, so the result is 2. A
		// requested width of 5000 is already larger than the image, so the result is 1.
		assertEquals(4, KeyboardSettings.calculateSampleSize(o, 1000, 750));
		assertEquals(2, KeyboardSettings.calculateSampleSize(o, 1000, 800));
		assertEquals(1, KeyboardSettings.calculateSampleSize(o, 5000, 100));
	}

	@Test
	public void previewEditorUsesAppFontUntilBack() {
		MalayalamPreviewActivity preview = Robolectric.buildActivity(MalayalamPreviewActivity.class).setup().get();
		EditText editor = preview.findViewById(R.id.editors);
		assertEquals("fonts/mlfont.ttf", shadowOf(editor.getTypeface()).getFontDescription().getFamilyName());
		// previewActive is true while the preview screen is open. Pressing back clears it and also
		// finishes the screen.
		assertTrue(KeyboardSettings.previewActive);
		preview.onBackPressed();
		assertFalse(KeyboardSettings.previewActive);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void helpStepsSwapImages() {
		MalayalamShowCaseActivity help = Robolectric.buildActivity(MalayalamShowCaseActivity.class).setup().get();
		ImageView popup = help.findViewById(R.id.img_popup);
		// After 4 seconds the help screen is on its second step: the long-press image is hidden,
		// the hand image is shown, and the popup and search images use their _2 drawables.
		idle(4000);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals(View.GONE, help.findViewById(R.id.img_longpress).getVisibility());
		assertEquals(View.VISIBLE, help.findViewById(R.id.img_handpop).getVisibility());
		assertEquals(R.drawable.sc_popup_2, shadowOf(popup.getDrawable()).getCreatedFromResId());
		ImageView search = help.findViewById(R.id.iv_text);
		assertEquals(R.drawable.sc_search_2, shadowOf(search.getDrawable()).getCreatedFromResId());
		help.findViewById(R.id.btnOK).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void privacyPageLoadsOnlyWhenConnected() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// With a connected active network, the page loads R.string.privacy_url and shows the
		// progress dialog until the WebViewClient reports that the page has finished.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		AnimalPrivacyPolicyActivity page = Robolectric.buildActivity(AnimalPrivacyPolicyActivity.class).setup().get();
		WebView web = page.findViewById(R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(page.getString(R.string.privacy_url), url);
		assertTrue(page.progressDialog.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertFalse(page.progressDialog.isShowing());

		// With no active network, the WebView loads nothing and a toast reports the lack of
		// connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		page = Robolectric.buildActivity(AnimalPrivacyPolicyActivity.class).setup().get();
		assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
	}
}
