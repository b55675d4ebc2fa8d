// Stand-in for LogUtils (com.apkfuns.logutils), which no registry serves: only what the app calls, handing on
// to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
