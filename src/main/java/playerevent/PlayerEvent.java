package playerevent;

/**
 * The player events under the name the minutes video adapter uses; the constants are
 * {@link event.PlayerEvent}'s.
 */
public class PlayerEvent extends event.PlayerEvent {
}
