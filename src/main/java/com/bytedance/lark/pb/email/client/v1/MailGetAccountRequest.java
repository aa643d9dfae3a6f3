/*
 * Wire message carrying only the repeated ffi_event list under tag 100. Instances are immutable,
 * so changes go through newBuilder, which copies the list into a mutable Builder, and then build,
 * which copies it back into an unmodifiable list.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request for the mail account's settings and state. */
public final class MailGetAccountRequest extends Message<MailGetAccountRequest, MailGetAccountRequest.Builder> {
    public static final ProtoAdapter<MailGetAccountRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailGetAccountRequest.class);

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailGetAccountRequest(List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copies into an unmodifiable list, so later edits to the caller's list don't reach this
        // message; Wire rejects a null list here.
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailGetAccountRequest, Builder> {
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailGetAccountRequest build() {
            return new MailGetAccountRequest(ffi_event, super.buildUnknownFields());
        }
    }
}
