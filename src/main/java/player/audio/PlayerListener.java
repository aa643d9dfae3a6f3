/*
 * Receives playback events: buffer updates, render start, buffering, preparation, completion,
 * errors, pause and play.
 */
package player.audio;

public interface PlayerListener {
    void onBufferUpdate(long buffer, int status);

    void onRenderStart();

    void onBufferingEnd();

    void onPrepared();

    void onBufferingStart();

    void onComplete();

    void onError(com.ss.ttvideoengine.utils.Error error);

    void onPause();

    void onPlay();
}
