package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.DecimalFormat;

/**
 * Context-less helpers (screen size, resources, number formats, device id, files). App.onCreate
 * hands it the application Context.
 */
public class AppUtils {

    public static Context context;

    public static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final SecureRandom random = new SecureRandom();

    /**
     * The permissions the app asks for at start; the reward video needs them all.
     */
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Told the path of a saved poster so it can be shared.
     */
    public interface ShareImageCallback {
        void onShare(String path);
    }

    public static void init(Context context) {
        // Keeps the application Context, not the caller's, so this static field holds no Activity
        // alive. Every helper that reads the field fails with a NullPointerException until this
        // runs.
        AppUtils.context = context.getApplicationContext();
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 开屏广告的宽
    public static int width() {
        return getScreenWidth();
    }

    // 开屏广告的高
    public static int height() {
        return getScreenHeight();
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public static String getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Money with two decimals, e.g. 1.8 gives "1.80".
     */
    public static String formatMoney(double money) {
        // A new DecimalFormat on each call, because the class is not thread-safe. The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.00").format(money);
    }

    public static String formatAmount(double amount) {
        return formatMoney(amount);
    }

    /**
     * Up to two decimals without trailing zeros, e.g. 1.5 gives "1.5" and 2.0 gives "2".
     */
    public static String formatNumber(double number) {
        return new DecimalFormat("0.##").format(number);
    }

    /**
     * The yesterday earning of one wealth cat, which is a small amount: up to four decimals.
     */
    public static String formatWealthCat(double number) {
        return new DecimalFormat("0.####").format(number);
    }

    public static BigDecimal parseMoney(String money) {
        // Exact, unlike a double. A string that is not a number throws NumberFormatException, and
        // null throws NullPointerException.
        return new BigDecimal(money);
    }

    public static String getRandomString(int length) {
        // Each character is one of 62, so a length of 8 gives 62^8 possible strings. A length of 0
        // gives "", and a negative length throws.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The phone's IMEI where it may be read, else the Android ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = null;
        // Without READ_PHONE_STATE the telephony call is skipped and the Android ID is used.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later give the IMEI to system apps only.
            }
        }
        // A null or empty IMEI, as on a device without one, falls back to the Android ID.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never null; "" means neither id could be read.
        return imei == null ? "" : imei;
    }

    public static boolean hasPermissions(Activity activity) {
        for (String permission : PERMISSIONS) {
            // One permission not granted is enough for false.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page, where the user can grant a permission that was denied
        // for good.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The versionCode, which the update check sends to the server.
     */
    public static int getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 stands for a version that could not be read.
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hides the middle four digits, e.g. 13812345678 gives 138****5678.
     */
    public static String maskPhone(String phone) {
        // Shorter numbers come back unchanged. Longer ones keep everything from the eighth
        // character on, e.g. a 12-digit number keeps its last five.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(String text) {
        copyText(text);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap as PNG into the shared Pictures folder. With toAlbum the picture is made
     * known to the gallery and the user is told; with a callback its path is handed on for
     * sharing.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName, boolean toAlbum, ShareImageCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs also returns false when the folder exists, so its result is not used. A folder
        // that cannot be made makes the stream below fail.
        dir.mkdirs();
        // A file of the same name is overwritten.
        File file = new File(dir, fileName);
        // The stream is closed before the gallery or the callback sees the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            // On failure neither the scan nor the callback runs.
            return;
        }
        if (toAlbum) {
            // Asks the media scanner to index the file so the gallery lists it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.show("保存成功");
        }
        if (callback != null) {
            callback.onShare(file.getAbsolutePath());
        }
    }

    /**
     * Deletes the file if there is one; an empty path does nothing.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // The result is ignored; a file that cannot be deleted stays without notice.
            file.delete();
        }
    }
}
