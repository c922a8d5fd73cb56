/*
 * Runs the app's start menu. It checks whether this keyboard is enabled and set as the default
 * input method, then shows either the setup buttons or the ad area, and it checks again on every
 * focus change. onCreate also fills an image slider, saves the screen size to KeyboardSettings and
 * to preferences, starts the dictionary load in the background, writes a default keyboard
 * background from assets if none exists, and stores emoji support. Taps on the tiles and setup
 * buttons arrive in onClick. Photos for a custom background come back through onActivityResult;
 * they are downscaled, rotated by their EXIF tag and written to tempPhotoFile before the crop
 * screen opens.
 */
package com.lanvebex.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.gc.materialdesign.views.RippleView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class MalayalamStartingActivity extends Activity implements
		View.OnClickListener, com.daimajia.slider.library.Tricks.l,
		com.daimajia.slider.library.b.e {

	/**
	 * Static handle, set to this instance in onCreate.
	 */
	public static Activity currentActivity;
	SharedPreferences preferences;
	/**
	 * One editor shared by onCreate and saveEmojiSupport. Values put on it stay pending until the
	 * next commit or apply, which saves all of them together.
	 */
	SharedPreferences.Editor preferencesEditor;
	ImageButton enableKeyboardButton;
	ImageButton setInputMethodButton;
	RippleView themeRipple, imageClickRipple, previewRipple, settingRipple,
			helpRipple, shareRipple;
	ImageView iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix;
	/**
	 * Shared path where captured or picked photos are written after downscaling. onCreate puts it
	 * on external storage when that is mounted, and in app-private files otherwise.
	 */
	public static File tempPhotoFile;
	Context context;
	RelativeLayout adsLayout, buttonLayout;
	private SliderLayout slider;
	ImageButton previewButton;
	/**
	 * Rows of the popup list, in display order.
	 */
	String menuItems[] = { "Tell your friend", "Rate Us" };
	View importView;
	/**
	 * Inflated once in onCreate, and the view it produces is hidden right away.
	 */
	ViewStub importStub;

	/**
	 * Rotates the bitmap by the EXIF orientation of f. Only 90, 180 and 270 rotate; flips and
	 * other values are left as they are. When the EXIF data cannot be read, the bitmap comes back
	 * unrotated. Example: a 4000x3000 bitmap tagged ROTATE_90 comes back as 3000x4000.
	 */
	public static Bitmap correctOrientation(File f, Bitmap yourSelectedImage) {
		ExifInterface ei;
		try {
			ei = new ExifInterface(f.getAbsolutePath());
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			int rotate = 0;
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}

			if (rotate != 0) {
				int w = yourSelectedImage.getWidth();
				int h = yourSelectedImage.getHeight();

				// Setting pre rotate
				Matrix mtx = new Matrix();
				// The matrix rotates about the origin, and createBitmap moves the result back into
				// the frame, so no pixels are cut off.
				mtx.preRotate(rotate);

				// Rotating Bitmap
				yourSelectedImage = Bitmap.createBitmap(yourSelectedImage, 0, 0,
						w, h, mtx, false);
			}
			// Both return paths give a new mutable ARGB_8888 copy, even when no rotation was
			// applied, so callers can draw on or recycle the result without touching the input.
			yourSelectedImage = yourSelectedImage.copy(Bitmap.Config.ARGB_8888,
					true);

		} catch (IOException e) {
			return yourSelectedImage.copy(Bitmap.Config.ARGB_8888, true);
		}
		return yourSelectedImage;
	}

	/**
	 * Sets up the shared ImageLoader: thread priority 3, one cached size per image in memory,
	 * MD5-derived file names on disk and newest-first task order. Called from each onCreate with
	 * the application context.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Tries the market: scheme first and, if no app handles it, the web store page for the same
	 * package. Any other failure, including a missing app for the web fallback, is caught by the
	 * outer block and shown as a toast.
	 */
	private void openPlayStore(String packageName) {
		try {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// The flags open the store as a separate task that is kept out of this app's back
			// history.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ packageName)));
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Please Install Google Play Store", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Sets emojiSupport to true on KitKat (API 19) and later, stores it under "emojisupport", then
	 * saves with apply when parallel tasks are on and with commit otherwise. It needs
	 * preferencesEditor, so it must run after the editor is created in onCreate.
	 */
	@SuppressLint("NewApi")
	private void saveEmojiSupport() {

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				KeyboardSettings.emojiSupport = true;
			} else {
				KeyboardSettings.emojiSupport = false;
			}
		} catch (Exception e) {
			KeyboardSettings.emojiSupport = false;
		}
		preferencesEditor.putBoolean("emojisupport",
				KeyboardSettings.emojiSupport);
		if (KeyboardSettings.useParallelTasks)
			preferencesEditor.apply();
		else
			preferencesEditor.commit();
	}

	/**
	 * Counts the keyboard as enabled when this package name appears anywhere in the text form of
	 * the enabled input method list.
	 */
	private boolean isKeyboardEnabled() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.getEnabledInputMethodList().toString()
				.contains(getApplicationContext().getPackageName())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the secure DEFAULT_INPUT_METHOD setting, which holds a flattened package/class name.
	 * The keyboard counts as default only when that name parses to exactly the MalayalamKeypad
	 * component of this app.
	 */
	private boolean isKeyboardDefault() {

		String activeInputMethodId = Settings.Secure.getString(
				getApplicationContext().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD);
		ComponentName activeName = ComponentName
				.unflattenFromString(activeInputMethodId);

		ComponentName myName = new ComponentName(getApplicationContext(),
				MalayalamKeypad.class);

		if (myName.equals(activeName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Follows the same launch and toast rules as openPlayStore, but its fallback retries the same
	 * https address without the task flags.
	 */
	private void openDeveloperPage() {
		try {
			Uri uri = Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Please Install Google Play Store", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_malayalam_start);
		context = this;
		
		try {
			// Look up the AdView as a resource and load a request.
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		
		ImageView privacyView = (ImageView) findViewById(R.id.imageView7);
		privacyView.setOnClickListener(new StartingPrivacyClickListener(MalayalamStartingActivity.this));
		adsLayout = (RelativeLayout) findViewById(R.id.adviews);
		buttonLayout = (RelativeLayout) findViewById(R.id.btnView);

		// The ad area shows only when both checks pass, otherwise the setup buttons show.
		// onWindowFocusChanged repeats this test, so returning from system settings updates the
		// screen.
		if (isKeyboardEnabled() && isKeyboardDefault()) {

			adsLayout.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.GONE);
		} else {

			adsLayout.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);
		}

		slider = (SliderLayout) findViewById(R.id.slider);
		// The keys differ only by trailing spaces, which keeps three separate map entries;
		// identical captions would overwrite one another. Because this is a HashMap, the slides
		// need not appear in the order listed.
		HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
		file_maps.put("Malayalam Keyboard", R.drawable.ad1);
		file_maps.put("Malayalam Keyboard ", R.drawable.ad2);
		file_maps.put("Malayalam Keyboard  ", R.drawable.ad3);

		for (String name : file_maps.keySet()) {
			com.daimajia.slider.library.b.g textSliderView = new com.daimajia.slider.library.b.g(
					MalayalamStartingActivity.this);
			textSliderView.a(name).a(file_maps.get(name).intValue())
					.a(com.daimajia.slider.library.b.f.Fit)
					.a(MalayalamStartingActivity.this);
			textSliderView.a(new Bundle());
			textSliderView.g().putString("extra", name);

			slider.a(textSliderView);
		}
		slider.setPresetTransformer(com.daimajia.slider.library.l.Accordion);
		slider.setPresetIndicator(com.daimajia.slider.library.k.Center_Bottom);
		slider.setCustomAnimation(new com.daimajia.slider.library.a.b());
		slider.setDuration(4000);
		slider.setPresetTransformer(com.daimajia.slider.library.l.values()[15]
				.toString());
		slider.a(MalayalamStartingActivity.this);

		// useParallelTasks is switched on from Honeycomb (API 11). It decides whether the
		// dictionary task below uses the thread pool and whether preferences use apply.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			KeyboardSettings.useParallelTasks = true;
		}
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpeg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpeg");
		}
		// The editor is created here, before the screen size writes and saveEmojiSupport use it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferencesEditor = preferences.edit();
		currentActivity = MalayalamStartingActivity.this;	
		
		KeyboardSettings.loadSettings(getApplicationContext());
		initImageLoader(getApplicationContext());

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Screen size in pixels is stored in KeyboardSettings and saved under UtilHs and UtilWs
		// with a blocking commit.
		KeyboardSettings.screenHeight = displayMetrics.heightPixels;
		KeyboardSettings.screenWidth = displayMetrics.widthPixels;

		// Save The Values
		preferencesEditor.putInt("UtilHs", KeyboardSettings.screenHeight);
		preferencesEditor.putInt("UtilWs", KeyboardSettings.screenWidth);
		preferencesEditor.commit();

		enableKeyboardButton = (ImageButton) findViewById(R.id.enablekeyboardbtn);
		setInputMethodButton = (ImageButton) findViewById(R.id.setInputMethodButton);
		enableKeyboardButton.setOnClickListener(MalayalamStartingActivity.this);
		setInputMethodButton.setOnClickListener(MalayalamStartingActivity.this);

		previewButton = (ImageButton) findViewById(R.id.btnpreview);
		previewButton.setOnClickListener(MalayalamStartingActivity.this);

		themeRipple = (RippleView) findViewById(R.id.themeClick);
		imageClickRipple = (RippleView) findViewById(R.id.ImageClick);
		previewRipple = (RippleView) findViewById(R.id.previewClick);
		settingRipple = (RippleView) findViewById(R.id.settingClick);
		helpRipple = (RippleView) findViewById(R.id.helpClick);
		shareRipple = (RippleView) findViewById(R.id.shareClick);

		themeRipple.setOnClickListener(MalayalamStartingActivity.this);
		imageClickRipple.setOnClickListener(MalayalamStartingActivity.this);
		previewRipple.setOnClickListener(MalayalamStartingActivity.this);
		settingRipple.setOnClickListener(MalayalamStartingActivity.this);
		helpRipple.setOnClickListener(MalayalamStartingActivity.this);
		shareRipple.setOnClickListener(MalayalamStartingActivity.this);

		iconOne = (ImageView) findViewById(R.id.imageView1);
		iconTwo = (ImageView) findViewById(R.id.imageView2);
		iconThree = (ImageView) findViewById(R.id.imageView3);
		iconFour = (ImageView) findViewById(R.id.imageView4);
		iconFive = (ImageView) findViewById(R.id.imageView5);
		iconSix = (ImageView) findViewById(R.id.imageView6);

		// Skipped when dictionaryLoaded is already true. In parallel mode the task runs on the
		// thread pool instead of waiting behind other serial AsyncTasks.
		if (!KeyboardSettings.dictionaryLoaded) {
			DictionaryLoadTask dictLoad = new DictionaryLoadTask(
					MalayalamStartingActivity.this);
			if (KeyboardSettings.useParallelTasks)
				dictLoad.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
			else
				dictLoad.execute("load");
		}
		// A default background is written only when keyboard_image.png is missing from the app's
		// files, so an existing file is kept.
		File customBg = new File(getFilesDir() + "/keyboard_image.png");
		if (!customBg.exists()) {

			try {

				// Opens and closes the first file listed under background/ once, so that an
				// unreadable asset raises IOException before any decoding. The same first entry is
				// used by every later open.
				getAssets()
						.open("background/"
								+ getAssets().list("background")[0]).close();

				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the image size into options, so that
				// calculateSampleSize can choose a reduction for screen width by keyboard_height.
				options.inJustDecodeBounds = true;
				InputStream boundsStream = getAssets().open(
						"background/" + getAssets().list("background")[0]);
				BitmapFactory.decodeStream(boundsStream, new Rect(0, 0, 0, 0), options);
				boundsStream.close();

				options.inSampleSize = KeyboardSettings.calculateSampleSize(
						options,
						KeyboardSettings.screenWidth,
						(int) getResources().getDimension(
								R.dimen.keyboard_height));

				options.inJustDecodeBounds = false;

				InputStream imageStream = getAssets().open(
						"background/" + getAssets().list("background")[0]);
				// The subsampled image is stretched to exactly screen width by keyboard height,
				// ignoring aspect ratio, then saved as PNG at quality 100. For example, with a
				// 1080-pixel-wide screen and a 250-pixel keyboard height, the file is 1080x250.
				Bitmap bgimage = Bitmap.createScaledBitmap(
						BitmapFactory.decodeStream(imageStream,
								new Rect(0, 0, 0, 0), options),
						KeyboardSettings.screenWidth,
						(int) getResources()
								.getDimension(R.dimen.keyboard_height), false);
				imageStream.close();

				FileOutputStream bgStream = new FileOutputStream(customBg);
				bgimage.compress(Bitmap.CompressFormat.PNG, 100, bgStream);
				bgStream.close();
			} catch (IOException e) {

				// Error Handling
				Toast.makeText(getApplicationContext(), "Exception",
						Toast.LENGTH_LONG).show();
			}
		}

		
		

		importStub = (ViewStub) findViewById(R.id.stub_import);

		// A ViewStub can be inflated only once, so its view is created here and then hidden.
		importView = importStub.inflate();

		
		importView.setVisibility(View.GONE);
		
		// Runs last because it commits through the same shared editor.
		saveEmojiSupport();
	
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (isKeyboardEnabled()) {
			enableKeyboardButton
					.setBackgroundResource(R.drawable.enable_key_unpress_disable);
			enableKeyboardButton.setClickable(false);
		} else {
			enableKeyboardButton.setBackgroundResource(R.drawable.enable_btn_xml);
			enableKeyboardButton.setClickable(true);
		}
		if (isKeyboardEnabled() && isKeyboardDefault()) {
			adsLayout.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.GONE);
		} else {
			adsLayout.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Appends each line of the asset to KeyboardSettings.words. An IOException stops reading
	 * silently and keeps the lines read so far. Calling it twice adds every entry twice.
	 */
	public void loadDictionary() {
		InputStream inputStream;
		try {

			inputStream = getAssets().open("gujaratidictionary.txt");

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));

			String line = null;

			while ((line = reader.readLine()) != null) {

				KeyboardSettings.words.add(line);

			}

			reader.close();
		} catch (IOException e) {}

		
	}

	/**
	 * Builds a focusable popup from menuItems, anchored under previewButton and shifted by popup_x
	 * and popup_y. The item listener gets this activity, the context and the popup.
	 */
	@SuppressLint("NewApi")
	public void showPopupMenu(Context context, ImageButton button) {

		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View popupView = inflater
				.inflate(R.layout.malayalam_popup, null);

		ListView listView = (ListView) popupView.findViewById(R.id.listView1);

		ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),
				R.layout.malayalam_menu_list_items, R.id.textdata, menuItems);
		listView.setAdapter(adapter);

		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAsDropDown(previewButton,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));

		listView.setOnItemClickListener(new StartingShareItemClickListener(MalayalamStartingActivity.this,context,popupWindow));
	}

	@Override
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void onClick(View v) {

		// One handler serves every view registered in onCreate, and each branch is chosen by view
		// id.
		switch (v.getId()) {
	
			case R.id.themeClick:

				Intent gototheme = new Intent(getApplicationContext(),
						ApplyKeypadTheme.class);

				gototheme.putExtra("flgbool", false);

				// Starts the theme screen with request code 6 and the extra flgbool set to false.
				startActivityForResult(gototheme, 6);
				break;

			case R.id.ImageClick:
				showImageSourceDialog();
				break;
			// The preview opens only when this keyboard is the default input method. Otherwise a
			// toast asks the user to set it.
			case R.id.previewClick:
	
				Intent intent = new Intent(MalayalamStartingActivity.this,
						MalayalamPreviewActivity.class);
				intent.putExtra("previewflg", true);
	
				if (isKeyboardDefault()) {
	
					startActivity(intent);
	
				} else {
	
					Toast.makeText(getApplicationContext(), "Please Set Keyboard!",
							Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.settingClick:
	
				Intent getsetting = new Intent(getApplicationContext(),
						KeyboardSettingActivity.class);
				getsetting.putExtra("backflg", false);
	
				startActivity(getsetting);
				break;
			case R.id.helpClick:
				startActivity(new Intent(getApplicationContext(),
						MalayalamShowCaseActivity.class));
				break;
			case R.id.shareClick:
				openDeveloperPage();
				break;
			// Opens the system input method settings. The button state is refreshed in
			// onWindowFocusChanged when this screen regains focus.
			case R.id.enablekeyboardbtn:
				try {
					Intent intents = new Intent(
							Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivityForResult(intents, 5530);
				} catch (Exception e) {
	
				}
	
				break;
			case R.id.setInputMethodButton:
				// selectInputMethod
	
				try {
					InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (ims != null) {
						// Shows the system picker, where the user chooses the active keyboard.
						ims.showInputMethodPicker();
					} else {
						Toast.makeText(getApplicationContext(), "Error",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
	
				}
	
				break;
			case R.id.btnpreview:
				showPopupMenu(getApplicationContext(), previewButton);
				break;
			default:
				break;
		}
	
	}

	/**
	 * Passes the three labels, in this order, to the list view. The item listener receives the
	 * same array and the view object, so the positions of the labels must stay in step with it.
	 */
	private void showImageSourceDialog() {
		final String[] items = new String[] { "Take Photo",
				"Choose from Gallery", "Cancel" };
		com.gc.materialdesign.views.k dialog = new com.gc.materialdesign.views.k(

		MalayalamStartingActivity.this, items);
		dialog.c("Select Photo!")
				.a(getResources().getColor(R.color.primary_progress_color))
				.a("a")
				.b("b")
				.show();
		dialog.setOnDismissListener(new StartingDismissListener(MalayalamStartingActivity.this));
		dialog.a(new PhotoSourceItemClickListener(MalayalamStartingActivity.this,items, dialog));
		
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK is handled, so cancelled captures, picks or crops do nothing. Requests 3
		// and 4 both write their result to tempPhotoFile and then open the crop screen with
		// request 7.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {

			// Camera result: decodes tempPhotoFile twice, first for bounds only, then with a
			// sample size that fits screen width by screen height minus 100 pixels.
			case 3:
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(
							MalayalamStartingActivity.tempPhotoFile
									.getAbsolutePath(), options);

					// Calculate inSampleSize
					options.inSampleSize = KeyboardSettings.calculateSampleSize(
							options, KeyboardSettings.screenWidth,
							KeyboardSettings.screenHeight - 100);

					// Decode bitmap with inSampleSize set
					options.inJustDecodeBounds = false;
					Bitmap bm = BitmapFactory.decodeFile(
							MalayalamStartingActivity.tempPhotoFile
									.getAbsolutePath(), options);
					Bitmap bitmap = MalayalamStartingActivity.correctOrientation(
							MalayalamStartingActivity.tempPhotoFile, bm);

					// Overwrites the same file that was just read, as JPEG at quality 100.
					FileOutputStream ostream = new FileOutputStream(
							MalayalamStartingActivity.tempPhotoFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				// This sits outside the try, so the crop screen opens even when processing threw.
				Intent i = new Intent(MalayalamStartingActivity.this,
						MalayalamPhotoCropActivity.class);
				startActivityForResult(i, 7);

				break;
			case 4:
				// Gallery result: getImagePath is tried first, and getImagePathFallback only if
				// the first throws. If both fail, mediapath stays null, the next block fails and
				// is logged, and the crop screen still opens.
				Uri targetUri = data.getData();
				String mediapath = null;
				try {

					mediapath = KeyboardSettings.getImagePath(getApplicationContext(),
							targetUri);

				} catch (Exception e) {
					try {
						mediapath = KeyboardSettings.getImagePathFallback(getApplicationContext(),
								targetUri);
					} catch (Exception e1) {
						Toast.makeText(getApplicationContext(),
								"Load Image failed.try again", Toast.LENGTH_LONG)
								.show();
					}
				}
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(mediapath, options);

					// Calculate inSampleSize
					options.inSampleSize = KeyboardSettings.calculateSampleSize(
							options, KeyboardSettings.screenWidth,
							KeyboardSettings.screenHeight - 100);

					// Decode bitmap with inSampleSize set
					options.inJustDecodeBounds = false;
					Bitmap bm = BitmapFactory.decodeFile(mediapath, options);
					Bitmap bitmap = MalayalamStartingActivity.correctOrientation(
							new File(mediapath), bm);

					FileOutputStream ostream = new FileOutputStream(
							MalayalamStartingActivity.tempPhotoFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent in1 = new Intent(MalayalamStartingActivity.this,
						MalayalamPhotoCropActivity.class);
				startActivityForResult(in1, 7);
				break;
			// Request 7 means the crop screen finished with RESULT_OK.
			case 7:
				Toast.makeText(MalayalamStartingActivity.this,
						"Keyboard Background Set", 5000).show();
			default:
				break;
			}

		}
	}

	@Override
	public void a(com.daimajia.slider.library.b.a_2 slider) {
		// Opens the store listing for this app's own package.
		openPlayStore(getPackageName());
	}

	/**
	 * These three callbacks have empty bodies, so the events they receive have no effect.
	 */
	@Override
	public void a(int position, float offset, int offsetPixels) {

	}

	@Override
	public void b(int state) {
		
		
	}

	@Override
	public void a(int position) {

	}

}
