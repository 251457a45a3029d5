/*
 * Holds the shared state for one style of phone-number auth page: the activity, its application
 * context, the auth helper, and a page width and height in dp. create picks the concrete style and
 * applyUiConfig comes from the subclass. adjustSize fills width and height so the subclass can
 * size its config from them.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageBase {
    public Activity activity;
    /**
     * Measured in dp and set only by adjustSize. They stay 0 until adjustSize runs.
     */
    public int width;
    public int height;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;

    public AuthPageBase(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Only type 0 maps to a style, PortraitAuthPage. Any other type returns null.
     */
    public static AuthPageBase create(int type, FragmentActivity activity, PhoneNumberAuthHelper authHelper) {
        if (type == 0) {
            return new PortraitAuthPage(activity, authHelper);
        }
        return null;
    }

    public void onPrepare() {
    }

    public abstract void applyUiConfig();

    public void adjustSize(int orientation) {
        int screenWidth = ScreenUtils.px2dp(this.appContext, ScreenUtils.getScreenWidth(appContext));
        int screenHeight = ScreenUtils.px2dp(this.appContext, ScreenUtils.getScreenHeight(appContext));
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is first replaced by the activity's requested orientation, so that value then
        // goes through the landscape and portrait checks below.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = this.activity.getRequestedOrientation();
        }
        // A listed requested orientation overrides the real display rotation, and any other value
        // keeps the real rotation. For example, a 360 by 780 dp screen with SENSOR_PORTRAIT
        // becomes ROTATION_180, giving width 360 and height 780. With LANDSCAPE it gives 780 by
        // 360.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                this.width = Math.min(screenWidth, screenHeight);
                this.height = Math.max(screenWidth, screenHeight);
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                this.width = Math.max(screenWidth, screenHeight);
                this.height = Math.min(screenWidth, screenHeight);
                break;
            // A rotation outside the four constants leaves width and height at their previous
            // values.
            default:
                break;
        }
    }
}
