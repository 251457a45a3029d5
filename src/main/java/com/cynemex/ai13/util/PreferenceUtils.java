/*
 * Wraps one private SharedPreferences file behind typed get and put calls chosen by the value's
 * runtime type. init must run before any get or put, because the static sp stays null until then.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store in the app's shared preferences. The type of the default value decides
 * how a value is read: String, Integer, Boolean, Long or Float.
 */
public class PreferenceUtils {

    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context so that no Activity is held by the static field.
        sp = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        // The caller casts the result back. Reading a key that was stored with a different type
        // throws ClassCastException from SharedPreferences.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A null default, or any other type, reads a string: a Double default of 1.5 is looked up
        // as "1.5" and returned as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply writes asynchronously; the new value is visible to get at once.
        editor.apply();
    }
}
