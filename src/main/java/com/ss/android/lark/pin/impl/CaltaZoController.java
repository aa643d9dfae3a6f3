/*
 * Maps a pinned message to the view type code of the cell that draws it, as a static utility with
 * no state. The answer comes from three tiers in turn: an extension override keyed by message
 * type, then the message type itself, then the class of its content, ending at VIEW_TYPE_UNKNOWN.
 */
package com.ss.android.lark.pin.impl;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.content.AudioContent;
import com.ss.android.lark.chat.entity.message.content.FileContent;
import com.ss.android.lark.chat.entity.message.content.PostContent;
import com.ss.android.lark.chat.entity.message.content.ShareGroupChatContent;
import com.ss.android.lark.chat.entity.message.content.ShareUserCardContent;
import com.ss.android.lark.chat.entity.message.content.SystemContent;

import java.util.Map;

/** The pin list's rules: which cell a pinned message is drawn with. */
public class CaltaZoController {

    /** The cell of a message no cell knows: it shows that the message can't be shown here. */
    public static final int VIEW_TYPE_UNKNOWN = 0;
    /**
     * Distinct codes, one per cell kind; getItemViewType returns one of them unless an extension
     * mapping supplies its own.
     */
    public static final int VIEW_TYPE_RICH_TEXT = 2;
    public static final int VIEW_TYPE_IMAGE = 4;
    public static final int VIEW_TYPE_FILE = 8;
    public static final int VIEW_TYPE_AUDIO = 32;
    public static final int VIEW_TYPE_GROUP_CARD = 16;
    public static final int VIEW_TYPE_SYSTEM = 2048;
    public static final int VIEW_TYPE_FOLDER = 32768;
    public static final int VIEW_TYPE_PROFILE = 65536;

    /**
     * No instances; the class is used only through its static method.
     */
    private CaltaZoController() {
    }

    /**
     * A message type that an extension maps wins; else the message's own type, then the kind of
     * its content, picks the cell.
     */
    public static int getItemViewType(Message message, Map<Message.Type, Integer> typeToCellMap) {
        // A null message gets the unknown cell rather than an exception.
        if (message == null) {
            return VIEW_TYPE_UNKNOWN;
        }
        // A null map counts as empty. E.g. a map of POST to 100 makes every post return 100, ahead
        // of VIEW_TYPE_RICH_TEXT.
        Integer extensionType = typeToCellMap == null ? null : typeToCellMap.get(message.getType());
        if (extensionType != null) {
            return extensionType;
        }
        // Types not listed here fall through to the content checks; the folder cell is reached
        // only by type, as no content check returns it.
        switch (message.getType()) {
            case POST:
                return VIEW_TYPE_RICH_TEXT;
            case IMAGE:
                return VIEW_TYPE_IMAGE;
            case FOLDER:
                return VIEW_TYPE_FOLDER;
            case FILE:
                return VIEW_TYPE_FILE;
            case AUDIO:
                return VIEW_TYPE_AUDIO;
            default:
                break;
        }
        // A message of another type whose content is FileContent still gets the file cell; group
        // cards, profiles and system messages are recognised only here.
        Object content = message.getContent();
        if (content instanceof PostContent) {
            return VIEW_TYPE_RICH_TEXT;
        }
        if (content instanceof FileContent) {
            return VIEW_TYPE_FILE;
        }
        if (content instanceof AudioContent) {
            return VIEW_TYPE_AUDIO;
        }
        if (content instanceof ShareGroupChatContent) {
            return VIEW_TYPE_GROUP_CARD;
        }
        if (content instanceof ShareUserCardContent) {
            return VIEW_TYPE_PROFILE;
        }
        if (content instanceof SystemContent) {
            return VIEW_TYPE_SYSTEM;
        }
        // Any other content, null included, takes the unknown cell.
        return VIEW_TYPE_UNKNOWN;
    }
}
