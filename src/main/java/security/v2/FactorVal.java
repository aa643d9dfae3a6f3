/*
 * Holds a factor as two required strings, a value at tag 1 and a type at tag 2, and reads and
 * writes it in protobuf wire format. Builder.build rejects a missing val or type, while the
 * adapter writes both fields unconditionally and, when decoding, starts both at empty strings so
 * input lacking either tag still builds. Unknown tags survive a decode and re-encode round trip.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FactorVal extends Message<FactorVal, FactorVal.Builder> {
  public static final ProtoAdapter<FactorVal> ADAPTER = new ProtoAdapter_FactorVal();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  /**
   * 因子值
   */
  public final String val;

  /**
   * 因子类型
   */
  public final String type;

  public FactorVal(String val, String type) {
    this(val, type, ByteString.EMPTY);
  }

  public FactorVal(String val, String type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.val = val;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.val = val;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return FactorVal.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<FactorVal, Builder> {
    public String val;

    public String type;

    public Builder() {
    }

    @Override
    public FactorVal build() {
      // Both fields are required, so build checks them before constructing; the public
      // constructors themselves do no such check.
      if (val == null
          || type == null) {
        // missingRequiredFields names each field that is null; with only type set, the thrown
        // error names val alone.
        throw Internal.missingRequiredFields(val, "val",
            type, "type");
      }
      return new FactorVal(val, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FactorVal extends ProtoAdapter<FactorVal> {
    ProtoAdapter_FactorVal() {
      super(FieldEncoding.LENGTH_DELIMITED, FactorVal.class);
    }

    @Override
    public int encodedSize(FactorVal value) {
      // Unlike optional fields, both tags are sized and written with no null check, so every
      // encoding includes tags 1 and 2 even when a value is empty.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.val) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.type) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FactorVal value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.val);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FactorVal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The empty-string defaults mean input missing tag 1 or 2 decodes to "" instead of failing
      // the required check in build.
      builder.val = "";
      builder.type = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A repeated tag replaces the earlier value, so the last occurrence wins.
        switch (tag) {
          case 1: builder.val = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.type = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unrecognised tags are kept raw with their encoding and written back after val and
            // type.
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
}
