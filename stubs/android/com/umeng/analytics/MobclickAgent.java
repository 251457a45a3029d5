/*
 * Stand-in for Umeng analytics' MobclickAgent (not served by a registry): collects nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
