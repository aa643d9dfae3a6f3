/*
 * Uses the codes 200 to 206, apart from event.PlayerEvent's 100 to 122, so a code alone tells
 * which set it belongs to.
 */
package event;

/**
 * The events the playing engine raises, as the player's layers receive them.
 */
public class ForePlayEvent {
    public static final int STATUS_CHANGED = 200;
    public static final int STATE_REFRESH = 201;
    public static final int LOAD_STATE = 202;
    public static final int PLAYBACK_STATE = 203;
    public static final int BUFFERING_UPDATE = 204;
    public static final int COMPLETION = 205;
    public static final int TIME_UPDATE = 206;
}
