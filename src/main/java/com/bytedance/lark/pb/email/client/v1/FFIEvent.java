/*
 * Defines a Wire protobuf message and its nested ObjectInfo message. Each has a reflective
 * ProtoAdapter, a fluent Builder, and a subclass of that Builder offering set-prefixed setters.
 * newBuilder copies a message's fields and unknown fields into a fresh builder, so reading,
 * changing and rebuilding a message keeps data this code has no field for. The tags in the
 * WireField annotations, not the field order, fix the wire layout.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A timed stage of a mail request on its way through the mail SDK (start_req, start_handle, end_handle), with the object it carried. */
public final class FFIEvent extends Message<FFIEvent, FFIEvent.Builder> {
    /**
     * The adapter is built by reflection over the WireField fields and the same-named Builder
     * fields, so those names must stay in step.
     */
    public static final ProtoAdapter<FFIEvent> ADAPTER = ProtoAdapter.newMessageAdapter(FFIEvent.class);

    /**
     * Tag 1 holds a nested message, encoded with ObjectInfo's own adapter, which the annotation
     * names by its string.
     */
    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent$ObjectInfo#ADAPTER")
    public final ObjectInfo object_info;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String stage_name;

    /**
     * This is an int64 milliseconds value; null means the field is absent, and an absent field is
     * left out when encoding.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long timestamp_millis;

    public FFIEvent(ObjectInfo object_info, String stage_name, Long timestamp_millis, ByteString unknownFields) {
        // Passing unknownFields to the base class keeps the bytes of tags this class lacks, so
        // re-encoding writes them back out.
        super(ADAPTER, unknownFields);
        this.object_info = object_info;
        this.stage_name = stage_name;
        this.timestamp_millis = timestamp_millis;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.object_info = object_info;
        builder.stage_name = stage_name;
        builder.timestamp_millis = timestamp_millis;
        // Without this step, a message rebuilt from the builder would drop the unknown tags the
        // original kept.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The fields are public, so they can be set directly as well as through the chainable setters.
     * build checks nothing, so any field may be null.
     */
    public static class Builder extends Message.Builder<FFIEvent, Builder> {
        public ObjectInfo object_info;
        public String stage_name;
        public Long timestamp_millis;

        public Builder object_info(ObjectInfo object_info) {
            this.object_info = object_info;
            return this;
        }

        public Builder stage_name(String stage_name) {
            this.stage_name = stage_name;
            return this;
        }

        public Builder timestamp_millis(Long timestamp_millis) {
            this.timestamp_millis = timestamp_millis;
            return this;
        }

        @Override
        public FFIEvent build() {
            // buildUnknownFields hands over whatever unknown fields were added to the builder,
            // such as those copied in by newBuilder.
            return new FFIEvent(object_info, stage_name, timestamp_millis, super.buildUnknownFields());
        }
    }

    /**
     * Its setters return FFIEventBuilder, but the inherited setters return Builder, so a chain
     * that mixes them loses this type after the first inherited call. build still returns an
     * FFIEvent.
     */
    public static final class FFIEventBuilder extends Builder {
        public FFIEventBuilder setObjectInfo(ObjectInfo objectInfo) {
            this.object_info = objectInfo;
            return this;
        }

        public FFIEventBuilder setStageName(String stageName) {
            this.stage_name = stageName;
            return this;
        }

        public FFIEventBuilder setTimestampMillis(Long timestampMillis) {
            this.timestamp_millis = timestampMillis;
            return this;
        }
    }

    /** An object a stage carried: its name and its size in bytes. */
    public static final class ObjectInfo extends Message<ObjectInfo, ObjectInfo.Builder> {
        /**
         * This is the same kind of reflective adapter as the outer message's; FFIEvent's tag 1
         * refers to it by its name string.
         */
        public static final ProtoAdapter<ObjectInfo> ADAPTER = ProtoAdapter.newMessageAdapter(ObjectInfo.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String name;

        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        public final Long size_byte;

        public ObjectInfo(String name, Long size_byte, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.name = name;
            this.size_byte = size_byte;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.name = name;
            builder.size_byte = size_byte;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public static class Builder extends Message.Builder<ObjectInfo, Builder> {
            public String name;
            public Long size_byte;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder size_byte(Long size_byte) {
                this.size_byte = size_byte;
                return this;
            }

            @Override
            public ObjectInfo build() {
                return new ObjectInfo(name, size_byte, super.buildUnknownFields());
            }

        }

        public static final class ObjectInfoBuilder extends Builder {
            public ObjectInfoBuilder setName(String name) {
                this.name = name;
                return this;
            }

            public ObjectInfoBuilder setSizeByte(Long sizeByte) {
                this.size_byte = sizeByte;
                return this;
            }
        }
    }
}
