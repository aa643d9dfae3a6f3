/*
 * Wraps a single required name string as a protobuf message and converts it to and from wire
 * format through ADAPTER, keeping any unrecognised tags as unknown bytes that are written back
 * after the name.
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

public final class StageModel extends Message<StageModel, StageModel.Builder> {
  public static final ProtoAdapter<StageModel> ADAPTER = new ProtoAdapter<StageModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      StageModel.class) {
    @Override
    public int encodedSize(StageModel value) {
      // The size is the tagged name plus the retained unknown bytes, matching exactly what encode
      // writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StageModel value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StageModel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 are read raw in their own encoding and kept, so nothing is lost on
            // re-encode.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // Throws through build() if no name was present in the stream.
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public final String name;

  public StageModel(String name) {
    this(name, ByteString.EMPTY);
  }

  public StageModel(String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    // Copies the name and the unknown bytes so the builder can produce a modified copy.
    Builder builder = new Builder();
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Identity-style output: the class name and hash code, without the name value.
    return StageModel.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<StageModel, Builder> {
    public String name;

    public Builder() {
    }

    @Override
    public StageModel build() {
      // name is the only field and it is required; build refuses a null name.
      if (name == null) {
        throw Internal.missingRequiredFields(name, "name");
      }
      return new StageModel(name, super.buildUnknownFields());
    }
  }
}
