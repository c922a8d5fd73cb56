/*
 * Plays a short tutorial on long-pressing a key. A hint message with the text "Long press on
 * Key!!" appears and a hand image slides in. Three delayed tasks then run 1.5 s, 3 s and 4 s after
 * creation, and each one receives the image views it works on. The OK button's listener is a
 * separate class that is given this activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class MalayalamShowCaseActivity extends Activity {

	public static MalayalamShowCaseActivity currentInstance = null;
	AnimationDrawable longPressAnimation;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while the tutorial plays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.showcase_popupview);
		

		// If the banner ad fails, the error is ignored so the animation still runs.
		try {
			// Look up the AdView as a resource and load a request.
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new ShowCaseCloseClickListener(
				MalayalamShowCaseActivity.this));
		com.gc.materialdesign.b.e ms = new com.gc.materialdesign.b.e(MalayalamShowCaseActivity.this, "Long press on Key!!");
		ms.show();

		final ImageView textImage;

		final ImageView handImage;

		final ImageView popupImage;
		final ImageView handpopupImage;
		final ImageView longPressImage;

		textImage = (ImageView) findViewById(R.id.iv_text);

		handImage = (ImageView) findViewById(R.id.img_hand);

		popupImage = (ImageView) findViewById(R.id.img_popup);

		handpopupImage = (ImageView) findViewById(R.id.img_handpop);
		longPressImage = (ImageView) findViewById(R.id.img_longpress);

		// The frame animation is set as the background first, so getBackground below returns an
		// AnimationDrawable. With any other drawable type, that cast would throw.
		longPressImage.setBackgroundResource(R.anim.longpressanimation);

		Animation animation = AnimationUtils.loadAnimation(
				MalayalamShowCaseActivity.this, R.anim.hand_come);

		handImage.startAnimation(animation);

		longPressAnimation = (AnimationDrawable) longPressImage.getBackground();

		// All three delays count from this point in onCreate, not from each other: 1500, 3000 and
		// 4000 ms. Each new Handler posts to the main thread, because it is created here.
		new Handler().postDelayed(new ShowCaseFirstAnimationTask(MalayalamShowCaseActivity.this, longPressImage, popupImage),1500);

		new Handler().postDelayed(new ShowCaseHandAnimationTask(MalayalamShowCaseActivity.this, handImage, longPressImage, handpopupImage), 3000);

		new Handler().postDelayed(new ShowCaseImageSwapTask(MalayalamShowCaseActivity.this, popupImage, textImage),4000);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
