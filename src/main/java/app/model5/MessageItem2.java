/*
 * Pairs a pin list message with the search hit that found it. The hit is fixed at construction,
 * while the avatar name can be set and starts empty.
 */
package app.model5;

import com.ss.android.lark.chat.entity.message.Message;

import app.feed.bucket.PinItem;

/** A pin list row found by a search in threads: the message with the search hit that found it. */
public class MessageItem2 extends PinItem {
    private final SearchItem source;
    private String avatarName = "";

    public MessageItem2(Message message, SearchItem source) {
        super(message);
        this.source = source;
        // The avatar key starts empty, like avatarName, until a caller sets both.
        setAvatarKey("");
    }

    public SearchItem getSource() {
        return source;
    }

    /** The entity whose avatar the key names. */
    public String getAvatarName() {
        return avatarName;
    }

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
    }
}
