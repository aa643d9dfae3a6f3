/*
 * The page-side contract that menu items call into: they read the activity, bot id, app id and
 * extra info, and toggle the menu badge. getUrl and reload have defaults (an empty address and no
 * action), so implementers only override them when the page needs it.
 */
package com.bytedance.ee.menu.base;

import android.app.Activity;

/** What a web page's menu items need from the page: its activity, its app's bot, and the menu badge. */
public interface IMenuDependency {
    /** The page's activity, or null when it is gone. */
    Activity getActivity();

    /** The id of the bot of the page's app, or empty when it has none. */
    String getBotId();

    /** Shows or hides the badge on the page's menu button. */
    void setBadgeVisible(boolean visible);

    /** The id of the app whose page shows the menu. */
    String getAppId();

    /** What the page passes on to the app's settings page. */
    String getExtraInfo();

    /** The address of the page the menu belongs to, or empty when it has none. */
    default String getUrl() {
        return "";
    }

    /** Loads the page again. */
    default void reload() {
    }
}
