/*
 * Reads and writes typed values in the package's "_preferences" file, and offers two display
 * helpers. Every accessor takes a Context and opens the file again by name, so Store keeps no
 * state and any context of the app reaches the same file. Writes use apply, which returns before
 * the change reaches disk, while later reads in the same process already see the new value.
 */
package common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, in the default shared preferences file. INSTANCE is the one Store.
 */
public final class PrefUtils {
    public static final Store INSTANCE = new Store();

    private PrefUtils() { }

    public static final class Store {
        private SharedPreferences prefs(Context context) {
            // The same name and mode are used on every call, so all getters and putters share one
            // file; MODE_PRIVATE keeps it to this app.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        public boolean getBoolean(Context context, String key, boolean defValue) {
            // A key stored earlier with another type throws ClassCastException here instead of
            // returning defValue; the same holds for the other getters.
            return prefs(context).getBoolean(key, defValue);
        }

        public void putBoolean(Context context, String key, boolean value) {
            prefs(context).edit().putBoolean(key, value).apply();
        }

        public int getInt(Context context, String key, int defValue) {
            return prefs(context).getInt(key, defValue);
        }

        public void putInt(Context context, String key, int value) {
            prefs(context).edit().putInt(key, value).apply();
        }

        public String getString(Context context, String key, String defValue) {
            return prefs(context).getString(key, defValue);
        }

        public void putString(Context context, String key, String value) {
            prefs(context).edit().putString(key, value).apply();
        }

        public float getFloat(Context context, String key, float defValue) {
            return prefs(context).getFloat(key, defValue);
        }

        public void putFloat(Context context, String key, float value) {
            prefs(context).edit().putFloat(key, value).apply();
        }

        /** A set count as shown on screen; no count shows 0. */
        public String formatCount(Integer count) {
            // Null becomes 0, so formatCount(null) gives "0" and formatCount(12) gives "12".
            return String.valueOf(count != null ? count : 0);
        }

        public int dpToPx(Context context, float dp) {
            // density is pixels per dp. For example, 10 dp at density 2.75 is 27.5, which
            // Math.round turns into 28 px.
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
