/*
 * Holds one sticker set, which can only be made through its Builder. The Builder's chained setters
 * fill values that build passes to the private constructor. The constructor copies each value and
 * defaults three of them: version and update_time to 0, and has_paid to false. Those three are
 * never null, while every other field may be. The stickers list and the archive are stored by
 * reference, so later changes to that list show in the set.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Image;

import java.io.Serializable;
import java.util.List;

/** A set of stickers as the server sends it. */
public final class StickerSet implements Serializable {
    public final String sticker_set_id;
    public final Type type;
    public final String author_id;
    public final Image cover;
    public final Image preview;
    public final Image icon;
    public final Long version;
    public final Long update_time;
    public final String title;
    public final String description;
    public final List<Sticker> stickers;
    public final Archive archive;
    public final Perm perm;
    public final Boolean has_paid;

    private StickerSet(Builder b) {
        this.sticker_set_id = b.sticker_set_id;
        // The type is not defaulted, and neither is perm below, so both may be null rather than
        // UNKNOWN.
        this.type = b.type;
        this.author_id = b.author_id;
        this.cover = b.cover;
        this.preview = b.preview;
        this.icon = b.icon;
        // An unset version reads as 0, which looks the same as an explicit 0.
        this.version = b.version != null ? b.version : 0L;
        // An unset update time likewise reads as 0.
        this.update_time = b.update_time != null ? b.update_time : 0L;
        this.title = b.title;
        this.description = b.description;
        // A null stickers list stays null, unlike Archive's urls, so readers must check it before
        // looping.
        this.stickers = b.stickers;
        this.archive = b.archive;
        this.perm = b.perm;
        // An unset paid flag reads as false.
        this.has_paid = b.has_paid != null ? b.has_paid : false;
    }

    /** Whose set it is: the user's own or one from the sticker shop. */
    public enum Type {
        /**
         * getValue returns each constant's number. This enum has no lookup from a number back to a
         * constant.
         */
        UNKNOWN(0),
        CUSTOM(1),
        SHOP(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** What the user may do with the set. */
    public enum Perm {
        /**
         * Each constant's number is read through getValue. There is no reverse lookup.
         */
        UNKNOWN(0),
        USABLE(1),
        PREVIEW_ONLY(2);

        private final int value;

        Perm(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final class Builder {
        private String sticker_set_id;
        private Type type;
        private String author_id;
        private Image cover;
        private Image preview;
        private Image icon;
        private Long version;
        private Long update_time;
        private String title;
        private String description;
        private List<Sticker> stickers;
        private Archive archive;
        private Perm perm;
        private Boolean has_paid;

        /**
         * Each setter stores its value and returns the builder so calls can be chained. Setting
         * the same field twice keeps the last value.
         */
        public Builder stickerSetId(String v) { this.sticker_set_id = v; return this; }
        public Builder type(Type v) { this.type = v; return this; }
        public Builder authorId(String v) { this.author_id = v; return this; }
        public Builder cover(Image v) { this.cover = v; return this; }
        public Builder preview(Image v) { this.preview = v; return this; }
        public Builder icon(Image v) { this.icon = v; return this; }
        public Builder version(Long v) { this.version = v; return this; }
        public Builder updateTime(Long v) { this.update_time = v; return this; }
        public Builder title(String v) { this.title = v; return this; }
        public Builder description(String v) { this.description = v; return this; }
        public Builder stickers(List<Sticker> v) { this.stickers = v; return this; }
        public Builder archive(Archive v) { this.archive = v; return this; }
        public Builder perm(Perm v) { this.perm = v; return this; }
        public Builder hasPaid(Boolean v) { this.has_paid = v; return this; }

        /**
         * Each call builds a new set from the builder's current values. Setters called later
         * change only sets built after them, never sets already built.
         */
        public StickerSet build() {
            return new StickerSet(this);
        }
    }
}
