/*
 * Looks up one manifest meta-data entry of this package through PackageManager and returns it as
 * text.
 */
package metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data, where the app's shipped settings live
 * (UMENG_APPKEY, UMENG_CHANNEL, COMPANY_NAME, KEFU_QQ, REMARKNUM, DOWNLOAD_URL).
 */
public class MetaDataUtils {

    /**
     * @return the value as text, or null when the entry is missing
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // A manifest without any meta-data gives a null bundle; that case and an absent key
            // both end as null.
            Object value = data == null ? null : data.get(key);
            // String.valueOf turns non-text entries into text, so an integer entry 42 comes back
            // as "42".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
