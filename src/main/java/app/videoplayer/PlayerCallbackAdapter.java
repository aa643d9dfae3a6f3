package app.videoplayer;

/**
 * A {@link PlayerCallback} under the name the layer control uses.
 */
public class PlayerCallbackAdapter extends PlayerCallback {
}
