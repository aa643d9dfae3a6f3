// The workplace app center's badge setting of one app, as the server sends it.
package com.ss.android.appcenter.business.net.badge;

public class AppBadgeSettingInfo {
    public String avatarKey;
    public boolean needShow;
    public String name;

    /**
     * Returns the public name field, which callers can also read or change directly.
     */
    public String name() {
        return name;
    }
}
