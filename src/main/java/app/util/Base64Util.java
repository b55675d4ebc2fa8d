/*
 * Converts strings to and from Base64 through UTF-8 bytes with Android's Base64 codec, returning
 * an empty string if the UTF-8 lookup fails.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static String decodeBase64(String content) {
        String result = "";
        try {
            byte[] byteArray = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);
            // The decoded bytes become text with the platform default charset, not explicitly
            // UTF-8.
            result = new String(byteArray);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" only if UTF-8 is reported unsupported; a null content throws.
     */
    public static String encodeBase64(String content) {
        String result = "";
        try {
            byte[] byteArray = content.getBytes("UTF-8");
            result = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // Base64.DEFAULT wraps long output with newlines, so they are stripped to give a
            // single-line string.
            if (result != null && result.contains("\n")) {
                result = result.replaceAll("\n", "");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
