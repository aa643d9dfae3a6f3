/*
 * Neither callback carries data, so a listener must read the page's current state itself.
 */
package app.follow;

/** Hears a followed page's local changes: its state changed, or the user tapped the followers' avatars. */
public interface StateChangeListener {
    void onStateChange();

    void onUsersClick();
}
