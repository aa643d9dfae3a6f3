/*
 * Holds two maps keyed by team id: the teams themselves and an Integer weight for each team, used
 * to order their names. Both maps are stored as given.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Team;
import java.util.Map;

/** The server's answer to which teams a chat belongs to: the teams by id, and each team's weight in ordering their names. */
public final class GetTeamsForChatResponse {
    public final Map<Long, Team> teams;
    public final Map<Long, Integer> teams_name_weight;

    public GetTeamsForChatResponse(Map<Long, Team> teams, Map<Long, Integer> teams_name_weight) {
        this.teams = teams;
        this.teams_name_weight = teams_name_weight;
    }
}
