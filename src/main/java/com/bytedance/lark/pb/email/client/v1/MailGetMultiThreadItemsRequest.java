/*
 * Wire message naming several threads by id (tag 1, repeated) and a pageToken (tag 2), plus the
 * ffi_event list under tag 100. Instances are immutable: the constructor makes unmodifiable copies
 * of both lists, newBuilder hands mutable copies to a fresh Builder together with the unknown
 * fields, and build runs the constructor again.
 */
package com.bytedance.lark.pb.email.client.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A request for the items of several threads, a page at a time. */
public final class MailGetMultiThreadItemsRequest extends Message<MailGetMultiThreadItemsRequest, MailGetMultiThreadItemsRequest.Builder> {
    public static final ProtoAdapter<MailGetMultiThreadItemsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(MailGetMultiThreadItemsRequest.class);

    /**
     * Ids are sent in list order, one tag-1 entry each; duplicates are kept as they are.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> threadIds;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String pageToken;

    @WireField(tag = 100, adapter = "com.bytedance.lark.pb.email.client.v1.FFIEvent#ADAPTER", label = WireField.Label.REPEATED)
    public final List<FFIEvent> ffi_event;

    public MailGetMultiThreadItemsRequest(List<String> threadIds, String pageToken, List<FFIEvent> ffi_event, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Fails on a null list or a null element, so every id handed to build must be non-null.
        this.threadIds = Internal.immutableCopyOf("threadIds", threadIds);
        this.pageToken = pageToken;
        this.ffi_event = Internal.immutableCopyOf("ffi_event", ffi_event);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copy, not the original, so the builder can be changed without touching this message.
        builder.threadIds = Internal.copyOf("threadIds", threadIds);
        builder.pageToken = pageToken;
        builder.ffi_event = Internal.copyOf("ffi_event", ffi_event);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static class Builder extends Message.Builder<MailGetMultiThreadItemsRequest, Builder> {
        public List<String> threadIds = Internal.newMutableList();
        public String pageToken;
        public List<FFIEvent> ffi_event = Internal.newMutableList();

        /**
         * Keeps the given list itself; build copies it, and until then outside edits to the list
         * still count.
         */
        public Builder threadIds(List<String> threadIds) {
            this.threadIds = threadIds;
            return this;
        }

        public Builder pageToken(String pageToken) {
            this.pageToken = pageToken;
            return this;
        }

        public Builder ffi_event(List<FFIEvent> ffi_event) {
            this.ffi_event = ffi_event;
            return this;
        }

        @Override
        public MailGetMultiThreadItemsRequest build() {
            return new MailGetMultiThreadItemsRequest(threadIds, pageToken, ffi_event, super.buildUnknownFields());
        }
    }
}
