/*
 * Carries a HomepageListType enum and a last_label string, both required, plus an optional
 * space_token string and optional _molten_ctx bytes, with Wire encode, decode and size logic.
 * decode fills a Builder tag by tag, keeps unknown enum numbers and unknown tags as unknown
 * fields, and ends with build, which rejects input missing list_type or last_label. encode writes
 * list_type and last_label, then each optional field only when it is non-null, then any retained
 * unknown fields.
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

public final class FuncParamsX1651980f0a3cea4c extends Message<FuncParamsX1651980f0a3cea4c, FuncParamsX1651980f0a3cea4c.Builder> {
  public static final ProtoAdapter<FuncParamsX1651980f0a3cea4c> ADAPTER = new ProtoAdapter_FuncParamsX1651980f0a3cea4c();

  private static final long serialVersionUID = 0L;

  public static final HomepageListType DEFAULT_LIST_TYPE = HomepageListType.VAR_HOMEPAGE_LIST_TYPE_RECENT;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final HomepageListType list_type;

  public final String last_label;

  /**
   * Optional: null means absent, and encode then writes no tag 3.
   */
  public final String space_token;

  public final ByteString _molten_ctx;

  public FuncParamsX1651980f0a3cea4c(HomepageListType list_type, String last_label,
      String space_token, ByteString molten_ctx) {
    this(list_type, last_label, space_token, molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX1651980f0a3cea4c(HomepageListType list_type, String last_label,
      String space_token, ByteString molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.list_type = list_type;
    this.last_label = last_label;
    this.space_token = space_token;
    this._molten_ctx = molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.list_type = list_type;
    builder.last_label = last_label;
    builder.space_token = space_token;
    builder.molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX1651980f0a3cea4c.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncParamsX1651980f0a3cea4c, Builder> {
    public HomepageListType list_type;

    public String last_label;

    public String space_token;

    public ByteString molten_ctx;

    public Builder() {
    }

    @Override
    public FuncParamsX1651980f0a3cea4c build() {
      // space_token and molten_ctx are not checked, so they may stay null.
      if (list_type == null
          || last_label == null) {
        throw Internal.missingRequiredFields(list_type, "list_type",
            last_label, "last_label");
      }
      return new FuncParamsX1651980f0a3cea4c(list_type, last_label, space_token, molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncParamsX1651980f0a3cea4c extends ProtoAdapter<FuncParamsX1651980f0a3cea4c> {
    ProtoAdapter_FuncParamsX1651980f0a3cea4c() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX1651980f0a3cea4c.class);
    }

    @Override
    public FuncParamsX1651980f0a3cea4c decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number with no matching HomepageListType constant throws here instead of
              // returning a value.
              builder.list_type = HomepageListType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is kept as a varint unknown field under tag 1 so that re-encoding
              // preserves it. list_type stays null, so unless a later tag 1 holds a known value,
              // build fails because list_type is missing.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            builder.last_label = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 3: {
            // If tag 3 appears more than once, each occurrence overwrites the earlier value, so
            // the last one wins.
            builder.space_token = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 255: {
            builder.molten_ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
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
    public void encode(ProtoWriter writer, FuncParamsX1651980f0a3cea4c value) throws IOException {
      HomepageListType.ADAPTER.encodeWithTag(writer, 1, value.list_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_label);
      // Skipping null here is what makes space_token optional on the wire; the matching check in
      // encodedSize must stay in step.
      if (value.space_token != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.space_token);
      }
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Unknown fields, including any unrecognised list_type number saved during decode, are
      // appended after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX1651980f0a3cea4c value) {
      // The two optional terms use the same null checks as encode, so the size matches the bytes
      // written. For example, with space_token and _molten_ctx both null, only list_type,
      // last_label and unknown fields count.
      return HomepageListType.ADAPTER.encodedSizeWithTag(1, value.list_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_label)
          + (value.space_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.space_token) : 0)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }
}
