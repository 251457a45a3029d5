/*
 * Lets a click through only when enough time has passed since the last click that was let through.
 * State is one static timestamp shared by every caller, so guarded taps anywhere in the app share
 * the same interval.
 */
package com.cynemex.ai13.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: isValidClick answers whether this click may proceed, that is whether enough
 * time passed since the last click that was let through.
 */
public class ClickUtils {

    private static final int DEFAULT_INTERVAL = 500;
    /**
     * -1 means no click has passed yet, so the first click always goes through.
     */
    private static long lastClickTime = -1;

    /**
     * Synchronized because lastClickTime is static and shared. A rejected click leaves the
     * timestamp alone: with 500 ms, clicks at 1000, 1300 and 1600 give true, false, true, because
     * 1600 is measured from 1000.
     */
    public static synchronized boolean isValidClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        // A clock that restarted (as the host's does between tests) starts a new interval.
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < intervalMillis) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isValidClick() {
        return isValidClick(DEFAULT_INTERVAL);
    }
}
