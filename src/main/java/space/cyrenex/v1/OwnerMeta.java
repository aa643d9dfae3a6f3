/*
 * Carries one owner entry as opaque protobuf bytes: decoding files every field under its tag as
 * unknown, and encoding replays them.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * One owner in GetCollaboratorsResponse. No field of it is read here, so
 * every field is kept as an unknown field and written back unchanged.
 */
public final class OwnerMeta extends Message<OwnerMeta, OwnerMeta.Builder> {
  public static final ProtoAdapter<OwnerMeta> ADAPTER = new ProtoAdapter<OwnerMeta>(
      FieldEncoding.LENGTH_DELIMITED, OwnerMeta.class) {
    @Override
    public int encodedSize(OwnerMeta value) {
      // The size is the byte length of the kept fields, which are the same bytes encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OwnerMeta value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OwnerMeta decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message inside its parent, and the returned token
      // ties the two together.
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // peekFieldEncoding tells which raw adapter can read the value, whatever the tag.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public OwnerMeta(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the kept fields over, so an unchanged builder rebuilds the same message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public static final class Builder extends Message.Builder<OwnerMeta, Builder> {
    @Override
    public OwnerMeta build() {
      return new OwnerMeta(super.buildUnknownFields());
    }
  }
}
