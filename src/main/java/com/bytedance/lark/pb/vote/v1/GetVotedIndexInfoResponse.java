/*
 * Defines the Wire answer to GetVotedIndexInfoRequest. Two fields use hand-written adapters from
 * VoteAdapters instead of generated ones: entity is read through VoteAdapters.ENTITY, which keeps
 * only its voted infos, and each voted_index_infos entry goes through VOTED_INDEX_INFO. As in the
 * other messages, build makes the list immutable and newBuilder copies it back to a mutable one,
 * carrying unknown fields along.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** Who chose which option: the entity with the voting state, one entry per paginate index asked for, and the state's version. */
public final class GetVotedIndexInfoResponse extends Message<GetVotedIndexInfoResponse, GetVotedIndexInfoResponse.Builder> {
    public static final ProtoAdapter<GetVotedIndexInfoResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetVotedIndexInfoResponse.class);

    /**
     * The adapter string names a class and a static field that are resolved by reflection, so
     * renaming or moving ENTITY in VoteAdapters breaks this message's adapter.
     */
    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.vote.v1.VoteAdapters#ENTITY")
    public final com.bytedance.lark.pb.basic.v1.Entity entity;

    @WireField(tag = 2, adapter = "com.bytedance.lark.pb.vote.v1.VoteAdapters#VOTED_INDEX_INFO", label = WireField.Label.REPEATED)
    public final List<VotedIndexInfo> voted_index_infos;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;

    public GetVotedIndexInfoResponse(com.bytedance.lark.pb.basic.v1.Entity entity, List<VotedIndexInfo> voted_index_infos, Long version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.entity = entity;
        // Copied into an immutable list, so the answer cannot be altered through the list handed
        // in; a null list is rejected here.
        this.voted_index_infos = Internal.immutableCopyOf("voted_index_infos", voted_index_infos);
        this.version = version;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.entity = entity;
        builder.voted_index_infos = Internal.copyOf("voted_index_infos", voted_index_infos);
        builder.version = version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<GetVotedIndexInfoResponse, Builder> {
        public com.bytedance.lark.pb.basic.v1.Entity entity;
        public List<VotedIndexInfo> voted_index_infos = Internal.newMutableList();
        public Long version;

        /**
         * Stores the entity as given; unlike the list, it has no default and stays null when the
         * answer carried none.
         */
        public Builder entity(com.bytedance.lark.pb.basic.v1.Entity entity) {
            this.entity = entity;
            return this;
        }

        public Builder votedIndexInfos(List<VotedIndexInfo> voted_index_infos) {
            this.voted_index_infos = voted_index_infos;
            return this;
        }

        public Builder voted_index_infos(List<VotedIndexInfo> voted_index_infos) {
            return votedIndexInfos(voted_index_infos);
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        @Override
        public GetVotedIndexInfoResponse build() {
            return new GetVotedIndexInfoResponse(entity, voted_index_infos, version, super.buildUnknownFields());
        }
    }
}
