package com.velrelio.qiqu.utils.encryption;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * 描述：加密工具
 */
public class MD5Utils {
    /**
     * 利用MD5进行加密
     *
     * @param str 待加密的字符串
     * @return String 加密后的字符串，失败时返回空字符串
     */
    public static String md5(String str) {
        // Null and empty input both return an empty string, the same value returned when hashing
        // fails.
        if (TextUtils.isEmpty(str))
            return "";

        String result = "";
        try {
            // 指定加密算法类型
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 将需要加密的字符串中转换成byte类型的数据，然后进行哈希过程
            byte[] bs = digest.digest(str.getBytes("utf-8"));
            for (byte b : bs) {
                // Masking with 0xff maps a negative byte to 0-255; without it, byte -1 would
                // become "ffffffff".
                int i = b & 0xff; // 与运算
                String hexString = Integer.toHexString(i);
                // Pads to two characters per byte, so 0x0a becomes "0a" and a full result is
                // always 32 characters.
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                result += hexString;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
