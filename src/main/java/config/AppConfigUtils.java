/*
 * Thin wrappers over this package's manifest: getConfigValue delegates to MetaDataUtils and is
 * null for an absent key, and getAppName loads the application label as text.
 */
package config;

import android.content.Context;

import metadata.MetaDataUtils;

/**
 * The app's shipped settings and its name.
 */
public class AppConfigUtils {

    public static String getConfigValue(Context context, String key) {
        return MetaDataUtils.getMetaData(context, key);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
