/*
 * Finds the app's distribution channel name by trying three sources in turn: a static cache, a
 * value saved in default SharedPreferences, and an entry name inside the installed APK file. The
 * saved value is tied to the app version code. After a version change the prefs copy is ignored,
 * the APK is scanned again, and a channel found there is saved with the current version. If every
 * source is empty, the caller's default is returned without being cached.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Process-wide cache read and written by getChannelOrDefault; an empty value means no lookup
     * has succeeded yet.
     */
    public static String channel;

    public static String getChannel(Context context) {
        String defaultChannel = "qiqu";

        // Stays empty if the lookup throws, since the exception is swallowed; otherwise it holds
        // the found channel or the fixed default.
        String channel = "";
        try {
            channel = getChannelOrDefault(context, defaultChannel);
        } catch (Exception e) {

        }

        return channel;
    }


    public static String getChannelFromApk(Context context, String channelPrefix) {
        String result = "";
        // Entries are matched by prefix, so the first entry whose name begins with META-INF/ plus
        // the prefix wins.
        String key = "META-INF/" + channelPrefix;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String entryName = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String name = entry.getName();
                if (name.startsWith(key)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // With no matching entry, entryName is "", which has no underscore, so the result stays "".
        String[] split = entryName.split("_");
        if (split != null && split.length >= 2) {
            // Keeps everything after the first underscore: for META-INF/channel_abc_1, split[0] is
            // META-INF/channel, so the result is abc_1.
            result = entryName.substring(split[0].length() + 1);
        }

        return result;
    }

    public static String getChannelOrDefault(Context context, String defChannel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = getChannelFromPrefs(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = getChannelFromApk(context, "channel");
        if (!TextUtils.isEmpty(channel)) {
            // Saved together with the current version code so getChannelFromPrefs can reject it
            // after the version changes.
            saveChannel(context, channel);
            return channel;
        }

        // The default is not written to the cache or prefs, so later calls repeat the prefs and
        // APK lookups.
        return defChannel;
    }

    public static void saveChannel(Context context, String channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("channel", channel);
        editor.putInt("channel_version", getVersionCode(context));
        // apply writes asynchronously, so the value may not be on disk when this returns.
        editor.apply();
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 signals an unknown version, which getChannelFromPrefs treats as no saved channel.
        return -1;
    }

    public static String getChannelFromPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getVersionCode(context);
        if (versionCode == -1) {
            return "";
        }
        int savedVersionCode = prefs.getInt("channel_version", -1);
        if (savedVersionCode == -1) {
            return "";
        }

        // A mismatch, for example a saved code 5 against a current 6, means the version changed
        // since saving, so the caller rescans the APK.
        if (versionCode != savedVersionCode) {
            return "";
        }

        return prefs.getString("channel", "");
    }
}
