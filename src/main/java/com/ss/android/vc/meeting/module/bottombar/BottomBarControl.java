/*
 * Declares the operations that routers and the bar's model call on a meeting's bottom bar, on top
 * of BottomBarView's visibility calls; MeetingBottomBar implements it.
 */
package com.ss.android.vc.meeting.module.bottombar;

import android.content.Context;

import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.aiquota.AIUsage;
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import meeting.callme.CallMeView;

/**
 * The bottom bar of a meeting's screen, as the meeting's routers drive it and as the bar's model
 * ({@code vc.bottombar.MeetingBottomBarModel}) forwards the screen's actions to it.
 */
public interface BottomBarControl extends BottomBarView {
    /** How the bar shows: 1 shows it. */
    void setDisplayMode(int mode);

    /** Shows the microphone, camera and share states; a null one is left as it is. */
    void updateMediaStates(Boolean isAudioOpen, Boolean isVideoOpen, Boolean isShare, Boolean isUpdate);

    /** Which of its panels the bar shows. */
    void setPanelMode(int mode);

    /** Opens the meeting's settings. */
    void openSettings();

    /** The control panel's data source the bar holds; null while it holds none. */
    PanelRepo getPanelRepo();

    /** Closes the panel the bar opened. */
    void dismissPanel();

    /** Shows the open panel full size ([anchor] may be null), running [showAnimation] as it does. */
    void showFullDialog(Context anchor, Function0<Unit> showAnimation);

    /** How the bar's panel shows. */
    CallMeView getPanelState();

    /**
     * MeetingBottomBar only records the role here; onRoleChanged also refreshes the menu.
     */
    void updateParticipantRole(ParticipantMeetingRole role);

    /** Hands the meeting's AI usage on to the meeting's AI assistant. */
    void reportAiUsage(AIUsage usage);

    /** Shows each menu item's state again. */
    void refreshMenu();

    void hideMenu();

    void showMenu();

    /**
     * In MeetingBottomBar each media toggle flips the stored state, refreshes the menu and hands
     * the states to AudioVideoControl.
     */
    void onMicToggle();

    /** Runs the action of a (shown) menu item. */
    void onBottomBarItemClick(BottomBarHolder holder);

    void onCameraToggle();

    /**
     * MeetingBottomBar closes its panel before ending the session.
     */
    void onLeaveMeeting();

    void onRoleChanged(ParticipantMeetingRole role);

    void onShareStart();

    void onPageChanged(int page);

    /**
     * Unlike the microphone and camera toggles, MeetingBottomBar's recording toggle only refreshes
     * the menu.
     */
    void onRecordToggle();

    /**
     * In MeetingBottomBar these open a panel at half size, and showFullDialog later makes it full.
     */
    void onReactionClick();

    void onParticipantsClick();

    void onChatClick();

    void onMoreClick();

    void onSettingsClick();

    /** Shows or hides the menu item of [menuKey]. */
    void updateMenuState(String menuKey, boolean isVisible);
}
