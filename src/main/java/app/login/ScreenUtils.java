/*
 * Reads the display metrics for the screen's pixel size and converts pixels to dp.
 */
package app.login;

import android.content.Context;

/**
 * Screen size in pixels, and pixels to dp, for sizing the auth page.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by density and adds 0.5 before the int cast so the result rounds: 100 px at density
     * 3.0 gives 33.83, so 33.
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
