/*
 * Wire message pairing a MailDraft (tag 1, encoded by MailDraft's own adapter) with the ffi_event
 * list under tag 100. newBuilder and build round-trip all values, copying the list each way and
 * keeping the unknown fields.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request to send a draft. */
public final class MailSendDraftRequest extends Message<MailSendDraftRequest, MailSendDraftRequest.Builder> {
    public static final ProtoAdapter<MailSendDraftRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailSendDraftRequest.class);

    /**
     * The draft is stored by reference, not copied; a null draft is accepted and the field is left
     * out when encoded.
     */
    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.email.client.v1.MailDraft#ADAPTER")
    public final MailDraft draft;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailSendDraftRequest(MailDraft draft, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.draft = draft;
        // Unmodifiable copy; a null list or a null element makes construction fail.
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Message and builder then point at the same draft object.
        builder.draft = draft;
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailSendDraftRequest, Builder> {
        public MailDraft draft;
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder draft(MailDraft draft) {
            this.draft = draft;
            return this;
        }

        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailSendDraftRequest build() {
            // Passes the builder's list; the constructor copies it, so the builder's list can be
            // reused afterwards.
            return new MailSendDraftRequest(draft, ffi_event, super.buildUnknownFields());
        }
    }
}
