/*
 * Every method is an empty default, so an implementer overrides only what it needs and a caller
 * may invoke any callback on any listener.
 */
package com.ss.vc.core.inmeeting.model.meetingdata;

import com.ss.android.vc.entity.IntelligentMeetingSetting;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Hears the meeting's data change as the server pushes it: its settings, interpretation, chat
 * group and AI features. Each callback does nothing unless the listener overrides it.
 */
public interface MeetingDataListener2 {
    default void onInMeetingInfoUpdate(VideoChatInMeetingInfo info) {
    }

    default void onAllowPartiUnMuteChanged(boolean allowPartiUnMute) {
    }

    /**
     * Like the other callbacks here that take no arguments, it only signals a change; the listener
     * must read the new state itself.
     */
    default void onHostControlEnableChanged() {
    }

    default void onInterpreterListChanged() {
    }

    /** The languages the meeting supports: each a language key with its number. */
    default void onMeetingSupportLanguageChanged(ArrayList<Pair<String, Integer>> supportLanguageList) {
    }

    /**
     * isEnable carries the new interpretation state, not a toggle.
     */
    default void onOpenInterpretationChanged(boolean isEnable) {
    }

    default void onOwnerJoinedMeetingChanged() {
    }

    default void onParticipantDialogInfoChanged() {
    }

    default void onPushChatGroupChanged(String chatId) {
    }

    default void onSuggestListChanged(boolean isEnable) {
    }

    default void onIntelligentMeetingChanged(IntelligentMeetingSetting intelligentMeetingSetting) {
    }
}
