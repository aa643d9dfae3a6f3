/*
 * Pairs a PermissionValidateRequest with a required expirable flag in an immutable protobuf
 * message, stored under tags 1 and 2. The builder checks that both fields are present. The adapter
 * decodes into that builder, filling in false for the flag first, so only the request must appear
 * on the wire. It keeps unknown tags and writes them back after the two known fields.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetExpiryV2 extends Message<SetExpiryV2, SetExpiryV2.SetExpiryV2Builder> {
  public static final ProtoAdapter<SetExpiryV2> ADAPTER = new SetExpiryV2Adapter();

  public static final FieldOptions FIELD_OPTIONS_VAL_REQ = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_EXPIRABLE = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final Boolean DEFAULT_EXPIRABLE = false;

  private static final long serialVersionUID = 0L;

  public final PermissionValidateRequest val_req;

  public final Boolean expirable;

  public SetExpiryV2(PermissionValidateRequest val_req, Boolean expirable) {
    this(val_req, expirable, ByteString.EMPTY);
  }

  /**
   * No null check here. Only SetExpiryV2Builder.build() enforces the two required fields.
   */
  public SetExpiryV2(PermissionValidateRequest val_req, Boolean expirable,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.val_req = val_req;
    this.expirable = expirable;
  }

  @Override
  public SetExpiryV2Builder newBuilder() {
    SetExpiryV2Builder builder = new SetExpiryV2Builder();
    builder.val_req = val_req;
    builder.expirable = expirable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SetExpiryV2.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SetExpiryV2Builder extends Message.Builder<SetExpiryV2, SetExpiryV2Builder> {
    public PermissionValidateRequest val_req;

    public Boolean expirable;

    public SetExpiryV2Builder() {
    }

    @Override
    public SetExpiryV2 build() {
      // With val_req set but expirable null, the exception names only expirable, and the reverse
      // also holds.
      if (val_req == null
          || expirable == null) {
        throw Internal.missingRequiredFields(val_req, "val_req",
            expirable, "expirable");
      }
      return new SetExpiryV2(val_req, expirable, super.buildUnknownFields());
    }
  }

  private static final class SetExpiryV2Adapter extends ProtoAdapter<SetExpiryV2> {
    SetExpiryV2Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetExpiryV2.class);
    }

    @Override
    public SetExpiryV2 decode(ProtoReader reader) throws IOException {
      SetExpiryV2Builder builder = new SetExpiryV2Builder();
      // Defaulted before reading, so a missing tag 2 decodes as false instead of failing the
      // required check.
      builder.expirable = false;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested request is decoded by its own adapter. If tag 1 never appears, val_req
          // stays null and build() throws.
          case 1: builder.val_req = PermissionValidateRequest.ADAPTER.decode(reader); break;
          case 2: builder.expirable = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // Unrecognised tags are kept with their wire encoding, so encode can reproduce them.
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
    public void encode(ProtoWriter writer, SetExpiryV2 value) throws IOException {
      // Written unconditionally, since build() guarantees that both fields are non-null.
      PermissionValidateRequest.ADAPTER.encodeWithTag(writer, 1, value.val_req);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.expirable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SetExpiryV2 value) {
      // Has to match encode exactly: the tagged request size, the tagged boolean size and the
      // unknown bytes.
      return PermissionValidateRequest.ADAPTER.encodedSizeWithTag(1, value.val_req)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.expirable)
          + value.unknownFields().size();
    }
  }
}
