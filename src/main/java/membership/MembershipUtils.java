/*
 * Answers membership questions from the state CacheUtils holds, and at start asks InterfaceManager
 * to refresh that state; isMember reads the AI_TOOL feature right, and isMemberMode always gives
 * the same answer as isPayEnabled.
 */
package membership;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.InterfaceManager;
import com.cynemex.ai13.net.constants.FeatureEnum;

/**
 * Membership of the signed-in account, as the backend last reported it. Nobody is a member
 * until the backend says so.
 */
public class MembershipUtils {

    /**
     * Re-reads the signed-in account's membership from the backend at start.
     */
    public static void init(Context context) {
        // Skipped when no account name is cached, so a signed-out start sends no request.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            InterfaceManager.LoginNet.resetLoginDate();
        }
    }

    public static boolean isMember() {
        return CacheUtils.canUse(FeatureEnum.AI_TOOL);
    }

    /** Whether the app sells membership at all. */
    public static boolean isPayEnabled() {
        return CacheUtils.isNeedPay();
    }

    public static boolean isMemberMode() {
        return isPayEnabled();
    }
}
