/*
 * Wire protobuf message with an enum type at tag 1 and a string at tag 2, encoded and decoded by a
 * hand-written adapter and built through a mutable Builder. Tags it doesn't know are kept as
 * unknown fields on decode and written back after the known fields on encode, so a message can
 * pass through unchanged. Either field may be null, and null fields are left out of the encoding.
 */
package com.norriren.share.pb.p2p;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

/** A message of the peer-to-peer signalling channel: its type (tag 1) and its text (tag 2). */
public final class SignalChannelMessage extends Message<SignalChannelMessage, SignalChannelMessage.Builder> {
    public static final ProtoAdapter<SignalChannelMessage> ADAPTER = new SignalChannelMessageAdapter();
    private static final long serialVersionUID = 0;
    public final Type type;
    public final String message;

    /** The kind of a signalling message: a signal for the peer, or channel extras. */
    public enum Type implements WireEnum {
        SIGNAL(0),
        EXTRA(1);

        public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);
        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Type fromValue(int value) {
            // Only 0 and 1 have constants; any other number gives null.
            return value == 0 ? SIGNAL : value == 1 ? EXTRA : null;
        }
    }

    public SignalChannelMessage(Type type, String message) {
        this(type, message, ByteString.EMPTY);
    }

    public SignalChannelMessage(Type type, String message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.message = message;
        // The unknown fields are carried over, so building from this builder reproduces the same
        // bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "SignalChannelMessage{type=" + type + ", message=" + message + "}";
    }

    private static final class SignalChannelMessageAdapter extends ProtoAdapter<SignalChannelMessage> {
        SignalChannelMessageAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SignalChannelMessage.class);
        }

        @Override
        public int encodedSize(SignalChannelMessage value) {
            // Must equal the bytes that encode writes. Each field counts its tag and length only
            // when it is non-null, plus the raw unknown bytes.
            return Type.ADAPTER.encodedSizeWithTag(1, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SignalChannelMessage value) throws IOException {
            Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
            // Unknown fields are already encoded with their tags, so they are copied as raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SignalChannelMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and the token from the
            // first must be passed to the second.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
            // value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.type = Type.ADAPTER.decode(reader);
                } else if (tag == 2) {
                    builder.message = ProtoAdapter.STRING.decode(reader);
                } else {
                    // Any other tag is read with the raw adapter of its wire encoding and stored,
                    // so it survives a re-encode.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SignalChannelMessage redact(SignalChannelMessage value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; the type and the message text are kept as they
            // are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SignalChannelMessage, Builder> {
        public Type type;
        public String message;

        @Override
        public SignalChannelMessage build() {
            // Fields left unset stay null in the built message.
            return new SignalChannelMessage(type, message, buildUnknownFields());
        }
    }
}
