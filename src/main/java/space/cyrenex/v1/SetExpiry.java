/*
 * Pairs a document ID with an expirable flag in an immutable protobuf message. Both fields are
 * required: the builder refuses to build unless both are set. The adapter reads and writes them
 * under tags 1 and 2. Decoding sets the flag to false before reading, so only the document ID has
 * to appear on the wire. Unrecognised tags are carried along as unknown fields and written back on
 * encode.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetExpiry extends Message<SetExpiry, SetExpiry.SetExpiryBuilder> {
  public static final ProtoAdapter<SetExpiry> ADAPTER = new SetExpiryAdapter();

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
      .b(Boolean.TRUE).build();

  public static final FieldOptions FIELD_OPTIONS_DOCUMENT = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_EXPIRABLE = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final Boolean DEFAULT_EXPIRABLE = false;

  private static final long serialVersionUID = 0L;

  public final DocID document;

  public final Boolean expirable;

  public SetExpiry(DocID document, Boolean expirable) {
    this(document, expirable, ByteString.EMPTY);
  }

  /**
   * This constructor does no null check, so the required-field check happens only in the builder's
   * build().
   */
  public SetExpiry(DocID document, Boolean expirable, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.document = document;
    this.expirable = expirable;
  }

  @Override
  public SetExpiryBuilder newBuilder() {
    SetExpiryBuilder builder = new SetExpiryBuilder();
    builder.document = document;
    builder.expirable = expirable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SetExpiry.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SetExpiryBuilder extends Message.Builder<SetExpiry, SetExpiryBuilder> {
    public DocID document;

    public Boolean expirable;

    public SetExpiryBuilder() {
    }

    @Override
    public SetExpiry build() {
      // Both fields are required. If neither is set, the thrown exception names both document and
      // expirable.
      if (document == null
          || expirable == null) {
        throw Internal.missingRequiredFields(document, "document",
            expirable, "expirable");
      }
      return new SetExpiry(document, expirable, super.buildUnknownFields());
    }
  }

  private static final class SetExpiryAdapter extends ProtoAdapter<SetExpiry> {
    SetExpiryAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetExpiry.class);
    }

    @Override
    public SetExpiry decode(ProtoReader reader) throws IOException {
      SetExpiryBuilder builder = new SetExpiryBuilder();
      // Set before the loop so a message without tag 2 still builds, with expirable false. A later
      // tag 2 overwrites this value.
      builder.expirable = false;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The document has no default, so if tag 1 is absent, build() below throws for the
          // missing field.
          case 1: builder.document = DocID.ADAPTER.decode(reader); break;
          case 2: builder.expirable = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // Any other tag is read by its wire encoding and kept, so fields this class does not
            // know survive a round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SetExpiry value) throws IOException {
      // Both fields are written every time, including an expirable value of false.
      DocID.ADAPTER.encodeWithTag(writer, 1, value.document);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.expirable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SetExpiry value) {
      // Must agree with encode, because a containing message uses this size as the length prefix
      // for these bytes.
      return DocID.ADAPTER.encodedSizeWithTag(1, value.document)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.expirable)
          + value.unknownFields().size();
    }
  }
}
