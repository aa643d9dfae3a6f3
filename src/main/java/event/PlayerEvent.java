/*
 * Defines event codes as consecutive ints from 100 to 122, each used once. A new event should take
 * the next free number, 123, and stay below 200, where ForePlayEvent's codes start, so that no
 * code means two events. The numbers carry no order of handling; they only identify an event.
 */
package event;

/**
 * The events a player's layers send each other through their host: requests from the UI and
 * changes of what the player shows.
 */
public class PlayerEvent {
    public static final int LAYER_CREATED = 100;
    public static final int MODE_CHANGED = 101;
    public static final int SCREEN_MODE_CHANGED = 102;
    public static final int FULLSCREEN_ENTER_REQUEST = 103;
    public static final int FULLSCREEN_EXIT_REQUEST = 104;
    public static final int GESTURE_START = 105;
    public static final int GESTURE_END = 106;
    public static final int SEEK_PROGRESS = 107;
    public static final int SEEK_TO = 108;
    public static final int PAUSE = 109;
    public static final int FINISH = 110;
    public static final int TRY_START_VIDEO = 111;
    public static final int SPEED_CHANGED = 112;
    public static final int SPEAKER_SEEK = 113;
    public static final int HIDE_SPEAKER_SEEK = 114;
    public static final int SHOW_COMMENT = 115;
    public static final int PROGRESS_DISPATCH = 116;
    public static final int HIGHLIGHT_TIMELINE = 117;
    public static final int COMMENT_VISIBLE = 118;
    public static final int EDIT_MODE = 119;
    public static final int COVER_CHANGED = 120;
    public static final int DESCRIPTION_CHANGED = 121;
    /** A subtitle line to show now; its text is under "subtitle_text". */
    public static final int SHOW_SUBTITLE = 122;
}
