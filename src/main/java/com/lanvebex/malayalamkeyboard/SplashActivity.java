/*
 * Splash screen that starts loading an AdMob interstitial and uses a Handler to schedule a
 * SplashStartRunnable after 5000 ms. It also records in KeyboardSettings whether the device runs
 * API 19 or newer. Pressing back or destroying the activity removes the pending task, so the
 * runnable does not run once the user has left this splash.
 */
package com.lanvebex.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {
    /*
    * Interstitial Ad
    * */
    InterstitialAd interstitialAd;
    boolean backPressed;
    Handler handler;
    final int delayMillis = 5000;//milliseconds
    Runnable timeoutTask;
    @SuppressLint("NewApi")
    private void initTransparencyFlag() {

        try {
            // KITKAT is API level 19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                KeyboardSettings.isApi19OrAbove = true;
            } else {
                KeyboardSettings.isApi19OrAbove = false;
            }
        }catch (Exception e){
            KeyboardSettings.isApi19OrAbove = false;
        }

    }

    @Override
    public void onBackPressed() {
        /*
        * Cancel the pending start task
        * */
        try{
            handler.removeCallbacks(timeoutTask);
        }catch(Exception e){

        }
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

            /*
            * Initialize the admob
            * for Interstitial Ad
            * */
            try {
                // Ad setup failures are caught so that the start task is still scheduled below.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.malayalam_keybpad_full));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {

            }


        handler = new Handler();
        // timeoutTask is assigned inside the call so that onBackPressed and onDestroy remove this
        // exact runnable.
        handler.postDelayed(timeoutTask= new SplashStartRunnable(SplashActivity.this), delayMillis);
        initTransparencyFlag();
    }

    @Override
    protected void onDestroy() {
        // A splash recreated on rotation posts its own task, so this instance's one is removed.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
