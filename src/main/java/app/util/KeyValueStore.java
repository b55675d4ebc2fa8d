/*
 * Keeps the app's settings in one private SharedPreferences file, read and written through static
 * calls. preferences stays null until init runs, so any call before it throws
 * NullPointerException. Each write uses apply, which updates the in-memory values at once and
 * saves to disk in the background, so a read right after a put already sees the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key-value store, one SharedPreferences file. App.onCreate hands it the
 * application Context before any screen runs.
 */
public class KeyValueStore {

    public static final String FILE_NAME = "KeyValueStore";
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Same as getString; get, put and save are aliases, so callers may use any of them for the
     * same keys.
     */
    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * All keys are removed in one edit and saved with a single apply; keys that are absent are
     * ignored, and passing no keys applies an empty edit.
     */
    public static void remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
