package player.event;

/**
 * The engine events under the name the minutes layer host uses; the constants are
 * {@link event.ForePlayEvent}'s.
 */
public class ForePlayEvent extends event.ForePlayEvent {
}
