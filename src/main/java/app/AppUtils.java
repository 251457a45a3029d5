/*
 * Two lookups: the download address read from the app config under the key DOWNLOAD_URL, and the
 * launcher icon's resource id taken from the application info.
 */
package app;

import android.content.Context;

import config.AppConfigUtils;

/**
 * The app's own download address, used when the backend sends none, and its logo.
 */
public class AppUtils {

    public static String getDownloadUrl(Context context) {
        return AppConfigUtils.getConfigValue(context, "DOWNLOAD_URL");
    }

    /** The launcher icon's resource id. */
    public static int getLogoRes(Context context) {
        return context.getApplicationInfo().icon;
    }
}
