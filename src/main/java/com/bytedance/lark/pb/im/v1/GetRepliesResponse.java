/*
 * Holds a thread's root message id, the ids of its replies, and the entity that holds their
 * contents.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Entity;

import java.util.Collections;
import java.util.List;

/** The replies of a message: the root message's id, the replies' ids, and the entity that holds them. */
public final class GetRepliesResponse {
    public final String root_id;
    public final List<String> child_ids;
    public final Entity entity;

    public GetRepliesResponse(String root_id, List<String> child_ids, Entity entity) {
        this.root_id = root_id;
        // A null id list becomes the immutable empty list, so callers can loop over child_ids
        // without a null check.
        this.child_ids = child_ids != null ? child_ids : Collections.emptyList();
        this.entity = entity;
    }
}
