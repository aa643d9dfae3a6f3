package player.event;

/**
 * The player events under the name the minutes layer host uses; the constants are
 * {@link event.PlayerEvent}'s.
 */
public class PlayerEvent extends event.PlayerEvent {
}
