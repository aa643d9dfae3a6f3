/*
 * A plain holder filled through its setters. The user's standing is read from which of the lobby,
 * participant and calling fields are set, and none of them is derived from another.
 */
package com.ss.android.vc.dto;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant;

/**
 * One row of the meeting's participant search: a user found by name, with where the user stands —
 * waiting in the lobby ({@link #getLobbyParticipant()}), being called ({@link #isCalling()}) or in
 * the meeting ({@link #getParticipant()}).
 */
public class SearchParticipantInfo {
    private String title;
    private String userId;
    private VCLobbyParticipant lobbyParticipant;
    private Participant participant;
    private boolean calling;

    /**
     * Leaves every reference null and calling false, to be filled through the setters.
     */
    public SearchParticipantInfo() {
    }

    /**
     * Takes the user id first and the title second, the reverse of the field order.
     */
    public SearchParticipantInfo(String userId, String title) {
        this.userId = userId;
        this.title = title;
    }

    /** The name the row shows. */
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /** The user's place in the lobby; null when the user is not waiting there. */
    public VCLobbyParticipant getLobbyParticipant() { return lobbyParticipant; }
    public void setLobbyParticipant(VCLobbyParticipant lobbyParticipant) { this.lobbyParticipant = lobbyParticipant; }
    /** The user as a member of the meeting; null when the user has not joined. */
    public Participant getParticipant() { return participant; }
    public void setParticipant(Participant participant) { this.participant = participant; }
    /** True while the meeting is calling the user and the call is not answered. */
    public boolean isCalling() { return calling; }
    /**
     * A primitive, so it cannot be null and reads false until set.
     */
    public void setCalling(boolean calling) { this.calling = calling; }
}
