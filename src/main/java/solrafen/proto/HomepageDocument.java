/*
 * Round-trips a homepage document as opaque bytes: the adapter decodes every tag into the
 * builder's unknown fields, and encoding writes those bytes back.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Homepage document returned by FuncReturnXa1695a77bb652ea9. No field of it is read here, so
 * every field is kept as an unknown field and written back unchanged.
 */
public final class HomepageDocument extends Message<HomepageDocument, HomepageDocument.Builder> {
  public static final ProtoAdapter<HomepageDocument> ADAPTER = new ProtoAdapter<HomepageDocument>(
      FieldEncoding.LENGTH_DELIMITED, HomepageDocument.class) {
    @Override
    public int encodedSize(HomepageDocument value) {
      // Must match what encode writes; both are exactly the stored unknown-field bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomepageDocument value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomepageDocument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage, which closes this nested message's
      // length.
      long token = reader.beginMessage();
      // nextTag gives -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Each field is read with the raw adapter for its wire encoding and kept under its tag.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public HomepageDocument(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the stored fields, so build gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public static final class Builder extends Message.Builder<HomepageDocument, Builder> {
    @Override
    public HomepageDocument build() {
      return new HomepageDocument(super.buildUnknownFields());
    }
  }
}
