/*
 * A lazily created singleton that reads and writes booleans in the private app_preferences file.
 * It looks the file up through Global's instance on every call, so it stores no Context of its
 * own.
 */
package shared.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldabex.englishbangladictionary.Global;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class AppPreferences {
    private static AppPreferences instance;

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return Global.getInstance().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves to disk in the background, but the next getBoolean sees the new value at
        // once.
        preferences().edit().putBoolean(key, value).apply();
    }
}
