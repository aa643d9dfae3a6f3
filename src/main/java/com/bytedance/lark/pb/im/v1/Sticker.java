/*
 * Holds one sticker, which can only be made through its Builder: the caller sets any fields by
 * chained calls, and build passes the builder to the private constructor. The constructor copies
 * each value and fills two defaults, position 0 and has_paid false, so those two fields are never
 * null; every other field may be null. Mode converts to its wire number through getValue and back
 * through fromValue.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.ImageSet;

import java.io.Serializable;

/** One sticker as the server sends it: its place in its set, image, text and how it is used. */
public final class Sticker implements Serializable {
    public final Integer position;
    public final ImageSet image;
    public final String description;
    public final Mode mode;
    public final Boolean has_paid;
    public final String sticker_set_id;
    public final String sticker_id;
    public final String small_url;

    private Sticker(Builder builder) {
        // An unset position reads as 0, which looks the same as an explicit 0.
        this.position = builder.position != null ? builder.position : 0;
        this.image = builder.image;
        this.description = builder.description;
        // The mode is not defaulted, so it may be null rather than UNKNOWN.
        this.mode = builder.mode;
        // An unset flag reads as false, which looks the same as an explicit false.
        this.has_paid = builder.has_paid != null ? builder.has_paid : false;
        this.sticker_set_id = builder.sticker_set_id;
        this.sticker_id = builder.sticker_id;
        this.small_url = builder.small_url;
    }

    /** How a sticker is sent: as an image or as a meme with text. */
    public enum Mode {
        UNKNOWN(0),
        IMAGE(1),
        MEME(2);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The mode of the given number; UNKNOWN for a number no mode has. */
        public static Mode fromValue(int value) {
            for (Mode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return UNKNOWN;
        }
    }

    public static final class Builder {
        private Integer position;
        private ImageSet image;
        private String description;
        private Mode mode;
        private Boolean has_paid;
        private String sticker_set_id;
        private String sticker_id;
        private String small_url;

        public Builder position(Integer position) {
            this.position = position;
            return this;
        }

        public Builder image(ImageSet image) {
            this.image = image;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The setters use camel-case names while the fields keep their snake-case names. Each
         * setter returns the builder so that calls can be chained.
         */
        public Builder hasPaid(Boolean hasPaid) {
            this.has_paid = hasPaid;
            return this;
        }

        public Builder stickerSetId(String stickerSetId) {
            this.sticker_set_id = stickerSetId;
            return this;
        }

        public Builder stickerId(String stickerId) {
            this.sticker_id = stickerId;
            return this;
        }

        public Builder smallUrl(String smallUrl) {
            this.small_url = smallUrl;
            return this;
        }

        /**
         * Each call makes a new Sticker from the builder's current values, so the builder can be
         * reused.
         */
        public Sticker build() {
            return new Sticker(this);
        }
    }
}
