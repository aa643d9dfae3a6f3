/*
 * Wire message with one optional keyword (tag 1) and the ffi_event list (tag 100). Because the
 * fields are final, new values come from newBuilder, editing the builder, then build.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request for a page of mail threads, optionally matching a keyword. */
public final class MailGetThreadListRequest extends Message<MailGetThreadListRequest, MailGetThreadListRequest.Builder> {
    public static final ProtoAdapter<MailGetThreadListRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailGetThreadListRequest.class);

    /**
     * Null when the builder never set it; the constructor keeps whatever it is given, including an
     * empty string.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String keyword;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailGetThreadListRequest(String keyword, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.keyword = keyword;
        // The copy cuts the link with the builder's list; a null list throws here.
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.keyword = keyword;
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        // Without this, fields that were decoded but aren't declared in this class would be lost
        // when the builder builds again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailGetThreadListRequest, Builder> {
        public String keyword;
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailGetThreadListRequest build() {
            // Each call makes a new message from the builder's current values, so one builder can
            // make several.
            return new MailGetThreadListRequest(keyword, ffi_event, super.buildUnknownFields());
        }
    }
}
