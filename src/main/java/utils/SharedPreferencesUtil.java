/*
 * Wraps one SharedPreferences: get chooses the typed getter from the default's runtime type and
 * put the typed setter from the value's, so each key must be read with the type it was written
 * with.
 */
package utils;

import android.content.SharedPreferences;

/**
 * Typed access to the app's preferences: the default value's type picks how a key is read and
 * the value's type how it is written.
 */
public final class SharedPreferencesUtil {
    public final SharedPreferences preferences;

    public SharedPreferencesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(T defaultValue, String key) {
        Object value;
        if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, null included, reads a string; get(null, key) returns null when
            // the key is absent.
            value = preferences.getString(key, (String) defaultValue);
        }
        // Reading a key stored under another type throws ClassCastException from the typed getter.
        return (T) value;
    }

    public <T> void put(T value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString; a null value writes a null string, which
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply changes memory at once and writes to disk in the background.
        editor.apply();
    }
}
