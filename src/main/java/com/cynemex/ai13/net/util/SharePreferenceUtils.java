package com.cynemex.ai13.net.util;

import com.cynemex.ai13.util.PreferenceUtils;

/**
 * The network layer's name for {@link PreferenceUtils}: the same store.
 */
public class SharePreferenceUtils {

    public static Object get(String key, Object defaultValue) {
        return PreferenceUtils.get(key, defaultValue);
    }

    public static void put(String key, Object value) {
        PreferenceUtils.put(key, value);
    }
}
