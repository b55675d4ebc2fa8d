/*
 * Sends signed POST requests and turns the server's encrypted JSON replies into typed objects or
 * lists. Headers carry the stored IP, the device IMEI and a token. The parameters' JSON is
 * AES-encrypted into sign, and the body holds only sign, nonce and timestamp, so the parameters
 * travel only inside sign. A reply with code 200 and success true has data.encrydata decrypted and
 * parsed with JsonUtil. Other codes reach onFail, with 401 first clearing the user and returning
 * to login. Transport errors go through handleError.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.utils.encryption.AESUtil;

import app.callback2.FailCallback;
import app.callback2.ListCallback;
import app.callback2.SuccessCallback;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.KeyValueStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequests {
    /**
     * Params are null, so jsonStr stays empty and the sign covers an empty string.
     */
    public static <T> void postJson(String url, Context context, Class<T> classOfT, SuccessCallback<T> callback) {
        postEncrypted(null, url, context, classOfT, callback);
    }

    public static <T> void postJsonSimple(String url, Context context, Class<T> classOfT, ListCallback<T> callback) {
        postEncryptedSimple(null, url, context, classOfT, callback);
    }

    public static <T> void postEncrypted(Map<String, Object> params, String url, Context context, Class<T> classOfT, SuccessCallback<T> callback) {
        HttpHeaders httpHeaders = new HttpHeaders();
        String ip = KeyValueStore.getString("IP", "");
        httpHeaders.put("ip", ip);
        httpHeaders.put("imei", AppUtils.getImei(context));
        // The stored token wins; the in-memory AppConfig.authToken is used only when none is
        // stored, and with neither no Authorization header is sent.
        String token = KeyValueStore.getString("Authorization", "");
        if (!TextUtils.isEmpty(token)) {
            httpHeaders.put("Authorization", token);
        } else if (!TextUtils.isEmpty(AppConfig.authToken)) {
            httpHeaders.put("Authorization", AppConfig.authToken);
        }
        String jsonStr = "";
        if (params != null) {
            jsonStr = JsonUtil.getInstance().toJson(params);
        }
        LogUtils.i("mira-jsonStr=" + jsonStr);
        // Milliseconds since the epoch; timestamp and the 32-character nonce go into both the
        // headers and the body.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = AppUtils.getRandomString(32);
        String sign = AESUtil.encryptString2Base64(jsonStr);
        httpHeaders.put("sign", sign);
        httpHeaders.put("nonce", nonce);
        httpHeaders.put("timestamp", timestamp);
        //请求到服务器
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("nonce", nonce);
            jsonObject.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging with the context lets OkGo cancel these requests by that context.
        OkGo.<String>post(url).headers(httpHeaders).tag(context).upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The login reply hands the token over in its Authorization header.
                    String authorization = response.headers().get("Authorization");
                    if (!TextUtils.isEmpty(authorization)) {
                        // Only the in-memory field is updated, not KeyValueStore, so a stored
                        // token still takes precedence on the next request.
                        AppConfig.authToken = authorization;
                    }
                    // A null body becomes the text "null", which fails to parse, and the catch
                    // turns it into onFail(-99).
                    String resultStr = String.valueOf(response.body());
                    LogUtils.i("mira-----response=" + resultStr);
                    JSONObject object = new JSONObject(resultStr);
                    // A missing code gives -1 and a missing success gives false, so an incomplete
                    // reply takes the failure branch.
                    int code = object.optInt("code", -1);
                    boolean success = object.optBoolean("success", false);
                    String data = object.optString("data", "");
                    String message = object.optString("message", "");
                    if (code == 200 && success) {
                        // An absent data gives "" and a JSON null gives the text "null"; both lead
                        // to onSuccess with a null object.
                        if (!TextUtils.isEmpty(data) && data != null && !data.equals("null")) {
                            JSONObject dataObj = new JSONObject(data);
                            String encrydata = dataObj.optString("encrydata");
                            String decryptData = AESUtil.decryptBase642String(encrydata);
                            LogUtils.i("mira-url=" + url + " data=\n" + decryptData);
                            T t = JsonUtil.getInstance().fromJson(decryptData, classOfT);
                            callback.onSuccess(t, message);
                        } else {
                            callback.onSuccess(null, message);
                        }
                    } else {
                        // On 401 the logout runs before onFail, so the callback fires after the
                        // user data is cleared.
                        handleUnauthorized(context, code);
                        LogUtils.i("mira-----=onFail()=" + message + "=code=" + code);
                        callback.onFail(code, message);
                    }
                } catch (Exception e) {
                    LogUtils.i("mira-----=e.getMessage()=" + e.getMessage());
                    // -99 marks any exception in parsing, decryption or conversion, and also one
                    // thrown by callback.onSuccess, in which case onFail follows onSuccess.
                    callback.onFail(-99, e.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This is the HTTP status; handleError forwards it to onFail unchanged.
                int code = response.code();
                LogUtils.i("mira-----code=" + code);
                handleError(response, callback);
            }
        });
    }

    public static <T> void postEncryptedSimple(Map<String, Object> params, String url, Context context, Class<T> classOfT, ListCallback<T> callback) {

        HttpHeaders httpHeaders = new HttpHeaders();
        String ip = KeyValueStore.getString("IP", "");
        httpHeaders.put("ip", ip);

        String token = KeyValueStore.getString("Authorization", "");
        // Unlike postEncrypted, the header is always set, even to an empty string, and
        // AppConfig.authToken is neither used nor updated from the reply.
        httpHeaders.put("Authorization", token);
        httpHeaders.put("imei", AppUtils.getImei(context));
        String jsonStr = "";
        if (params != null) {
            jsonStr = JsonUtil.getInstance().toJson(params);
        }
        LogUtils.i("mira-jsonStr=" + jsonStr);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = AppUtils.getRandomString(32);
        String sign = AESUtil.encryptString2Base64(jsonStr);
        httpHeaders.put("sign", sign);
        httpHeaders.put("nonce", nonce);
        httpHeaders.put("timestamp", timestamp);
        //请求到服务器
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("nonce", nonce);
            jsonObject.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url).headers(httpHeaders).upJson(jsonObject).tag(context).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String resultStr = String.valueOf(response.body());
                    LogUtils.i("mira-----response=" + resultStr);
                    JSONObject object = new JSONObject(resultStr);
                    String message = object.optString("message", "");
                    int code = object.optInt("code", -1);
                    boolean success = object.optBoolean("success", false);
                    if (code == 200 && success) {
                        // "data" is read only on success: an error reply may carry none.
                        String data = object.getString("data");
                        // A JSON null data arrives as the text "null", which this constructor
                        // rejects, so a success without a payload ends in onFail(-99) instead of
                        // onListLoaded.
                        JSONObject dataObj = new JSONObject(data);
                        String encryptData = dataObj.optString("encrydata");
                        String decryptData = AESUtil.decryptBase642String(encryptData);
                        LogUtils.i("mira-----解密-data=" + decryptData);
                        // The decrypted text must be a JSON array of classOfT items.
                        List<T> list = JsonUtil.getInstance().fromJsonList(decryptData, classOfT);
                        callback.onListLoaded(list, message);

                    } else {
                        handleUnauthorized(context, code);
                        LogUtils.i("mira-----=onFail()=" + message + "=code=" + code);
                        callback.onFail(code, message);
                    }
                } catch (Exception e) {
                    callback.onFail(-99, e.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                handleError(response, callback);
            }
        });
    }

    /**
     * Maps a transport failure to a message: the default is a connection failure, a
     * SocketTimeoutException gives a timeout, and a ConnectException keeps the default. An
     * HttpException with code 0 then overrides whichever of these applies with a server-connection
     * message, because it is checked last.
     */
    public static <T> void handleError(Response<String> response, FailCallback<T> callback) {
        Exception exception = (Exception) response.getException();
        String errorMessage = "网络连接失败";
        if (exception != null) {
            if (!(exception instanceof ConnectException)) {
                errorMessage = (exception instanceof SocketTimeoutException) ? "连接超时" : "网络连接失败";
            }
            if (exception instanceof HttpException) {
                HttpException httpException = (HttpException) exception;
                int code = httpException.code();
                if (code == 0) {
                    errorMessage = "服务器连接错误";
                }
            }
        }
        // A null callback is tolerated; the error is logged either way.
        if (callback != null) {
            callback.onFail(response.code(), errorMessage);
        }
        LogUtils.i("RequestUtils Error" + errorMessage + "=exc=" + exception);
    }

    /**
     * Only 401 acts: user data is cleared before navigating to login, so the login screen starts
     * without the old session.
     */
    public static void handleUnauthorized(Context context, int code) {
        if (code == 401) {
            UserManager.getInstance().clearData();
            AppManager.getInstance().exitToLogin(context);
        }
    }

}
