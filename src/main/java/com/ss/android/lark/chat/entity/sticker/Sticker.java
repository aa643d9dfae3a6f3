/*
 * Holds one sticker in a mutable Serializable bean with plain getters and setters and no checks.
 * Its mode defaults to IMAGE, not UNKNOWN, so a sticker built without a mode counts as IMAGE. The
 * other fields start null, 0 or false. StickerSet holds a list of these.
 */
package com.ss.android.lark.chat.entity.sticker;

import com.ss.android.lark.image.entity.BaseImageSet;

import java.io.Serializable;

/** One sticker of a set: its place, image, text, how it is sent and whether it is paid for. */
public class Sticker implements Serializable {
    /** How a sticker is sent: as an image or as a meme with text. */
    public enum Mode {
        /**
         * Each constant keeps its number apart from its ordinal, so forNumber still finds it if
         * constants are reordered.
         */
        UNKNOWN(0),
        IMAGE(1),
        MEME(2);

        private final int number;

        Mode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** The mode of the number; null for a number no mode has. */
        public static Mode forNumber(int number) {
            // Scans every constant. For example, forNumber(2) gives MEME, forNumber(0) gives
            // UNKNOWN and forNumber(3) gives null, so callers must handle null.
            for (Mode mode : values()) {
                if (mode.number == number) {
                    return mode;
                }
            }
            return null;
        }
    }

    /**
     * Zero until set; nothing here keeps it unique within a set.
     */
    private int position;
    private BaseImageSet imageSet;
    private String desc;
    private Mode mode = Mode.IMAGE;
    private boolean hasPaid;
    private String stickerSetId;
    private String stickerId;
    private String smallUrl;

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public BaseImageSet getImageSet() { return imageSet; }
    public void setImageSet(BaseImageSet imageSet) { this.imageSet = imageSet; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public boolean isHasPaid() { return hasPaid; }
    public void setHasPaid(boolean hasPaid) { this.hasPaid = hasPaid; }
    public String getStickerSetId() { return stickerSetId; }
    public void setStickerSetId(String stickerSetId) { this.stickerSetId = stickerSetId; }
    public String getStickerId() { return stickerId; }
    public void setStickerId(String stickerId) { this.stickerId = stickerId; }
    public String getSmallUrl() { return smallUrl; }
    public void setSmallUrl(String smallUrl) { this.smallUrl = smallUrl; }
}
