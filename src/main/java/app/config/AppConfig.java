/*
 * Holds mutable static settings shared app-wide; NetworkRequests reads authToken as a fallback
 * Authorization header and overwrites it from replies.
 */
package app.config;

public class AppConfig {
    public static String encryptKey = "AES_KEY_PLACEHOLDER";
    public static String signSalt = "SIGN_SALT_PLACEHOLDER";
    public static String authToken = "";

    public static final String[] ipQueryUrls = {
            "http://ip.360.cn/IPShare/info",
            "http://ip-api.com/json/?lang=zh-CN"
    };

}
