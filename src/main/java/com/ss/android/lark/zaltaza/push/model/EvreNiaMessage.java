/*
 * An immutable message plus a Wire ProtoAdapter that writes and reads it in protobuf form. Every
 * field except content may be null, which means absent on the wire. content is never null, because
 * the constructor turns null into an empty ByteString. encodedSize and encode must agree field for
 * field, because Wire uses the size for this message's length prefix when it is nested.
 */
package com.ss.android.lark.zaltaza.push.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A push of a topic as the server sends it (protobuf): 1 topic_name, 2 topic_type, 3 seq_id,
 * 4 timestamp, 5 trace_id, 6 content (the topic's own payload).
 */
public final class EvreNiaMessage {
    /**
     * One stateless adapter shared by every caller for sizing, encoding and decoding.
     */
    public static final ProtoAdapter<EvreNiaMessage> ADAPTER = new Adapter();

    public final String topic_name;
    /**
     * Boxed types, so an absent field (null) stays distinct from a sent 0.
     */
    public final Integer topic_type;
    public final Long seq_id;
    public final Long timestamp;
    public final String trace_id;
    public final ByteString content;

    public EvreNiaMessage(String topic_name, Integer topic_type, Long seq_id, Long timestamp, String trace_id,
            ByteString content) {
        this.topic_name = topic_name;
        this.topic_type = topic_type;
        this.seq_id = seq_id;
        this.timestamp = timestamp;
        this.trace_id = trace_id;
        // With null content turned empty, the adapter can size and write field 6 without a check,
        // and a decoded message with no field 6 equals one with an empty field 6.
        this.content = content != null ? content : ByteString.EMPTY;
    }

    private static final class Adapter extends ProtoAdapter<EvreNiaMessage> {
        Adapter() {
            // When nested in another message, this one is written as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, EvreNiaMessage.class);
        }

        @Override
        public int encodedSize(EvreNiaMessage value) {
            // Each optional field counts only when non-null, as in encode, and field 6 always
            // counts. For topic_name "ab" alone, field 1 takes 1 key byte, 1 length byte and 2
            // data bytes, so 4; empty content takes 1 key byte and 1 length byte, so 2; the total
            // is 6.
            return (value.topic_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.topic_name) : 0)
                    + (value.topic_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.topic_type) : 0)
                    + (value.seq_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.seq_id) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp) : 0)
                    + (value.trace_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.trace_id) : 0)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.content);
        }

        @Override
        public void encode(ProtoWriter writer, EvreNiaMessage value) throws IOException {
            if (value.topic_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topic_name);
            // INT32 is a varint, so a negative topic_type takes 10 bytes, which encodedSize counts
            // the same way.
            if (value.topic_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.topic_type);
            if (value.seq_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seq_id);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp);
            if (value.trace_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trace_id);
            // Written even when empty, so every encoded message carries field 6.
            ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.content);
        }

        @Override
        public EvreNiaMessage decode(ProtoReader reader) throws IOException {
            String name = null;
            Integer type = null;
            Long seqId = null;
            Long timestamp = null;
            String traceId = null;
            ByteString content = null;
            // The token from beginMessage must go back to endMessage, which runs only after
            // nextTag has reached this message's end.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A field repeated on the wire
            // overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: name = ProtoAdapter.STRING.decode(reader); break;
                    case 2: type = ProtoAdapter.INT32.decode(reader); break;
                    case 3: seqId = ProtoAdapter.INT64.decode(reader); break;
                    case 4: timestamp = ProtoAdapter.INT64.decode(reader); break;
                    case 5: traceId = ProtoAdapter.STRING.decode(reader); break;
                    case 6: content = ProtoAdapter.BYTES.decode(reader); break;
                    // An unknown tag such as 7 is skipped instead of failing, and its value is not
                    // kept, so re-encoding drops it.
                    default: reader.skip();
                }
            }
            reader.endMessage(token);
            // Fields never seen stay null, and content goes through the constructor's
            // null-to-empty rule.
            return new EvreNiaMessage(name, type, seqId, timestamp, traceId, content);
        }
    }
}
