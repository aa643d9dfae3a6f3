/*
 * Wire message with three request fields (pageToken, keyword, labelIds), plus ffi_event under tag
 * 100. Both lists are copied into unmodifiable lists on construction and back into mutable lists
 * by newBuilder, so a message never shares a list with a builder. Fields not declared here are
 * kept in unknownFields and survive a rebuild.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request for a page of the messages under the given labels, optionally matching a keyword. */
public final class MailGetMessageListRequest extends Message<MailGetMessageListRequest, MailGetMessageListRequest.Builder> {
    public static final ProtoAdapter<MailGetMessageListRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailGetMessageListRequest.class);

    /**
     * Null when unset, since the constructor stores it without a default.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String pageToken;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String keyword;

    /**
     * Repeated string field: each label id is written as its own tag-3 entry, and an empty list
     * writes nothing.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> labelIds;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailGetMessageListRequest(String pageToken, String keyword, List<String> labelIds, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pageToken = pageToken;
        this.keyword = keyword;
        // Unmodifiable copy; Wire rejects a null list or a null element.
        this.labelIds = Internal.immutableCopyOf("labelIds", labelIds);
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pageToken = pageToken;
        builder.keyword = keyword;
        // Mutable copies, so adding to the builder's lists leaves this message unchanged.
        builder.labelIds = Internal.copyOf("labelIds", labelIds);
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailGetMessageListRequest, Builder> {
        public String pageToken;
        public String keyword;
        public List<String> labelIds = Internal.newMutableList();
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        public Builder pageToken(String pageToken) {
            this.pageToken = pageToken;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * Replaces the list wholesale rather than appending to it.
         */
        public Builder labelIds(List<String> labelIds) {
            this.labelIds = labelIds;
            return this;
        }

        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailGetMessageListRequest build() {
            return new MailGetMessageListRequest(pageToken, keyword, labelIds, ffi_event, super.buildUnknownFields());
        }
    }
}
