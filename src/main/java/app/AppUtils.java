package app;

import android.content.Context;

import config.AppConfigUtils;

/**
 * The app's own download address, used when the backend sends none.
 */
public class AppUtils {

    public static String getDownloadUrl(Context context) {
        return AppConfigUtils.getConfigValue(context, "DOWNLOAD_URL");
    }
}
