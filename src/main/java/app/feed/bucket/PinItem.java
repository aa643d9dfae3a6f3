/*
 * Holds one pin row as a plain mutable bean. The list fills it through setters and reads it back
 * through getters, and nothing here validates or derives a value. Each field keeps Java's default
 * until it is set. A new item therefore has null texts, a null message unless the one-argument
 * constructor received one, and every style flag false: not editable, bordered, full style and not
 * highlighted.
 */
package app.feed.bucket;

import com.ss.android.lark.chat.entity.message.Message;

/**
 * One row of a chat's pin list: the pinned message, with the texts and the look that the list
 * shows for it.
 */
public class PinItem {

    /** When the pin was last seen by the user (ms). */
    public static class LastReadInfo {
        /**
         * Final and set only in the constructor, so a read info never changes; a new time needs a
         * new LastReadInfo.
         */
        private final long timeStamp;

        public LastReadInfo(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    private Message message;
    private String title;
    private String summary;
    private String avatarKey;
    private String chatName;
    /**
     * Null until setLastReadInfo is called, so callers must check it before reading the time
     * stamp.
     */
    private LastReadInfo lastReadInfo;
    private boolean editable;
    private boolean borderless;
    private boolean compact;
    private boolean highlighted;

    public PinItem() {
    }

    /**
     * Sets only the message; every other field stays at its default until its setter runs.
     */
    public PinItem(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public LastReadInfo getLastReadInfo() {
        return lastReadInfo;
    }

    public void setLastReadInfo(LastReadInfo lastReadInfo) {
        this.lastReadInfo = lastReadInfo;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Drawn without the card's border, as a pin shown inside another card. */
    public boolean isBorderless() {
        return borderless;
    }

    public void setBorderless(boolean borderless) {
        this.borderless = borderless;
    }

    /** Shown in the compact style (no code blocks, attachments as a preview text). */
    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
