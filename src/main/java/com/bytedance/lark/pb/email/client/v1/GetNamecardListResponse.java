/*
 * Stores one page as given, with no checks, so list, more and namecard_id may each be null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A page of the namecard folder: its namecards, whether more follow, and the cursor id. */
public final class GetNamecardListResponse {
    public final List<NamecardMetaInfo> list;
    public final Boolean more;
    public final String namecard_id;

    public GetNamecardListResponse(List<NamecardMetaInfo> list, Boolean more, String namecard_id) {
        this.list = list;
        this.more = more;
        this.namecard_id = namecard_id;
    }
}
