/*
 * Stores the map as given. The map may be null, and a lookup of an absent id returns null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.Map;

/** The namecards asked for, by namecard id. */
public final class GetNamecardsByIDsResponse {
    public final Map<String, NamecardMetaInfo> namecards;

    public GetNamecardsByIDsResponse(Map<String, NamecardMetaInfo> namecards) {
        this.namecards = namecards;
    }
}
