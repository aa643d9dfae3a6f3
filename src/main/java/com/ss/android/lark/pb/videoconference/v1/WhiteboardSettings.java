/*
 * Holds a share mode, with its wire number, and an optional canvas size.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A shared whiteboard's settings: who may draw (share mode) and the canvas size. */
public class WhiteboardSettings {
    /**
     * Starts as PRESENTATION, wire number 0, so settings that are never filled in report that mode
     * instead of null.
     */
    public ShareMode share_mode = ShareMode.PRESENTATION;
    public CanvasSize canvas_size;

    public enum ShareMode {
        PRESENTATION(0),
        COLLABORATION(1);

        private final int value;

        ShareMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Width and height are boxed Integers and stay null when not sent.
     */
    public static class CanvasSize {
        public Integer width;
        public Integer height;
    }
}
