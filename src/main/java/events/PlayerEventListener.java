/*
 * Gives listeners empty defaults, so a subclass overrides only the callbacks it needs.
 */
package events;

/**
 * Told of an animation player's events and errors; each does nothing unless overridden.
 */
public abstract class PlayerEventListener {
    public void onPlayerEvent(PlayerEvent event) {
    }

    public void onError(PlayerError error) {
    }
}
