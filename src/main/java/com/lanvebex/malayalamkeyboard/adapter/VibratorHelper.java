package com.lanvebex.malayalamkeyboard.adapter;

import android.os.Vibrator;

import com.lanvebex.malayalamkeyboard.KeyboardSettings;

import java.lang.reflect.Method;

public class VibratorHelper {

    /**
     * The constructor is private, so this is the only instance.
     */
    private static final VibratorHelper instance = new VibratorHelper();
    private static final Method hasVibratorMethod = KeyboardSettings.findMethod(Vibrator.class, "hasVibrator");
    private Vibrator vibrator;

    private VibratorHelper() {
    }

    /**
     * Timeout is in milliseconds.
     */
    public void vibrate(long timeout) {
        this.vibrator.vibrate(timeout);
    }
}
