/*
 * Static hooks that pass live-stream events to a MeetingListener: item lists, an empty signal,
 * extra live info and subtitle data. Every body is empty, so calls have no effect, and null
 * arguments raise no exception.
 */
package vc.meeting.listener;

import com.ss.android.vc.entity.MeetingSubtitleData;
import com.ss.android.vc.entity.livestream.LiveExtraInfo;

import java.util.List;

public final class LiveEventDispatcher {

    public static void notifyItems(MeetingListener listener, List items) {

    }

    public static void notifyEmpty(MeetingListener listener) {

    }

    public static void notifyLiveExtraInfo(MeetingListener listener, LiveExtraInfo liveExtraInfo) {

    }

    public static void notifySubtitleData(MeetingListener listener, MeetingSubtitleData subtitleData) {

    }
}
