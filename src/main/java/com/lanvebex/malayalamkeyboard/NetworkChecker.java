/*
 * Reports whether the device has an available, connected active network through
 * ConnectivityManager. getInstance hands out one shared instance and records the passed context in
 * a static field; checkConnectivity uses the context passed to it instead.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker  {

    private static NetworkChecker instance  =new  NetworkChecker();
    ConnectivityManager connectivityManager;
    boolean connected = false;
    static Context appContext;
    public static  NetworkChecker getInstance(Context c){
        appContext = c;

        return instance;
    }
    public boolean checkConnectivity(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means no active network, giving false.
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // After an exception, the result of the last check is returned, or false if none
        // succeeded.
        return connected;
    }
}
