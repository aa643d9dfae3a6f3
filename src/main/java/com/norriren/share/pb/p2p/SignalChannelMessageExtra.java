/*
 * Carries one user's signalling-channel extra as a Wire protobuf message with three optional
 * fields. ADAPTER writes them in tag order 1, 2, 3 and then any unknown fields it kept, and reads
 * them back through a Builder, so tags this class doesn't know survive a decode and re-encode.
 * newBuilder and Builder.build copy the fields both ways, and redact drops only the unknown
 * fields.
 */
package com.norriren.share.pb.p2p;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Extras of the signalling channel about a user: the user (tag 1), the kind of extra (tag 2; 0
 * tells of the user's RTC network) and whether that network is normal (tag 3).
 */
public final class SignalChannelMessageExtra extends Message<SignalChannelMessageExtra, SignalChannelMessageExtra.Builder> {
    /**
     * The one adapter every instance hands to the Message base class, which uses it to encode and
     * size the message.
     */
    public static final ProtoAdapter<SignalChannelMessageExtra> ADAPTER = new ExtraAdapter();
    private static final long serialVersionUID = 0;
    public final String user_id;
    public final Integer type;
    public final Boolean is_rtc_network_normal;

    public SignalChannelMessageExtra(String user_id, Integer type, Boolean is_rtc_network_normal) {
        this(user_id, type, is_rtc_network_normal, ByteString.EMPTY);
    }

    /**
     * Each field may be null, meaning it was absent on the wire; unknownFields holds the raw bytes
     * of any tag other than 1 to 3.
     */
    public SignalChannelMessageExtra(String user_id, Integer type, Boolean is_rtc_network_normal, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.type = type;
        this.is_rtc_network_normal = is_rtc_network_normal;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.type = type;
        builder.is_rtc_network_normal = is_rtc_network_normal;
        // Keeps the unknown fields, so a message built from this builder re-encodes with them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class ExtraAdapter extends ProtoAdapter<SignalChannelMessageExtra> {
        ExtraAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SignalChannelMessageExtra.class);
        }

        @Override
        public int encodedSize(SignalChannelMessageExtra value) {
            // Must sum exactly the parts that encode writes, or a length prefix computed from it
            // would not match the bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_rtc_network_normal)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SignalChannelMessageExtra value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_rtc_network_normal);
            // Unknown fields go after the known ones as raw bytes that already carry their own
            // tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SignalChannelMessageExtra decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a tag seen twice keeps its
            // last value, since each branch overwrites the builder field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.user_id = ProtoAdapter.STRING.decode(reader);
                } else if (tag == 2) {
                    builder.type = ProtoAdapter.INT32.decode(reader);
                } else if (tag == 3) {
                    builder.is_rtc_network_normal = ProtoAdapter.BOOL.decode(reader);
                } else {
                    // Any other tag is read with the raw adapter for its wire encoding and kept,
                    // so its bytes come back out in encode.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SignalChannelMessageExtra redact(SignalChannelMessageExtra value) {
            // No field here is marked redacted, so all three known fields stay and only the
            // unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SignalChannelMessageExtra, Builder> {
        public String user_id;
        public Integer type;
        public Boolean is_rtc_network_normal;

        @Override
        public SignalChannelMessageExtra build() {
            // build requires none of the fields, so any left null stay null in the message.
            return new SignalChannelMessageExtra(user_id, type, is_rtc_network_normal, buildUnknownFields());
        }
    }
}
