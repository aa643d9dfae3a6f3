/*
 * Carries two required int64 identifiers, type_id (field 1) and instance_id (field 2), encoded and
 * decoded by ADAPTER through MoltenFfiInstanceMsgBuilder. Decoding fills the builder tag by tag,
 * and build() rejects the result unless both identifiers were read. newBuilder() copies a message
 * back for editing and keeps its unknown fields, so they are emitted again on re-encoding.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MoltenFfiInstanceMsg extends Message<MoltenFfiInstanceMsg, MoltenFfiInstanceMsg.MoltenFfiInstanceMsgBuilder> {
  public static final ProtoAdapter<MoltenFfiInstanceMsg> ADAPTER = new MoltenFfiInstanceMsgAdapter();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_TYPE_ID = 0L;

  /**
   * Both defaults refer to the same boxed zero.
   */
  public static final Long DEFAULT_INSTANCE_ID = DEFAULT_TYPE_ID;

  public final Long type_id;

  public final Long instance_id;

  public MoltenFfiInstanceMsg(Long type_id, Long instance_id) {
    this(type_id, instance_id, ByteString.EMPTY);
  }

  public MoltenFfiInstanceMsg(Long type_id, Long instance_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type_id = type_id;
    this.instance_id = instance_id;
  }

  @Override
  public MoltenFfiInstanceMsgBuilder newBuilder() {
    MoltenFfiInstanceMsgBuilder builder = new MoltenFfiInstanceMsgBuilder();
    builder.type_id = type_id;
    builder.instance_id = instance_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return MoltenFfiInstanceMsg.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class MoltenFfiInstanceMsgAdapter extends ProtoAdapter<MoltenFfiInstanceMsg> {
    MoltenFfiInstanceMsgAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, MoltenFfiInstanceMsg.class);
    }

    @Override
    public int encodedSize(MoltenFfiInstanceMsg value) {
      // Each field costs one key byte plus its varint. type_id 300 needs 2 bytes (0xAC 0x02), 3 in
      // all, while a negative instance_id such as -1 needs ten, 11 in all, so that message sizes
      // at 14 with no unknown fields.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.type_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.instance_id) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MoltenFfiInstanceMsg value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.type_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.instance_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MoltenFfiInstanceMsg decode(ProtoReader reader) throws IOException {
      MoltenFfiInstanceMsgBuilder builder = new MoltenFfiInstanceMsgBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag overwrites, so the last value read is kept.
            builder.type_id = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {
            builder.instance_id = ProtoAdapter.INT64.decode(reader);
            break;
          }
          default: {
            // Fields of any wire type under other tags are read raw and stored with their tag, so
            // encode can write them back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class MoltenFfiInstanceMsgBuilder extends Message.Builder<MoltenFfiInstanceMsg, MoltenFfiInstanceMsgBuilder> {
    public Long type_id;

    public Long instance_id;

    public MoltenFfiInstanceMsgBuilder() {
    }

    @Override
    public MoltenFfiInstanceMsg build() {
      // A zero identifier is accepted and only an absent one fails. The exception names each
      // missing identifier.
      if (type_id == null || instance_id == null) {
        throw Internal.missingRequiredFields(type_id, "type_id", instance_id, "instance_id");
      }
      return new MoltenFfiInstanceMsg(type_id, instance_id, super.buildUnknownFields());
    }
  }
}
