package com.velrelio.qiqu.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once (App.onCreate) with the app id from the app config and hands out its
 * TTAdManager.
 */
public class TTAdManagerHolder {

    public static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later calls do nothing. The app id is read only at this point, so a changed config
        // reaches the SDK only in a new process.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(AppConfigManager.getInstance().getBytedanceAdAppid())
                    .build());
            sInit = true;
        }
    }
}
