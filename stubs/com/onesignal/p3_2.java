// Stand-in for the push SDK's preferences reader, over Android's SharedPreferences.
package com.onesignal;

import android.content.Context;

public class p3_2 {
    public static final String a = "OneSignal";

    /** The application context, set once by the app. */
    public static Context context;

    public static String f(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
