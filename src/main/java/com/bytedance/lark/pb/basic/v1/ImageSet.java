/*
 * Holds one picture's renditions as final fields that are filled only through the nested Builder.
 * Each Builder setter stores one rendition and returns the builder for chaining, and build passes
 * the builder to the private constructor, which copies the values into a new ImageSet.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** The sizes of one picture as the server sends them: the origin, middle and thumbnail, and their webp forms. */
public final class ImageSet implements Serializable {
    public final String key;
    public final Image origin;
    public final Image middle;
    public final Image thumbnail;
    public final Image middle_webp;
    public final Image thumbnail_webp;

    /**
     * This constructor is private, so an ImageSet comes only from Builder.build. It copies the
     * builder's fields at that moment, so later builder calls don't reach an ImageSet that is
     * already built.
     */
    private ImageSet(Builder builder) {
        this.key = builder.key;
        this.origin = builder.origin;
        this.middle = builder.middle;
        this.thumbnail = builder.thumbnail;
        this.middle_webp = builder.middle_webp;
        this.thumbnail_webp = builder.thumbnail_webp;
    }

    /**
     * Every field starts null and stays null unless its setter is called. build checks none of
     * them, so an ImageSet may lack any rendition and readers must handle null.
     */
    public static final class Builder {
        private String key;
        private Image origin;
        private Image middle;
        private Image thumbnail;
        private Image middle_webp;
        private Image thumbnail_webp;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder origin(Image origin) {
            this.origin = origin;
            return this;
        }

        public Builder middle(Image middle) {
            this.middle = middle;
            return this;
        }

        public Builder thumbnail(Image thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder middle_webp(Image middle_webp) {
            this.middle_webp = middle_webp;
            return this;
        }

        public Builder thumbnail_webp(Image thumbnail_webp) {
            this.thumbnail_webp = thumbnail_webp;
            return this;
        }

        public ImageSet build() {
            return new ImageSet(this);
        }
    }
}
