/*
 * Holds one immutable key and value pair, made only through Builder because the constructor is
 * private; build copies the Builder's current fields, so later setter calls don't change an item
 * already built.
 */
package com.ss.android.lark.pb.security_event;

/** One key and value shown in an audit event's detail drawer. */
public final class RenderItem {
    public final String key;
    public final String value;

    private RenderItem(Builder builder) {
        this.key = builder.key;
        this.value = builder.value;
    }

    public static final class Builder {
        private String key;
        private String value;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public RenderItem build() {
            return new RenderItem(this);
        }
    }
}
