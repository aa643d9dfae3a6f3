/*
 * Bundles a team feed answer in three maps: the results keyed by Long, the chats keyed by String,
 * and the teams keyed by team id. All three maps are stored as given, so any of them may be null.
 */
package com.bytedance.lark.pb.feed.v1;

import com.bytedance.lark.pb.basic.v1.Item;
import com.bytedance.lark.pb.basic.v1.Team;
import java.util.List;
import java.util.Map;

/** The server's answer to a request for team feed items: the items of each parent asked for, with their chats' feed previews and their teams. */
public final class GetItemsResponse {
    public final Map<Long, Result> results;
    /**
     * The chat values are typed Object, so readers must cast them.
     */
    public final Map<String, Object> chats;
    public final Map<Long, Team> teams;

    public GetItemsResponse(Map<Long, Result> results, Map<String, Object> chats, Map<Long, Team> teams) {
        this.results = results;
        this.chats = chats;
        this.teams = teams;
    }

    /** The items under one parent. */
    public static final class Result {
        /**
         * The items are stored as given and may be null.
         */
        public final List<Item> items;

        public Result(List<Item> items) {
            this.items = items;
        }
    }
}
