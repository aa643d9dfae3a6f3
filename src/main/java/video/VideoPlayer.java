/*
 * Contract between a video player and the code that mirrors its playback: callers read the current
 * time and state, register one listener for playback events, and push a remote time and state back
 * with syncState.
 */
package video;

public interface VideoPlayer {

    interface VideoActionListener {

        /**
         * 播放模式切换
         */
        void onPlayModeChanged(boolean isCinema);

        /**
         * 播放进度变更
         */
        void onCurrentTimeChanged(long currentTime);

        /**
         * 播放状态变更
         */
        void onPlayStateChanged(int state);

        /**
         * 成员点头像
         */
        void onUsersClick();
    }

    /**
     * 获取当前播放进度
     */
    long getCurrentTime();

    /**
     * 获取播放器状态
     */
    int getPlayState();

    /**
     * 设置控制状态监听
     */
    void setVideoActionListener(VideoActionListener stateListener);

    /**
     * 同步follower端视频的播放时间以及播放状态
     */
    void syncState(int playstate, float currentStart);
}
