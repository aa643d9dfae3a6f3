package app.fragment.presenter;

import com.ss.android.vc.module.inmeeting.padrightcontent.mvp.IPadRightContentControl;

/** The meeting page's parts that popups place themselves beside. */
public interface MeetingUiController {
    /** The side panel (the right-hand content pane) the meeting has; null when it has none. */
    IPadRightContentControl getSidePanel();
}
