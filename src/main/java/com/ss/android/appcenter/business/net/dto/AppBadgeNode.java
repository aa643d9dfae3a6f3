// The workplace app center's badge of one app ability, as the server sends it:
// the app (client id), the ability it sits on, its count and its version (a newer push wins).
package com.ss.android.appcenter.business.net.dto;

import com.google.gson.annotations.SerializedName;

public class AppBadgeNode {
    /**
     * Each field is read from the JSON key of the same name. A key missing from the JSON leaves
     * the field at its default: null for the id, 0 for the numbers.
     */
    @SerializedName("clientId")
    public String clientId;
    @SerializedName("appAbility")
    public int appAbility;
    @SerializedName("badgeNum")
    public int badgeNum;
    @SerializedName("version")
    public long version;
}
