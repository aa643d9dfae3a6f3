/*
 * Runs each metrics callback at once, on the calling thread, before returning.
 */
package playback;

/**
 * Base of the animation players: runs the metrics callbacks a monitor hands it, with what the
 * player knows at that moment.
 */
public class BasePlayer {
    public void runMetricsCallback(Runnable callback) {
        callback.run();
    }
}
