/*
 * An immutable image record that can only be made through Builder, because the constructor is
 * private. build() applies defaults: null urls become an empty list and a null width or height
 * becomes 0, while key and type may stay null.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** One image as the server sends it: its key, where it may be fetched, its size and kind. */
public final class Image implements Serializable {
    public final String key;
    public final List<String> urls;
    public final Integer width;
    public final Integer height;
    public final Type type;

    private Image(Builder builder) {
        this.key = builder.key;
        this.urls = builder.urls != null ? builder.urls : Collections.emptyList();
        // The field stays an Integer but is never null, so 0 means either unset or a real zero.
        this.width = builder.width != null ? builder.width : 0;
        this.height = builder.height != null ? builder.height : 0;
        this.type = builder.type;
    }

    public enum Type {
        UNKNOWN(0),
        NORMAL(1),
        ENCRYPTED(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of the given number; UNKNOWN for a number no type has. */
        public static Type fromValue(int value) {
            // A linear scan over the constants: 2 gives ENCRYPTED, and a number with no constant,
            // such as 7, gives UNKNOWN.
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Each setter returns the builder for chaining, and calling one twice keeps the last value.
     * build can be called repeatedly, and each call makes a new Image from the current values.
     */
    public static final class Builder {
        private String key;
        private List<String> urls;
        private Integer width;
        private Integer height;
        private Type type;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder urls(List<String> urls) {
            // The list is kept by reference, so every Image built afterwards shares it.
            this.urls = urls;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Image build() {
            return new Image(this);
        }
    }
}
