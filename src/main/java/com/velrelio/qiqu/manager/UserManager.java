/*
 * Keeps the user's profile as JSON under the key UserManager in KeyValueStore and treats a
 * non-empty Authorization value as being logged in. getUserModel checks login first, so reading
 * the profile while logged out clears both keys and returns a blank UserModel.
 */
package com.velrelio.qiqu.manager;

import android.text.TextUtils;

import com.velrelio.qiqu.model.UserModel;

import app.util.JsonUtil;
import app.util.KeyValueStore;

/**
 * 用户管理类
 */

public class UserManager {

    public final static String PreferenceKey = "UserManager";

    /**
     * 清除数据
     */
    public void clearData() {
        KeyValueStore.remove(new String[]{PreferenceKey, "Authorization"});
    }


    /**
     * 是否登录
     *
     * @return false表示未登录
     */
    public boolean isLogin() {
        // A missing or empty token also wipes the saved profile, so every isLogin call that finds
        // no token changes stored data.
        String token = KeyValueStore.getString("Authorization", "");
        if (TextUtils.isEmpty(token)) {
            clearData();
            return false;
        }
        return true;
    }

    /**
     * 保存用户信息
     */
    public void saveDb(UserModel userModel) {
        KeyValueStore.putString(PreferenceKey, JsonUtil.getInstance().toJson(userModel));
    }

    /**
     * 获取持久化用户信息
     */
    public UserModel getUserModel() {
        String json = KeyValueStore.getString(PreferenceKey, "");
        UserModel userModel = null;
        // Returns a new UserModel rather than null when logged out or when nothing is saved.
        if (!isLogin() || TextUtils.isEmpty(json)) {
            userModel = new UserModel();
        } else {
            return JsonUtil.getInstance().fromJson(json, UserModel.class);
        }
        return userModel;
    }

    /**
     * 设置是否已认证
     */
    public void setIsVerified(boolean isVerified) {
        // Reads, changes and writes back. When logged out, this saves a blank model with only this
        // flag set, and getUserModel keeps returning a blank one until a token is stored.
        UserModel userModel = getUserModel();
        userModel.setIsVerified(isVerified);
        saveDb(userModel);
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    public static class SingletonHolder {
        public static final UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return UserManager.SingletonHolder.INSTANCE;
    }

}
