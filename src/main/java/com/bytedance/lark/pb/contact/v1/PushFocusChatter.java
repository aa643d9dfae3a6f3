/*
 * Carries one push's follow changes as two lists: added chatters as objects and removed chatters
 * as numeric ids. The constructor turns null lists into empty ones, so both can be iterated
 * directly.
 */
package com.bytedance.lark.pb.contact.v1;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** Push: the chatters the user started and stopped following specially (by id). */
public final class PushFocusChatter implements Serializable {
    public final List<FocusChatter> add_chatters;
    public final List<Long> delete_chatter_ids;

    public PushFocusChatter(List<FocusChatter> add_chatters, List<Long> delete_chatter_ids) {
        this.add_chatters = add_chatters != null ? add_chatters : Collections.emptyList();
        this.delete_chatter_ids = delete_chatter_ids != null ? delete_chatter_ids : Collections.emptyList();
    }

    /** A chatter now followed specially. */
    public static final class FocusChatter implements Serializable {
        /**
         * The added chatter's id is a String here, while removed ids are Longs.
         */
        public final String id;

        public FocusChatter(String id) {
            this.id = id;
        }
    }
}
