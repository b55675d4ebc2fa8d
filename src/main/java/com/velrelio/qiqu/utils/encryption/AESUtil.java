package com.velrelio.qiqu.utils.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.config.AppConfig;

/**
 * 描述：请求和响应的加解密
 * AES/ECB/PKCS5Padding over UTF-8 text, Base64 without line breaks. The key is the UTF-8 bytes of
 * the 32 hex characters of MD5(AppConfig.encryptKey), i.e. AES-256. A failure is thrown, so a
 * caller's catch reports it.
 */
public class AESUtil {

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static SecretKeySpec getKey() {
        // 32 hex characters give a 32-byte key. A digest of another length would be an invalid AES
        // key size, and init would throw.
        return new SecretKeySpec(MD5Utils.md5(AppConfig.encryptKey).getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static String encryptString2Base64(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            // PKCS5 padding always adds 1 to 16 bytes, so an empty string still yields one 16-byte
            // block.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    public static String decryptBase642String(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey());
            // Truncated or non-block-sized input throws here. A wrong key usually fails the
            // padding check.
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }
}
