/*
 * Static entry points that each take the RtcEventListener first and then an event payload. The
 * media player and audio effect variants take an int id with RtcPlayerState and RtcPlayerError,
 * matching onMediaPlayerStateChanged and onAudioEffectPlayerStateChanged.
 */
package rtc2;

import com.ss.android.vc.irtc.RtcAudioVolumeInfo;
import com.ss.android.vc.irtc.RtcPlayerError;
import com.ss.android.vc.irtc.RtcPlayerState;

public final class RtcEventDispatcher {

    public static void dispatchSubscribeInconsistency(RtcEventListener listener, String userId, String streamId, String reason) {

    }

    public static void dispatchDeadLockError(RtcEventListener listener, ConfigService service) {

    }

    public static void dispatchAudioVolumeInfo(RtcEventListener listener, RtcAudioVolumeInfo info) {

    }

    public static void dispatchMediaPlayerState(RtcEventListener listener, int what, RtcPlayerState state, RtcPlayerError extra) {

    }

    public static void dispatchAudioEffectState(RtcEventListener listener, int what, RtcPlayerState state, RtcPlayerError extra) {

    }

    /**
     * Progress is a long here, as it is in onMediaPlayerPlayingProgress.
     */
    public static void dispatchMediaPlayerProgress(RtcEventListener listener, int what, long progress) {

    }
}
