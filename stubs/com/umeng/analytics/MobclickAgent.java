// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry serves: a plain stand-in
// with the calls the app makes; it records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
