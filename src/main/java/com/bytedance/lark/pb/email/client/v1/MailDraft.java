/*
 * A Wire protobuf message with three optional string fields at tags 1 to 3. It is built through
 * its Builder and copied back into one by newBuilder. Unknown fields travel with the message, so a
 * draft that is decoded, edited through newBuilder and rebuilt keeps tags this class does not
 * declare.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A mail draft's subject, summary and HTML body. */
public final class MailDraft extends Message<MailDraft, MailDraft.Builder> {
    /**
     * A reflective adapter that reads the WireField tags and the Builder's same-named fields.
     */
    public static final ProtoAdapter<MailDraft> ADAPTER = ProtoAdapter.newMessageAdapter(MailDraft.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String subject;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String body_summary;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String body_html;

    public MailDraft(String subject, String body_summary, String body_html, ByteString unknownFields) {
        // The base class keeps unknownFields, so encoding writes them back out.
        super(ADAPTER, unknownFields);
        this.subject = subject;
        this.body_summary = body_summary;
        this.body_html = body_html;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.subject = subject;
        builder.body_summary = body_summary;
        builder.body_html = body_html;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailDraft, Builder> {
        public String subject;
        public String body_summary;
        public String body_html;

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder body_summary(String body_summary) {
            this.body_summary = body_summary;
            return this;
        }

        public Builder body_html(String body_html) {
            this.body_html = body_html;
            return this;
        }

        @Override
        public MailDraft build() {
            // No field is required, so a draft with every field null is valid and encodes with no
            // known tags.
            return new MailDraft(subject, body_summary, body_html, super.buildUnknownFields());
        }
    }
}
