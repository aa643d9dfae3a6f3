/*
 * Hand-writes Wire adapters for plain classes that have no generated adapter; message fields then
 * name these adapters by class and static field, as GetVotedIndexInfoResponse does. Each adapter's
 * three methods must agree: encodedSize sums exactly the fields encode writes, under the same
 * tags, and decode reads those tags back. The adapters nest, with ENTITY going through a map
 * adapter built on VOTED_INFO and VOTED_INFO going through VOTED_INDEX_INFO. Unlike the generated
 * messages, decode drops unknown tags instead of keeping them.
 */
package com.bytedance.lark.pb.vote.v1;

import com.bytedance.lark.pb.basic.v1.Entity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire adapters for the vote answers' parts that are plain classes in this tree (VotedIndexInfo,
 * VotedInfo, and Entity as far as votes go: its voted infos by poll id; the chatters come with
 * other answers).
 */
public final class VoteAdapters {

    /**
     * Only holds static adapters, so it is never instantiated.
     */
    private VoteAdapters() {
    }

    public static final ProtoAdapter<VotedIndexInfo> VOTED_INDEX_INFO =
            new ProtoAdapter<VotedIndexInfo>(FieldEncoding.LENGTH_DELIMITED, VotedIndexInfo.class) {
                @Override
                public int encodedSize(VotedIndexInfo value) {
                    // A null field adds 0 because encodeWithTag writes nothing for null. Any field
                    // added to encode must be added here too, or the length written before the
                    // nested message will be wrong.
                    return INT32.encodedSizeWithTag(1, value.index) + INT32.encodedSizeWithTag(2, value.count)
                            + INT64.asRepeated().encodedSizeWithTag(3, value.users);
                }

                @Override
                public void encode(ProtoWriter writer, VotedIndexInfo value) throws IOException {
                    INT32.encodeWithTag(writer, 1, value.index);
                    INT32.encodeWithTag(writer, 2, value.count);
                    INT64.asRepeated().encodeWithTag(writer, 3, value.users);
                }

                @Override
                public VotedIndexInfo decode(ProtoReader reader) throws IOException {
                    Integer index = null;
                    Integer count = null;
                    // Starts empty, so a message with no tag-3 records passes an empty list, while
                    // index and count are passed as null.
                    List<Long> users = new ArrayList<>();
                    long token = reader.beginMessage();
                    // nextTag returns -1 at the end of this message; tags may come in any order,
                    // and a repeated single-valued tag keeps its last value.
                    for (int tag; (tag = reader.nextTag()) != -1; ) {
                        if (tag == 1) index = INT32.decode(reader);
                        else if (tag == 2) count = INT32.decode(reader);
                        else if (tag == 3) users.add(INT64.decode(reader));
                        else reader.skip();
                    }
                    // endMessage takes the token from beginMessage and returns the reader to the
                    // enclosing message, so it must run even when nothing was read.
                    reader.endMessage(token);
                    return new VotedIndexInfo(index, count, users);
                }
            };

    /**
     * VOTED_INFOS below is built from this adapter during class initialization, and static fields
     * initialize in source order. This declaration must therefore stay above it; moving it lower
     * would hand the map adapter null.
     */
    public static final ProtoAdapter<VotedInfo> VOTED_INFO =
            new ProtoAdapter<VotedInfo>(FieldEncoding.LENGTH_DELIMITED, VotedInfo.class) {
                @Override
                public int encodedSize(VotedInfo value) {
                    return INT64.encodedSizeWithTag(1, value.vote_id) + INT32.encodedSizeWithTag(2, value.voter_number)
                            + INT32.encodedSizeWithTag(3, value.voted_number) + BOOL.encodedSizeWithTag(4, value.is_voted)
                            + INT64.asRepeated().encodedSizeWithTag(5, value.voted_indexes)
                            + VOTED_INDEX_INFO.asRepeated().encodedSizeWithTag(6, value.voted_index_info);
                }

                @Override
                public void encode(ProtoWriter writer, VotedInfo value) throws IOException {
                    INT64.encodeWithTag(writer, 1, value.vote_id);
                    INT32.encodeWithTag(writer, 2, value.voter_number);
                    INT32.encodeWithTag(writer, 3, value.voted_number);
                    BOOL.encodeWithTag(writer, 4, value.is_voted);
                    INT64.asRepeated().encodeWithTag(writer, 5, value.voted_indexes);
                    VOTED_INDEX_INFO.asRepeated().encodeWithTag(writer, 6, value.voted_index_info);
                }

                @Override
                public VotedInfo decode(ProtoReader reader) throws IOException {
                    Long voteId = null;
                    Integer voterNumber = null;
                    Integer votedNumber = null;
                    Boolean isVoted = null;
                    List<Long> votedIndexes = new ArrayList<>();
                    List<VotedIndexInfo> votedIndexInfo = new ArrayList<>();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1; ) {
                        if (tag == 1) voteId = INT64.decode(reader);
                        else if (tag == 2) voterNumber = INT32.decode(reader);
                        else if (tag == 3) votedNumber = INT32.decode(reader);
                        else if (tag == 4) isVoted = BOOL.decode(reader);
                        else if (tag == 5) votedIndexes.add(INT64.decode(reader));
                        else if (tag == 6) votedIndexInfo.add(VOTED_INDEX_INFO.decode(reader));
                        else reader.skip();
                    }
                    reader.endMessage(token);
                    // Example: records with tags 1, 5, 5 and 6 give a VotedInfo with its id, two
                    // voted indexes and one index info, while null is passed for the two counts
                    // and is_voted.
                    return new VotedInfo(voteId, voterNumber, votedNumber, isVoted, votedIndexes, votedIndexInfo);
                }
            };

    /** An entity carries its voted infos as repeated entries: the poll id, then its voting state. */
    private static final ProtoAdapter<Map<Long, VotedInfo>> VOTED_INFOS = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, VOTED_INFO);

    /**
     * Writes and reads only tag 3, the voted infos, so encoding an Entity leaves out its other
     * data, and decoding passes empty maps for the other two.
     */
    public static final ProtoAdapter<Entity> ENTITY =
            new ProtoAdapter<Entity>(FieldEncoding.LENGTH_DELIMITED, Entity.class) {
                @Override
                public int encodedSize(Entity value) {
                    return VOTED_INFOS.encodedSizeWithTag(3, value.voted_infos);
                }

                @Override
                public void encode(ProtoWriter writer, Entity value) throws IOException {
                    VOTED_INFOS.encodeWithTag(writer, 3, value.voted_infos);
                }

                @Override
                public Entity decode(ProtoReader reader) throws IOException {
                    Map<Long, VotedInfo> votedInfos = new LinkedHashMap<>();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1; ) {
                        // The map adapter reads one entry per tag-3 record, so putAll gathers them
                        // one by one. For polls 7, 9 and 7 again, the map holds 7 then 9, and 7
                        // keeps the later state.
                        if (tag == 3) votedInfos.putAll(VOTED_INFOS.decode(reader));
                        else reader.skip();
                    }
                    reader.endMessage(token);
                    return new Entity(Collections.emptyMap(), Collections.emptyMap(), votedInfos);
                }
            };
}
