package app.videoplayer;

/**
 * A {@link PlayerCallback} under the name the audio player uses.
 */
public class VideoPlayerCallback extends PlayerCallback {
}
