/*
 * Lets the user place a photo, read from MalayalamStartingActivity.tempPhotoFile, behind a fixed
 * full-width crop band as tall as the keyboard, then saves the band's pixels in the background.
 * onCreate loads the photo into the image view, attaches PhotoCropTouchListener, and sets a
 * full-screen overlay bitmap with a transparent hole at cropRect as the content background. Save
 * copies the image view's drawing cache, cuts out cropRect and passes the result to ImageSaveTask.
 * Banner and interstitial ads load with failures ignored, and the interstitial is shown on back
 * only if it has loaded.
 */
package com.lanvebex.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MalayalamPhotoCropActivity extends Activity implements View.OnClickListener{

	ImageView imageView;
	LinearLayout contentLayout;
	RectF cropRect;
	
    float startRotation = 0;
    float[] matrixValues = null;
    float scale = 1, rotation = 0;
    
	Matrix savedMatrix = new Matrix();
	Matrix matrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	
	ImageButton previewButton ;
	
	/**
	 * Three distinct markers for the gesture state; mode begins as modeDrag.
	 */
	int modeNone = 5;
	int modeDrag = 6;
	int modeZoom = 7;
	int mode =  modeDrag;

	InterstitialAd interstitialAd ;
	
	/**
	 * Distance between the first two pointers; e.g. (0,0) and (3,4) give 5. The event must carry
	 * at least two pointers.
	 */
	public static float spacing(MotionEvent event) 
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Writes the centre of the first two pointers into point; e.g. (0,0) and (4,2) give (2,1).
	 */
	public static void midPoint(PointF point, MotionEvent event) 
	{
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	/**
	 * Angle in degrees of the line from pointer 1 to pointer 0, within -180..180; e.g. dx=1, dy=1
	 * gives 45.
	 */
	public static float rotation(MotionEvent event) 
	{
	       double delta_x = (event.getX(0) - event.getX(1));
	       double delta_y = (event.getY(0) - event.getY(1));
	       double radians = Math.atan2(delta_y, delta_x);
	       return (float) Math.toDegrees(radians);
	   }
	/**
	 * Built when the activity is constructed and attached to the image in onCreate.
	 */
	public View.OnTouchListener touchListener = new PhotoCropTouchListener(this);
	
    String [] menuItems = {"Tell your friend", "Rate Us"};
	/**
	 * Shows a focusable drop-down list under menuButton, offset by the popup_x and popup_y
	 * dimensions; the item listener receives the window along with the context.
	 */
	@SuppressLint("NewApi")
	public void showMenuPopup(Context context,ImageButton menuButton) {
		
		LayoutInflater layoutInflater 
        = (LayoutInflater)getApplicationContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View popupView = layoutInflater.inflate(R.layout.malayalam_popup, null);  
		ListView lv =(ListView)popupView.findViewById(R.id.listView1);  
		lv.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R.layout.malayalam_menu_list_items, R.id.textdata,menuItems));  

		final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setAnimationStyle(R.style.PauseDialogAnimation);
		pw.showAsDropDown(menuButton,(int)getResources().getDimension(R.dimen.popup_x), (int)getResources().getDimension(R.dimen.popup_y));
		
		lv.setOnItemClickListener(new PhotoCropShareItemClickListener(this,context,pw));
	}
	/**
	 * Shows the interstitial only if it has loaded; if it was never created, the resulting
	 * exception is swallowed, and the activity still goes back normally.
	 */
	@Override
	public void onBackPressed() {
		try{
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}catch(Exception e){}
		super.onBackPressed();
	}
    @SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_btn:
			// The cache is copied before it is disabled, because disabling the drawing cache
			// releases the cached bitmap.
			imageView.setDrawingCacheEnabled(true);
			
			Bitmap originalBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
			imageView.setDrawingCacheEnabled(false);
			
			// Cuts the band in image-view coordinates, less 20 dp at the bottom; e.g. cropRect
			// 0,600 to 1080,900 with dpToPx returning 60 gives a 1080x240 bitmap. The band must
			// lie inside the cached bitmap or createBitmap throws.
			originalBitmap = Bitmap.createBitmap(originalBitmap, (int)cropRect.left, (int)cropRect.top, (int)(cropRect.right - cropRect.left), (int)(cropRect.bottom - cropRect.top)-KeyboardSettings.dpToPx(getApplicationContext(), 20));
			// useParallelTasks runs saving on the parallel executor; otherwise the default serial
			// execute() is used.
			if(KeyboardSettings.useParallelTasks){
				new ImageSaveTask(this, originalBitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new ImageSaveTask(this, originalBitmap).execute();
			}
			break;
		// Cancel goes through onBackPressed, so it too can show the interstitial.
		case R.id.cancel_btn:
			onBackPressed();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.malayalam_activity_photocrop);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();  
			AdView admobBanner = (AdView)findViewById(R.id.adView);   
		admobBanner.loadAd(adRequest);	}
		catch(Exception e)
		{}
		try
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.malayalam_keybpad_full));
			AdRequest adRequest = new AdRequest.Builder().build();  
			interstitialAd.loadAd(adRequest);
		}catch(Exception e){}
		

		// decodeFile returns null when the file cannot be decoded, and the image view then shows
		// nothing.
		Bitmap bitmap = BitmapFactory.decodeFile(MalayalamStartingActivity.tempPhotoFile.getAbsolutePath());

		imageView = (ImageView) findViewById(R.id.imageView1);
		imageView.setImageBitmap(bitmap);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();

		imageView.setOnTouchListener(touchListener);
		// The crop band is the keyboard's height.
		int keyboardHeight = (int) getResources().getDimension(R.dimen.keyboard_height);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int displayHeight = metrics.heightPixels;
		int displayWidth = metrics.widthPixels;
		
		ImageButton bckbtn =(ImageButton)findViewById(R.id.BackButton);
		bckbtn.setOnClickListener(new PhotoCropBackClickListener(this));


		Bitmap overlay =null;
		// The KeyboardSettings screen size is used when both sides are positive; display metrics
		// are the fallback if that size is not positive or the bitmap cannot be made. In each case
		// cropRect is a full-width band of keyboardHeight centred vertically; e.g. height 1920
		// with keyboard 600 gives top 660 and bottom 1260.
		if (KeyboardSettings.screenWidth > 0 && KeyboardSettings.screenHeight > 0) {
			try{
				overlay = Bitmap.createBitmap(KeyboardSettings.screenWidth, KeyboardSettings.screenHeight, Bitmap.Config.ARGB_8888);
				cropRect = new RectF(0, (KeyboardSettings.screenHeight / 2) - (keyboardHeight / 2), KeyboardSettings.screenWidth, (KeyboardSettings.screenHeight / 2) + (keyboardHeight / 2));
			}catch(Exception e){
				overlay = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
				cropRect = new RectF(0, (displayHeight / 2) - (keyboardHeight / 2), displayWidth, (displayHeight / 2) + (keyboardHeight / 2));
			}
		}
		else{
			overlay = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
			cropRect = new RectF(0, (displayHeight / 2) - (keyboardHeight / 2), displayWidth, (displayHeight / 2) + (keyboardHeight / 2));
		}
		
		Canvas canvas = new Canvas(overlay);

		Bitmap BGbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.main_bg);

		// The background is scaled to the display metrics, not to the overlay's own size.
		canvas.drawBitmap(Bitmap.createScaledBitmap(BGbitmap, displayWidth, displayHeight, false), 0, 0, null);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		// Punch a transparent window for the crop area
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(cropRect, paint);

		canvas.drawRoundRect(cropRect, 3, 3, paint);
		paint.setXfermode(null);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		// A 3 px black stroke is centred on the band's edges, so it lies half inside the
		// transparent hole.
		paint.setStrokeWidth(3);
		canvas.drawRect(cropRect, paint);
		
		contentLayout = (LinearLayout) findViewById(R.id.rl_content);
		// The overlay with its cleared band becomes the content layout's background.
		contentLayout.setBackgroundDrawable(new BitmapDrawable(overlay));
		ImageButton save = (ImageButton) findViewById(R.id.save_btn);
		save.setOnClickListener(this);

		ImageButton cancel = (ImageButton) findViewById(R.id.cancel_btn);
		cancel.setOnClickListener(this);

		previewButton = (ImageButton) findViewById(R.id.btnpreview);
		previewButton.setOnClickListener(new PhotoCropSaveClickListener(this));
	}
}
