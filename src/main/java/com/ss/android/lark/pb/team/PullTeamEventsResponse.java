/*
 * Holds one pulled page of team events in final fields that the constructor sets once.
 */
package com.ss.android.lark.pb.team;

import com.ss.android.lark.pb.entities.TeamEvent;
import java.util.List;

/** The server's page of a team's events, and where the next page starts while {@code mhas_more}. */
public final class PullTeamEventsResponse {
    public final List<TeamEvent> mevents;
    public final Long mnext_offset;
    public final Boolean mhas_more;

    /**
     * Stores the list itself, not a copy; any argument may be null.
     */
    public PullTeamEventsResponse(List<TeamEvent> mevents, Long mnext_offset, Boolean mhas_more) {
        this.mevents = mevents;
        this.mnext_offset = mnext_offset;
        this.mhas_more = mhas_more;
    }
}
