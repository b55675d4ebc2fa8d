/*
 * Fetches the app configuration from the server, stores it as one JSON string under CACHE_KEY, and
 * serves single settings from that store. Each getter parses the stored JSON again. When the model
 * is null or a value is null or empty, the getter returns a fixed default, so getters work before
 * any fetch has succeeded. No copy is kept in memory: saveDb and the getters share state only
 * through the key-value store.
 */
package com.velrelio.qiqu.manager;

import android.content.Context;
import android.text.TextUtils;

import com.velrelio.qiqu.model.AppConfigModel;

import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.JsonUtil;
import app.util.KeyValueStore;

public class AppConfigManager {

    public static final String CACHE_KEY = "AppConfigManager";

    /**
     * The holder class creates the single instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final AppConfigManager INSTANCE = new AppConfigManager();
    }

    public static AppConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public interface ConfigCallBack {
        void configSuccess();

        void configFail(String error);

    }

    public void getAppConfig(Context context) {
        getAppConfig(context, null);
    }

    /**
     * The callback may be null. On success the model is saved before it is notified, so a read
     * made inside configSuccess sees the new values.
     */
    public void getAppConfig(Context context, ConfigCallBack callBack) {

        // The failure code is dropped and only the message reaches configFail. Nothing is stored
        // on failure, so earlier cached values stay in use.
        NetworkRequests.postJson("https://api.example/app/appConfig", context, AppConfigModel.class, new SuccessCallback<AppConfigModel>() {
            @Override
            public void onFail(int failCode, String failMsg) {
                if (callBack != null) {
                    callBack.configFail(failMsg);
                }
            }

            @Override
            public void onSuccess(AppConfigModel appConfigModel, String msg) {
                AppConfigManager.getInstance().saveDb(appConfigModel);

                if (callBack != null) {
                    callBack.configSuccess();
                }
            }
        });
    }


    /**
     * Replaces the whole stored JSON. Fields that are missing or null in the new model are not
     * merged from the old one.
     */
    public void saveDb(AppConfigModel appConfigModel) {

        KeyValueStore.put(CACHE_KEY, JsonUtil.getInstance().toJson(appConfigModel));


    }

    /**
     * With nothing stored, it returns a fresh model instead of parsing, so callers get a non-null
     * object on this path.
     */
    private AppConfigModel getInfo() {
        String json = KeyValueStore.get(CACHE_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return new AppConfigModel();
        } else {
            return JsonUtil.getInstance().fromJson(json, AppConfigModel.class);
        }
    }

    /**
     * A null model, or a null or empty qq field, returns the fixed default instead.
     */
    public String getLinkQQ() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getQq())) {
            return cacheModel.getQq();
        }

        return "123456789";
    }

    public String getGameUrl() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getGameUrl())) {
            return cacheModel.getGameUrl();
        }

        return "https://www.baidu.com/";
    }

    /**
     * The ad ids below follow the same rule, each checked against its own field.
     */
    public String getBytedanceAdAppid() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getBytedance_ad_appid())) {
            return cacheModel.getBytedance_ad_appid();
        }

        return "YOUR_BYTEDANCE_APP_ID";
    }

    public String getBytedanceAdSplash() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getBytedance_ad_Splash())) {
            return cacheModel.getBytedance_ad_Splash();
        }

        return "YOUR_SPLASH_CODE_ID";
    }

    public String getBytedanceAdBanner() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getBytedance_ad_Banner())) {
            return cacheModel.getBytedance_ad_Banner();
        }

        return "YOUR_BANNER_CODE_ID";
    }

    public String getBytedanceAdJiliVideo() {
        AppConfigModel cacheModel = getInfo();

        if (cacheModel != null && !TextUtils.isEmpty(cacheModel.getBytedance_ad_jiliVideo())) {
            return cacheModel.getBytedance_ad_jiliVideo();
        }

        return "YOUR_REWARD_VIDEO_CODE_ID";
    }

}
