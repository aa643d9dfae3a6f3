/*
 * Models an error as a required int64 code (field 1) and a required string msg (field 2), encoded
 * and decoded by ADAPTER through ModelErrorBuilder. Decoding assigns each field as its tag arrives
 * and keeps unrecognised fields, which encode writes back after the known ones.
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

public final class ModelError extends Message<ModelError, ModelError.ModelErrorBuilder> {
  public static final ProtoAdapter<ModelError> ADAPTER = new ModelErrorAdapter();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CODE = 0L;

  public final Long code;

  public final String msg;

  public ModelError(Long code, String msg) {
    this(code, msg, ByteString.EMPTY);
  }

  public ModelError(Long code, String msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
  }

  @Override
  public ModelErrorBuilder newBuilder() {
    ModelErrorBuilder builder = new ModelErrorBuilder();
    builder.code = code;
    builder.msg = msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ModelError.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ModelErrorAdapter extends ProtoAdapter<ModelError> {
    ModelErrorAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ModelError.class);
    }

    @Override
    public int encodedSize(ModelError value) {
      // Must match encode byte for byte. For example, code 0 with msg "abc" costs 2 bytes (key 8
      // and a one-byte varint) plus 5 bytes (key 18, length 3, three characters), so 7 plus any
      // unknown bytes. A negative code is sign-extended to a ten-byte varint.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModelError value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModelError decode(ProtoReader reader) throws IOException {
      ModelErrorBuilder builder = new ModelErrorBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            builder.code = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {
            builder.msg = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            // The wire type is read from the key so the raw adapter consumes exactly that field,
            // whatever its type, and stores it under its tag.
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

  public static final class ModelErrorBuilder extends Message.Builder<ModelError, ModelErrorBuilder> {
    public Long code;

    public String msg;

    public ModelErrorBuilder() {
    }

    @Override
    public ModelError build() {
      // Input missing either tag fails here with an exception naming each missing field, instead
      // of returning a partly filled error.
      if (code == null || msg == null) {
        throw Internal.missingRequiredFields(code, "code", msg, "msg");
      }
      return new ModelError(code, msg, super.buildUnknownFields());
    }
  }
}
