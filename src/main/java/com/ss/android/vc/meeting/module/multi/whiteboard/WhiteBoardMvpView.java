/*
 * A Java contract the whiteboard views depend on. Its nested presenter API exposes only two
 * getters: the current board's info and the meeting's VideoChat.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard;

import com.ss.android.lark.pb.videoconference.v1.WhiteboardInfo;
import com.ss.android.vc.entity.VideoChat;

/** The whiteboard of a meeting, as its views reach its presenter. */
public interface WhiteBoardMvpView {
    /** The whiteboard's presenter: the board shown and the meeting it is shown in. */
    interface WhiteBoardPresenterApi {
        /** The board shown; null before one is. */
        WhiteboardInfo getWhiteboardInfo();

        VideoChat getVideoChat();
    }
}
