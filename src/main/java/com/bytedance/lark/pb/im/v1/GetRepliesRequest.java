/*
 * Builds a request for a message's replies through its Builder. The caller sets the message id and
 * the sync strategy, then calls build, which copies both into the final fields.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.SyncDataStrategy;

/** Asks for the replies of a message (its thread), from the local store or the server. */
public final class GetRepliesRequest {
    public final String message_id;
    public final SyncDataStrategy sync_data_strategy;

    /**
     * The constructor is private, so Builder.build is the only way to create a request. Any value
     * not set on the builder stays null.
     */
    private GetRepliesRequest(Builder builder) {
        this.message_id = builder.messageId;
        this.sync_data_strategy = builder.syncDataStrategy;
    }

    public static final class Builder {
        private String messageId;
        private SyncDataStrategy syncDataStrategy;

        public Builder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder syncDataStrategy(SyncDataStrategy syncDataStrategy) {
            this.syncDataStrategy = syncDataStrategy;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public GetRepliesRequest build() {
            return new GetRepliesRequest(this);
        }
    }
}
