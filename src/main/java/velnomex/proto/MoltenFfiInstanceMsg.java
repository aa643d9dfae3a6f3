/*
 * Wire protobuf message holding two required int64 fields, `type_id` at tag 1 and `instance_id` at
 * tag 2, plus preserved unknown fields. Decoding fills a Builder whose build throws unless both
 * ids arrived. `encode` writes both ids and then the unknown bytes, and `encodedSize` must sum the
 * same three parts. The public constructors accept the ids without a null check, so only the
 * Builder path enforces them.
 */
package velnomex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MoltenFfiInstanceMsg extends Message<MoltenFfiInstanceMsg, MoltenFfiInstanceMsg.Builder> {
    public static final ProtoAdapter<MoltenFfiInstanceMsg> ADAPTER;
    public static final Long DEFAULT_INSTANCE_ID;
    public static final Long DEFAULT_TYPE_ID;
    private static final long serialVersionUID = 0;
    public final Long instance_id;
    public final Long type_id;

    static {
        ADAPTER = new MoltenFfiInstanceMsgAdapter();
        // One boxed zero serves as the default for both ids.
        Long valueOf = 0L;
        DEFAULT_TYPE_ID = valueOf;
        DEFAULT_INSTANCE_ID = valueOf;
    }

    public MoltenFfiInstanceMsg(Long type_id, Long instance_id) {
        this(type_id, instance_id, ByteString.EMPTY);
    }

    public MoltenFfiInstanceMsg(Long type_id, Long instance_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type_id = type_id;
        this.instance_id = instance_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.typeId = this.type_id;
        builder.instanceId = this.instance_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash code, never the ids.
        return MoltenFfiInstanceMsg.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class MoltenFfiInstanceMsgAdapter extends ProtoAdapter<MoltenFfiInstanceMsg> {
        MoltenFfiInstanceMsgAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MoltenFfiInstanceMsg.class);
        }

        @Override
        public MoltenFfiInstanceMsg decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag == 1) {
                    // Read as a varint int64; a later tag 1 replaces an earlier one.
                    builder.typeId = ProtoAdapter.INT64.decode(reader);
                } else if (tag == 2) {
                    builder.instanceId = ProtoAdapter.INT64.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, MoltenFfiInstanceMsg value) throws IOException {
            ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
            // Both ids are written unconditionally, in tag order 1 then 2.
            adapter.encodeWithTag(writer, 1, value.type_id);
            adapter.encodeWithTag(writer, 2, value.instance_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(MoltenFfiInstanceMsg value) {
            ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
            // int64 uses plain varints, so a value of 5 costs 1 key byte + 1 value byte = 2 bytes.
            // Any negative id, such as -1, is sign-extended to 10 value bytes, 11 in all.
            return adapter.encodedSizeWithTag(1, value.type_id) + adapter.encodedSizeWithTag(2, value.instance_id)
                    + value.unknownFields().size();
        }
    }

    public static final class Builder extends Message.Builder<MoltenFfiInstanceMsg, Builder> {
        public Long instanceId;
        public Long typeId;

        @Override
        public MoltenFfiInstanceMsg build() {
            Long l = this.typeId;
            // Both ids are checked together so that one exception can name every missing field.
            if (l == null || this.instanceId == null) {
                throw Internal.missingRequiredFields(l, "type_id", this.instanceId, "instance_id");
            }
            // Reads the fields again rather than using `l`; both are non-null at this point.
            return new MoltenFfiInstanceMsg(this.typeId, this.instanceId, super.buildUnknownFields());
        }
    }
}
