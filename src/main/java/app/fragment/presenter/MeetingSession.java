/*
 * Makes a meeting session the one object the meeting code asks for its state, modules and
 * services. Implementations supply the abstract getters, and the default methods build everything
 * else from them. Some defaults are aliases that return the same object under another name. Some
 * look a service up by class on each call, and others wrap the session in a new small helper each
 * time. Those helpers keep no state of their own, so holding one or asking again gives the same
 * view of the session.
 */
package app.fragment.presenter;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.model.ScreenShareInfo;
import com.ss.android.vc.meeting.module.VcRootControl;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;
import com.ss.android.vc.meeting.module.topbar.TopBarController;
import com.ss.vc.core.inmeeting.module.MeetingModelContainer;
import com.ss.vc.meeting.framework.meeting.DisplayMode;

import app.meeting.service.MeetingInfo;
import app.meeting.service.MeetingServiceImpl;
import app.rtc.perf.PerfAdjustMonitor;
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor;
import meeting.modules.CustomParticipantOrder;
import meeting.modules.InMeetingModules;
import meeting.modules.MeetingModules;
import meeting.modules.ParticipantModule;
import meeting.modules.WebinarModule;

/**
 * One meeting as this device takes part in it. A session is its own meeting context: the meeting's
 * files read their services and data listeners from it ({@link MeetingInfo}).
 */
public interface MeetingSession extends MeetingInfo {
    String getMeetingId();

    String getSessionId();

    VideoChat getVideoChat();

    ViewModeControl getViewModeControl();

    /** How the meeting is shown now: the full page, a floating window or the fast entry. */
    DisplayMode getDisplayMode();

    /** Who shares their screen in the meeting now; null while nobody does. */
    ScreenShareInfo getScreenShareInfo();

    /** The meeting's models (the AI assistant, the webinar state, ...), each under its key. */
    MeetingModelContainer getModelContainer();

    /** The meeting's participants, and which of them is this device. */
    ParticipantModule getParticipantModule();

    /** This user's in-meeting view choices: hiding themself or those without video, roll call. */
    InMeetingModules getInMeetingModules();

    /** The meeting-wide controls the host sets, such as the focus video. */
    MeetingModules getMeetingModules();

    /** The order of the videos that the host sets for everyone. */
    CustomParticipantOrder getCustomParticipantOrder();

    /** The meeting's webinar module. */
    WebinarModule getWebinarModule();

    /** True while the session is not in a meeting. */
    boolean isIdle();

    /** The settings' source that the session subscribes streams under: "call" for a call, else "meeting". */
    default String getSubscribeSource() {
        // The video chat is read once into a local, so both checks see the same object. A null
        // video chat, or any type other than CALL, gives "meeting".
        VideoChat videoChat = getVideoChat();
        return videoChat != null && videoChat.getType() == VideoChat.Type.CALL ? "call" : "meeting";
    }

    /** True when this session refers to another meeting session, [getRefMeeting]. */
    boolean isRefMeeting();

    MeetingSession getRefMeeting();

    /** The meeting's services by class, which its modules register and look up. */
    MeetingServiceImpl getMeetingService();

    /** The meeting's root service, where its modules find the meeting-wide services by holder. */
    MeetingServiceImpl getRootService();

    /** The meeting's root service, as the modules that look its services up by key name it. */
    default MeetingServiceImpl getByteRtc() {
        // Returns exactly what getRootService returns, so both names reach one service object.
        return getRootService();
    }

    /** The meeting's top bar and its status bar. */
    TopBarController getTopBar();

    /** The device's battery while the meeting runs. */
    VcBatteryMonitor getBatteryMonitor();

    /** The RTC engine's performance adjustment of the videos this meeting receives. */
    PerfAdjustMonitor getPerfMonitor();

    /** The kind of session (a call or a meeting), as the security settings name it; null before its video chat is known. */
    default VideoChat.Type getSessionType() {
        // Delegates to getType, which the session inherits, so the two names always agree.
        return getType();
    }

    /** The root of the meeting's controls: each module's control that the meeting has registered. */
    default VcRootControl getVcRootControl() {
        // Returns a lambda whose single method yields this session. It captures nothing else, so
        // the control reflects the session's current state whenever it is asked.
        return () -> this;
    }

    /** The same root of the meeting's controls, as the meeting's container modules name it. */
    default VcRootControl getRootControl() {
        // Goes through getVcRootControl, so an implementation that overrides that method changes
        // both names at once.
        return getVcRootControl();
    }

    /** The session as the meeting's info that requests and permission checks take. */
    default MeetingInfo getMeetingInfo() {
        // Returns the session itself typed as its meeting info, so the info changes as the session
        // does.
        return this;
    }

    /** Who rings this user in the session; kept as the session's service (a fresh, empty one when none is). */
    default CallerInfo getCallerInfo() {
        // When the lookup yields null, this returns a new CallerInfo with every field null. That
        // instance is not registered here, so values set on it reach only the caller holding it,
        // and its caller resolves to null.
        CallerInfo info = getService(CallerInfo.class);
        return info != null ? info : new CallerInfo();
    }

    /** The session's requests about its people. */
    default MeetingApiProvider getApiProvider() {
        // Creates a new provider on each call. It keeps only this session, so providers from
        // different calls answer identically.
        return new MeetingApiProvider(this);
    }

    /** The meeting's share state as views observe it; null when the session keeps none. */
    default MeetingInfoModel getInfoModel() {
        // No default model is made here, so callers must handle null.
        return getService(MeetingInfoModel.class);
    }

    /** The meeting-wide controls and switches, as the speaker view names them. */
    default MeetingModules getModules() {
        // Calls getMeetingModules, so overriding that method changes this one too.
        return getMeetingModules();
    }

    /** The meeting's in-meeting modules, such as its reactions. */
    default com.ss.android.vc.meeting.module.MeetingModuleManager getReactionModule() {
        // Reached through getMeetingService on each call rather than stored, so it follows
        // whatever module manager the meeting service holds at that moment.
        return getMeetingService().getModuleManager();
    }

    /** The meeting page's parts: its side panel is the right-hand content pane the meeting registered. */
    default MeetingUiController getUiController() {
        // The lambda defers the getService lookup until its method is called, so the pane is
        // looked up again each time and one registered after the controller was taken is still
        // found.
        return () -> getService(com.ss.android.vc.module.inmeeting.padrightcontent.mvp.IPadRightContentControl.class);
    }

    /** Where the meeting's data listeners are kept. */
    default MeetingDataCenter getDataCenter() {
        // Creates a new data center on each call. Its listeners live in the session, so a listener
        // added through one data center can be removed through another.
        return new MeetingDataCenter(this);
    }
}
