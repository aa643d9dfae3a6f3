/*
 * Wire message carrying a draft as payload (tag 1, via MailDraft's adapter) and the ffi_event list
 * (tag 100). It follows the same round trip as the other Wire requests: newBuilder copies the
 * values into a Builder, and build constructs anew with fresh list copies and the kept unknown
 * fields.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request to save a draft's new content. */
public final class MailUpdateDraftRequest extends Message<MailUpdateDraftRequest, MailUpdateDraftRequest.Builder> {
    public static final ProtoAdapter<MailUpdateDraftRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailUpdateDraftRequest.class);

    /**
     * Kept by reference; a null payload is accepted and simply left out when encoded.
     */
    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.email.client.v1.MailDraft#ADAPTER")
    public final MailDraft payload;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailUpdateDraftRequest(MailDraft payload, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.payload = payload;
        // Rejects a null list; the result can't be modified.
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The draft itself isn't copied, so builder and message share it.
        builder.payload = payload;
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailUpdateDraftRequest, Builder> {
        public MailDraft payload;
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder payload(MailDraft payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Holds the caller's list until build copies it.
         */
        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailUpdateDraftRequest build() {
            // The unknown fields are rebuilt from those added to the builder.
            return new MailUpdateDraftRequest(payload, ffi_event, super.buildUnknownFields());
        }
    }
}
