/*
 * Wire message naming one message by messageId (tag 1) and carrying the ffi_event list (tag 100).
 * The tag numbers, not the field names, are what go on the wire, so changing them breaks exchange
 * with the other side. Edits go through newBuilder and build, and each of them copies the list.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request for a message's whole body. */
public final class MailGetMessageFullBodyRequest extends Message<MailGetMessageFullBodyRequest, MailGetMessageFullBodyRequest.Builder> {
    public static final ProtoAdapter<MailGetMessageFullBodyRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailGetMessageFullBodyRequest.class);

    /**
     * Left null when unset; the constructor passes it through without a check.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String messageId;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailGetMessageFullBodyRequest(String messageId, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.messageId = messageId;
        // Unmodifiable copy; a null list from the builder fails here.
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.messageId = messageId;
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        // Carries fields that were decoded but aren't declared here, so re-encoding a rebuilt
        // request keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailGetMessageFullBodyRequest, Builder> {
        public String messageId;
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Stores the caller's list as is; it is copied only when build runs, so edits made before
         * then take effect.
         */
        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailGetMessageFullBodyRequest build() {
            return new MailGetMessageFullBodyRequest(messageId, ffi_event, super.buildUnknownFields());
        }
    }
}
