/*
 * Defines the Wire request that submits the current user's choices in one poll, within the scope
 * named by scope_type and scope_id. indexes is a repeated INT64 field: build copies the builder's
 * list into an immutable one and newBuilder copies it back into a mutable list, so a built request
 * never changes. ADAPTER derives encoding and decoding from the @WireField tags, keeping unknown
 * fields across a rebuild.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** Casts the current user's choices in a poll: the chosen option indexes. */
public final class VoteRequest extends Message<VoteRequest, VoteRequest.Builder> {
    public static final ProtoAdapter<VoteRequest> ADAPTER = ProtoAdapter.newMessageAdapter(VoteRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long vote_id;

    /**
     * Written as one tag-2 record per index, in list order. Choosing options 0 and 2 sends two
     * records, values 0 then 2, and an empty list sends none.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> indexes;

    @WireField(tag = 3, adapter = "com.bytedance.lark.pb.vote.v1.VoteScopeType#ADAPTER")
    public final VoteScopeType scope_type;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String scope_id;

    public VoteRequest(Long vote_id, List<Long> indexes, VoteScopeType scope_type, String scope_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vote_id = vote_id;
        // A null list makes this copy throw, and so does a list holding a null element, so
        // indexes(null) or a null entry fails at build time.
        this.indexes = Internal.immutableCopyOf("indexes", indexes);
        this.scope_type = scope_type;
        this.scope_id = scope_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vote_id = vote_id;
        builder.indexes = Internal.copyOf("indexes", indexes);
        builder.scope_type = scope_type;
        builder.scope_id = scope_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<VoteRequest, Builder> {
        public Long vote_id;
        /**
         * Starts as an empty mutable list, so callers may add to it directly, as in
         * builder.indexes.add(1L), without calling indexes first.
         */
        public List<Long> indexes = Internal.newMutableList();
        public VoteScopeType scope_type;
        public String scope_id;

        public Builder voteId(Long vote_id) {
            this.vote_id = vote_id;
            return this;
        }

        public Builder vote_id(Long vote_id) {
            return voteId(vote_id);
        }

        public Builder indexes(List<Long> indexes) {
            // Keeps the caller's own list rather than a copy, so edits made to it before build are
            // included.
            this.indexes = indexes;
            return this;
        }

        public Builder scopeType(VoteScopeType scope_type) {
            this.scope_type = scope_type;
            return this;
        }

        public Builder scope_type(VoteScopeType scope_type) {
            return scopeType(scope_type);
        }

        public Builder scopeId(String scope_id) {
            this.scope_id = scope_id;
            return this;
        }

        public Builder scope_id(String scope_id) {
            return scopeId(scope_id);
        }

        // Getter and setter pairs, so that Kotlin callers may set these as properties.
        public Long getVoteId() {
            return vote_id;
        }

        public void setVoteId(Long vote_id) {
            this.vote_id = vote_id;
        }

        public VoteScopeType getScopeType() {
            return scope_type;
        }

        public void setScopeType(VoteScopeType scope_type) {
            this.scope_type = scope_type;
        }

        public String getScopeId() {
            return scope_id;
        }

        public void setScopeId(String scope_id) {
            this.scope_id = scope_id;
        }

        @Override
        public VoteRequest build() {
            return new VoteRequest(vote_id, indexes, scope_type, scope_id, super.buildUnknownFields());
        }
    }
}
