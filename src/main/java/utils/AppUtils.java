package utils;

import android.content.Context;

import config.AppConfigUtils;

/**
 * App identity for the about screen.
 */
public class AppUtils {

    /** The launcher icon's resource id. */
    public static int getLogoUrl(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getConfig(Context context, String key) {
        return AppConfigUtils.getConfigValue(context, key);
    }

    public static String getAppName(Context context) {
        return AppConfigUtils.getAppName(context);
    }
}
