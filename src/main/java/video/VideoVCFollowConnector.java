/*
 * Connects a VideoPlayer to the follow framework through FollowPresenter, exchanging
 * DriveVideoState objects. Player events reach the framework through an ActionStateListener built
 * in bindStateListener and registered by attachPlayer. getCurrentState reads the player into a
 * state, and applyState pushes an incoming state back with syncState. The player is held only
 * weakly, so each access first checks that it is still present.
 */
package video;

import app.follow.FollowModuleKey;
import app.follow.FollowPresenter;
import app.follow.StateChangeListener;

import com.bytedance.ee.bear.drive.biz.preview.vc.video.DriveVideoState;

import java.lang.ref.WeakReference;
import java.util.Map;

import log3.BearLogger;

public class VideoVCFollowConnector extends FollowPresenter<DriveVideoState> {
    private String recordId;
    private ActionStateListener actionListener;
    /**
     * Null until attachPlayer runs; both the reference and the player it points to may be missing,
     * and each reader handles either case.
     */
    private WeakReference<VideoPlayer> playerRef;


    public VideoVCFollowConnector(Map<String, FollowModuleKey> modules, String recordId) {
        super(modules);
        this.recordId = recordId;
    }

    @Override
    protected ThrottledStateListener createStateListener() {
        return new ThrottledStateListener(500L);
    }

    @Override
    protected void bindStateListener(ThrottledStateListener stateListener) {
        // attachPlayer registers this field, so this method must have run first or the player
        // receives a null listener.
        actionListener = new ActionStateListener(stateListener);
    }

    @Override
    public void onDetach() {
        BearLogger.infoTagged("CCMFollow_VideoVCFollowConnector", "onDetach: 563 ");
        // Clearing the listener stops player events from reaching the stored callback after
        // detach.
        if (playerRef != null) {
            VideoPlayer videoPlayer = playerRef.get();
            if (videoPlayer != null) {
                videoPlayer.setVideoActionListener(null);
            }
        }
    }

    @Override
    protected Class<DriveVideoState> getStateClass() {
        return DriveVideoState.class;
    }


    @Override
    protected void applyState(DriveVideoState state) {
        if (playerRef != null) {
            VideoPlayer videoPlayer = playerRef.get();
            if (videoPlayer != null) {
                // A null state is logged and dropped; a missing player falls through to the
                // warning below.
                if (state == null) {
                    BearLogger.warnTagged("CCMFollow_VideoVCFollowConnector", "doRemoteAction: state is null");
                    return;
                } else {
                    videoPlayer.syncState(state.getStatus(), state.getCurrentTime());
                    return;
                }
            }
        }
        BearLogger.warnTagged("CCMFollow_VideoVCFollowConnector", "VideoVCFollowConnector#doRemoteAction: 228");
    }

    @Override
    protected DriveVideoState getCurrentState() {
        DriveVideoState state = new DriveVideoState();

        // Without a player, the state is returned with none of its fields set by this method.
        if (playerRef == null) {
            BearLogger.warnTagged("CCMFollow_VideoVCFollowConnector", "VideoVCFollowConnector#generateDrivePDFState");
            return state;
        }

        VideoPlayer videoPlayer = playerRef.get();
        if (videoPlayer == null) {
            return state;
        }
        state.setStatus(videoPlayer.getPlayState());
        // Full-screen is always reported as off and the rate as 1; only status and time come from
        // the player.
        state.setFullscreen(false);
        state.setPlaybackRate(1);
        state.setCurrentTime(videoPlayer.getCurrentTime());
        state.setRecordId(this.recordId);
        return state;
    }

    @Override
    protected void onLocationChanged(final DriveVideoState from, final DriveVideoState to) {
    }

    public VideoVCFollowConnector attachPlayer(VideoPlayer player) {
        this.playerRef = new WeakReference<>(player);
        // The player is held weakly, so the caller must keep its own strong reference or the
        // connector silently stops seeing it.
        player.setVideoActionListener(actionListener);
        return this;
    }

    /**
     * Each playback event becomes the same onStateChange call and its argument is ignored, so only
     * the fact of a change is reported; avatar clicks go to onUsersClick instead.
     */
    private class ActionStateListener implements VideoPlayer.VideoActionListener {

        private final StateChangeListener callback;

        public ActionStateListener(StateChangeListener callback) {
            this.callback = callback;
        }

        @Override
        public void onPlayModeChanged(boolean isCinema) {
            BearLogger.debugTagged("CCMFollow_VideoVCFollowConnector", "VideoActionStateListener onCurrentPlayModeChanged: ");
            callback.onStateChange();
        }

        @Override
        public void onCurrentTimeChanged(long currentTime) {
            BearLogger.debugTagged("CCMFollow_VideoVCFollowConnector", "VideoActionStateListener onCurrentTimeChanged: ");
            callback.onStateChange();
        }

        @Override
        public void onPlayStateChanged(int state) {
            BearLogger.debugTagged("CCMFollow_VideoVCFollowConnector", "VideoActionStateListener onPlayStateChanged: ");
            callback.onStateChange();
        }

        @Override
        public void onUsersClick() {
            BearLogger.debugTagged("CCMFollow_VideoVCFollowConnector", "VideoActionStateListener onUsersClick: ");
            callback.onUsersClick();
        }
    }
}
