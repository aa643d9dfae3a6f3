/*
 * Gives a meeting's routers one place to fetch each module's control. Every getter resolves
 * through getControl, which asks the meeting from getMeetingInfo for the service registered under
 * that class. An implementer supplies only getMeetingInfo, and every other method is a default
 * built on it. Two getters differ: the view mode is read from the session's view-mode control
 * rather than the service registry, and realtime subtitles are adapted from the registered
 * subtitle view.
 */
package com.ss.android.vc.meeting.module;

import com.ss.android.vc.meeting.module.bottombar.BottomBarControl;
import com.ss.android.vc.meeting.module.chat.mvp.ChatControl;
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectionStateControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentControl;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView;
import com.ss.android.vc.meeting.module.root.AiInterpretationControl;
import com.ss.android.vc.meeting.module.root.AudioVideoControl;
import com.ss.android.vc.meeting.module.root.CountdownModel;
import com.ss.android.vc.meeting.module.root.FloatingWindowControl;
import com.ss.android.vc.meeting.module.root.FullScreenVideoControl;
import com.ss.android.vc.meeting.module.root.LanguageControl;
import com.ss.android.vc.meeting.module.root.MMSubtitleControl;
import com.ss.android.vc.meeting.module.root.MMSummaryControl;
import com.ss.android.vc.meeting.module.root.MmTopBarHandler;
import com.ss.android.vc.meeting.module.root.ParticipantControl;
import com.ss.android.vc.meeting.module.root.RecordControl;
import com.ss.android.vc.meeting.module.root.UserControl;
import com.ss.android.vc.meeting.module.root.VcPadRightContentControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingSession;
import app.meeting.service.MeetingInfo;

/**
 * The root of a meeting's controls, that each module's router and facade reach the others through.
 * Each control is the one its module registered with the meeting ({@link MeetingInfo#getService});
 * null while that module has registered none.
 */
public interface VcRootControl {
    /** The meeting these controls belong to. */
    MeetingInfo getMeetingInfo();

    /** The same meeting, as the view-mode routers name it. */
    default MeetingInfo getMeetingService() {
        // Only an alias: both names give the same MeetingInfo.
        return getMeetingInfo();
    }

    /** The meeting's control of that class, or null when none is registered. */
    default <T> T getControl(Class<T> clazz) {
        // A null meeting gives null for every control rather than an exception, so any getter here
        // can return null and each result needs a check.
        MeetingInfo info = getMeetingInfo();
        return info != null ? info.getService(clazz) : null;
    }

    /** The meeting's realtime subtitles, from its registered subtitle view; null when none is registered. */
    default RealtimeSubtitleControl getRealtimeSubtitleControl() {
        RealtimeSubtitleView view = getControl(RealtimeSubtitleView.class);
        // The method reference makes the control answer from the view found at this call. A view
        // registered later is not picked up by a control returned earlier.
        return view == null ? null : view::isSubtitleReady;
    }

    default BottomBarControl getBottomBarControl() {
        // Finds the MeetingBottomBar when the meeting has registered it under BottomBarControl.
        return getControl(BottomBarControl.class);
    }

    /** The meeting's view mode (grid, speaker, ...), kept by its session; null without a session. */
    default ViewModeControl getViewModeControl() {
        MeetingInfo info = getMeetingInfo();
        // Either the meeting or its session may be null, and either one gives null.
        MeetingSession session = info != null ? info.getMeetingContext() : null;
        return session != null ? session.getViewModeControl() : null;
    }

    default ParticipantControl getParticipantControl() {
        return getControl(ParticipantControl.class);
    }

    default AiInterpretationControl getAiInterpretationControl() {
        return getControl(AiInterpretationControl.class);
    }

    default RecordControl getRecordControl() {
        return getControl(RecordControl.class);
    }

    default LanguageControl getLanguageControl() {
        return getControl(LanguageControl.class);
    }

    default CountdownModel getCountdownModel() {
        // CountdownModel is registered as a service like the controls and fetched the same way.
        return getControl(CountdownModel.class);
    }

    default ChatControl getChatControl() {
        return getControl(ChatControl.class);
    }

    default GridContentControl getGridContentControl() {
        return getControl(GridContentControl.class);
    }

    default ReceiveScreenView getReceiveScreenControl() {
        // Looks up by the view's own class, ReceiveScreenView, not by a control interface.
        return getControl(ReceiveScreenView.class);
    }

    default FullScreenVideoControl getFullScreenVideoControl() {
        return getControl(FullScreenVideoControl.class);
    }

    default UserControl getUserControl() {
        return getControl(UserControl.class);
    }

    default MMSubtitleControl getMMSubtitleControl() {
        return getControl(MMSubtitleControl.class);
    }

    default MMSummaryControl getMMSummaryControl() {
        return getControl(MMSummaryControl.class);
    }

    default VcPadRightContentControl getPadRightContentControl() {
        return getControl(VcPadRightContentControl.class);
    }

    default FloatingWindowControl getFloatingWindowControl() {
        return getControl(FloatingWindowControl.class);
    }

    default AudioVideoControl getAudioVideoControl() {
        // MeetingBottomBar hands its toggled microphone, camera and share states to the control
        // found here.
        return getControl(AudioVideoControl.class);
    }

    /** The minutes top bar; null while none is registered. */
    default MmTopBarHandler getMmTopBarHandler() {
        return getControl(MmTopBarHandler.class);
    }

    /** The meeting's connection states (weak network); null while none is registered. */
    default ConnectionStateControl getConnectionStateControl() {
        return getControl(ConnectionStateControl.class);
    }
}
