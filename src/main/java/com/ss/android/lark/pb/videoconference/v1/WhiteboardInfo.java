/*
 * Holds a whiteboard's state as plain fields that are null until set. Its pages and settings use
 * this package's WhiteboardPage and WhiteboardSettings types.
 */
package com.ss.android.lark.pb.videoconference.v1;

import java.util.List;

/** A meeting's whiteboard: its id, sharer, sharing state, settings, pages and extra info. */
public class WhiteboardInfo {
    public Long whiteboard_id;
    public ByteviewUser sharer;
    public Boolean whiteboard_is_sharing;
    public WhiteboardSettings whiteboard_settings;
    public List<WhiteboardPage> pages;
    public ExtraInfo extra_info;

    /** The board's id; null when the answer carries none. */
    public Long getWhiteboardId() {
        return whiteboard_id;
    }

    /**
     * Holds one watermark flag, which is null when not sent.
     */
    public static class ExtraInfo {
        public Boolean sharer_watermark_open;
    }
}
