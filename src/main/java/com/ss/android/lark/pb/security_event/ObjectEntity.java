/*
 * Built through Builder, whose setters return it for chaining; type and value are kept as given
 * and may be null, since build() checks neither.
 */
package com.ss.android.lark.pb.security_event;

/** An object a security event is about: its kind and its id. */
public final class ObjectEntity {
    public final EntityType type;
    /**
     * The id as a string, not checked or parsed here.
     */
    public final String value;

    private ObjectEntity(Builder builder) {
        this.type = builder.type;
        this.value = builder.value;
    }

    public static final class Builder {
        private EntityType type;
        private String value;

        public Builder setType(EntityType type) {
            this.type = type;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public ObjectEntity build() {
            return new ObjectEntity(this);
        }
    }
}
