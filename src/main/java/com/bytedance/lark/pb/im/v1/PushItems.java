/*
 * Carries one pushed batch of feed items, the one action to apply to all of them, and a map of
 * their teams by id. All three are stored as given.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Item;
import com.bytedance.lark.pb.basic.v1.Team;
import java.util.List;
import java.util.Map;

/** The server's push of team feed items: what to do with them, the items and their teams by id. */
public final class PushItems {
    public final Action action;
    public final List<Item> items;
    public final Map<Long, Team> teams;

    public PushItems(Action action, List<Item> items, Map<Long, Team> teams) {
        this.action = action;
        this.items = items;
        this.teams = teams;
    }

    /** Add or update the items, or remove them. */
    public enum Action {
        /**
         * Each constant's number is read directly from the public value field, not through a
         * getValue accessor.
         */
        UNKNOWN(0),
        UPSERT(1),
        DELETE(2);

        public final int value;

        Action(int value) {
            this.value = value;
        }
    }
}
