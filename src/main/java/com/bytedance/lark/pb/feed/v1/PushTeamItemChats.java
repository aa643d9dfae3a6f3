/*
 * Wraps the pushed team chat previews in one list, stored as given. Its elements are typed Object,
 * so readers must cast them.
 */
package com.bytedance.lark.pb.feed.v1;

import java.util.List;

/** The server's push of the feed previews of a team's chats. */
public final class PushTeamItemChats {
    public final List<Object> team_chats;

    public PushTeamItemChats(List<Object> team_chats) {
        this.team_chats = team_chats;
    }
}
