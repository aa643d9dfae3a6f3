/*
 * Defines the Wire request for the voters behind a poll's options: the poll id, one PaginateIndex
 * per chat asked about, and a scope given by scope_type and scope_id. Callers fill a Builder and
 * call build, which copies the index list into an immutable list on the message; newBuilder copies
 * it back into a mutable list, so editing a builder never changes a message already built. ADAPTER
 * is derived by reflection from the @WireField tags, and unknown fields survive a decode and
 * rebuild.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** Asks who chose which option of a poll, a page of voters per paginate index. */
public final class GetVotedIndexInfoRequest extends Message<GetVotedIndexInfoRequest, GetVotedIndexInfoRequest.Builder> {
    public static final ProtoAdapter<GetVotedIndexInfoRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetVotedIndexInfoRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long vote_id;

    /**
     * Repeated: each PaginateIndex is written as its own tag-2 record, in list order, and an empty
     * list writes nothing.
     */
    @WireField(tag = 2, adapter = "com.bytedance.lark.pb.vote.v1.PaginateIndex#ADAPTER", label = WireField.Label.REPEATED)
    public final List<PaginateIndex> paginate_indexes;

    @WireField(tag = 3, adapter = "com.bytedance.lark.pb.vote.v1.VoteScopeType#ADAPTER")
    public final VoteScopeType scope_type;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String scope_id;

    public GetVotedIndexInfoRequest(Long vote_id, List<PaginateIndex> paginate_indexes, VoteScopeType scope_type, String scope_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vote_id = vote_id;
        // The copy cannot be changed afterwards. A null list here, such as one passed to
        // paginateIndexes(null), makes the copy throw, so pass an empty list instead.
        this.paginate_indexes = Internal.immutableCopyOf("paginate_indexes", paginate_indexes);
        this.scope_type = scope_type;
        this.scope_id = scope_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vote_id = vote_id;
        builder.paginate_indexes = Internal.copyOf("paginate_indexes", paginate_indexes);
        builder.scope_type = scope_type;
        builder.scope_id = scope_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<GetVotedIndexInfoRequest, Builder> {
        public Long vote_id;
        /**
         * Starts as an empty list, so a builder whose indexes were never set builds a request with
         * no indexes rather than failing.
         */
        public List<PaginateIndex> paginate_indexes = Internal.newMutableList();
        public VoteScopeType scope_type;
        public String scope_id;

        public Builder voteId(Long vote_id) {
            this.vote_id = vote_id;
            return this;
        }

        public Builder vote_id(Long vote_id) {
            return voteId(vote_id);
        }

        public Builder paginateIndexes(List<PaginateIndex> paginate_indexes) {
            // Keeps the caller's list itself, not a copy; it is copied only when build runs, so
            // changes made to it before build still count.
            this.paginate_indexes = paginate_indexes;
            return this;
        }

        public Builder paginate_indexes(List<PaginateIndex> paginate_indexes) {
            return paginateIndexes(paginate_indexes);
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
        public GetVotedIndexInfoRequest build() {
            return new GetVotedIndexInfoRequest(vote_id, paginate_indexes, scope_type, scope_id, super.buildUnknownFields());
        }
    }
}
