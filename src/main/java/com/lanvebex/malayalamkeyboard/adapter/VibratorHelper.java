/*
 * Wraps the system Vibrator in one shared instance. Each getInstance call fetches the service
 * again from the given Context before returning that instance, and vibrate then runs the motor for
 * the given number of milliseconds.
 */
package com.lanvebex.malayalamkeyboard.adapter;

import android.content.Context;
import android.os.Vibrator;

import com.lanvebex.malayalamkeyboard.KeyboardSettings;

import java.lang.reflect.Method;

public class VibratorHelper {

    private static final VibratorHelper instance = new VibratorHelper();
    private static final Method hasVibratorMethod = KeyboardSettings.findMethod(Vibrator.class, "hasVibrator");
    private Vibrator vibrator;

    private VibratorHelper() {
    }

    public static VibratorHelper getInstance(Context context) {
        // Overwrites the shared field, so the Context from the latest call supplies the vibrator.
        instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return instance;
    }

    public void vibrate(long timeout) {
        this.vibrator.vibrate(timeout);
    }
}
