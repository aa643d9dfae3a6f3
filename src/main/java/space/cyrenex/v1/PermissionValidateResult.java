/*
 * Represents the outcome of one permission check as at most one of three alternatives: a denial
 * reason, a grant, or a PermissionDeniedV2 value. It converts that outcome to and from protobuf
 * bytes under tags 1, 2 and 3. The constructor rejects more than one non-null outcome, and each
 * builder setter clears the other two, so a builder changed only through its setters always
 * builds. Decoding starts from denied-unknown and lets each recognised tag replace the previous
 * outcome. Enum numbers that the local enums lack are kept as unknown fields and written back on
 * encode.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.EnumOptions;
import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PermissionValidateResult extends Message<PermissionValidateResult, PermissionValidateResult.PermissionValidateResultBuilder> {
  public static final ProtoAdapter<PermissionValidateResult> ADAPTER = new PermissionValidateResultAdapter();

  public static final FieldOptions FIELD_OPTIONS_DENIEDV2 = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_GRANTED = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  public static final PermissionDenied DEFAULT_DENIED = PermissionDenied.unknown;

  public static final PermissionGranted DEFAULT_GRANTED = PermissionGranted.permission_granted;

  private static final long serialVersionUID = 0L;

  public final PermissionDenied Denied;

  public final PermissionGranted Granted;

  public final PermissionDeniedV2 DeniedV2;

  public PermissionValidateResult(PermissionDenied Denied, PermissionGranted Granted,
                                  PermissionDeniedV2 DeniedV2) {
    this(Denied, Granted, DeniedV2, ByteString.EMPTY);
  }

  public PermissionValidateResult(PermissionDenied Denied, PermissionGranted Granted,
                                  PermissionDeniedV2 DeniedV2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // All three may be null. Setting two or more, for example Denied and Granted together, throws
    // here.
    if (Internal.countNonNull(Denied, Granted, DeniedV2) > 1) {
      throw new IllegalArgumentException("at most one of Denied, Granted, DeniedV2 may be non-null");
    }
    this.Denied = Denied;
    this.Granted = Granted;
    this.DeniedV2 = DeniedV2;
  }

  @Override
  public PermissionValidateResultBuilder newBuilder() {
    PermissionValidateResultBuilder builder = new PermissionValidateResultBuilder();
    // Copies the fields directly rather than through the setters, which would clear one another.
    // At most one of them is non-null, because the constructor checked that.
    builder.denied = Denied;
    builder.granted = Granted;
    builder.deniedV2 = DeniedV2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return PermissionValidateResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  /**
   * Denial reasons. Each constant carries its wire number, which getValue returns and the adapter
   * writes as a varint.
   */
  public enum PermissionDenied implements WireEnum {
    unknown(0),

    net_failed(1),

    authz(2),

    file_policy(3),

    dlp_content_detecting(4),

    dlp_content_sensitive(5),

    tt_block(6),

    userpermission_denied(7),

    userpermission_others(8),

    internal_error(9);

    public static final ProtoAdapter<PermissionDenied> ADAPTER = ProtoAdapter.newEnumAdapter(PermissionDenied.class);

    public static final EnumOptions ENUM_OPTIONS = new EnumOptions.a_2().b(Boolean.TRUE).build();

    private final int value;

    private PermissionDenied(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant. Any number outside 0 to 9 gives null, which the
     * enum adapter reports as an EnumConstantNotFoundException during decode.
     */
    public static PermissionDenied fromValue(int value) {
      switch (value) {
        case 0: return unknown;
        case 1: return net_failed;
        case 2: return authz;
        case 3: return file_policy;
        case 4: return dlp_content_detecting;
        case 5: return dlp_content_sensitive;
        case 6: return tt_block;
        case 7: return userpermission_denied;
        case 8: return userpermission_others;
        case 9: return internal_error;
        default: return null;
      }
    }

    @Override
    public final int getValue() {
      return value;
    }
  }

  /**
   * Has a single constant, so a grant carries no further detail beyond its presence.
   */
  public enum PermissionGranted implements WireEnum {
    permission_granted(0);

    public static final ProtoAdapter<PermissionGranted> ADAPTER = ProtoAdapter.newEnumAdapter(PermissionGranted.class);

    private final int value;

    private PermissionGranted(int value) {
      this.value = value;
    }

    /**
     * Only 0 maps to a constant, and any other number returns null.
     */
    public static PermissionGranted fromValue(int value) {
      switch (value) {
        case 0: return permission_granted;
        default: return null;
      }
    }

    @Override
    public final int getValue() {
      return value;
    }
  }

  public static final class PermissionValidateResultBuilder extends Message.Builder<PermissionValidateResult, PermissionValidateResultBuilder> {
    public PermissionDenied denied;

    public PermissionGranted granted;

    public PermissionDeniedV2 deniedV2;

    public PermissionValidateResultBuilder() {
    }

    /**
     * Setting one outcome clears the other two, which keeps the at-most-one rule that the
     * constructor checks. setDeniedV2 and setGranted follow the same pattern.
     */
    public PermissionValidateResultBuilder setDenied(PermissionDenied denied) {
      this.denied = denied;
      this.granted = null;
      this.deniedV2 = null;
      return this;
    }

    public PermissionValidateResultBuilder setDeniedV2(PermissionDeniedV2 deniedV2) {
      this.denied = null;
      this.granted = null;
      this.deniedV2 = deniedV2;
      return this;
    }

    public PermissionValidateResultBuilder setGranted(PermissionGranted granted) {
      this.denied = null;
      this.granted = granted;
      this.deniedV2 = null;
      return this;
    }

    @Override
    public PermissionValidateResult build() {
      // Can still throw if two of the public fields were assigned directly instead of through the
      // setters.
      return new PermissionValidateResult(denied, granted, deniedV2, super.buildUnknownFields());
    }
  }

  private static final class PermissionValidateResultAdapter extends ProtoAdapter<PermissionValidateResult> {
    PermissionValidateResultAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionValidateResult.class);
    }

    @Override
    public PermissionValidateResult decode(ProtoReader reader) throws IOException {
      PermissionValidateResultBuilder builder = new PermissionValidateResultBuilder();
      // Denied starts as unknown, so a message with no fields, or with no known outcome, decodes
      // as denied, never as granted.
      builder.setDenied(PermissionValidateResult.PermissionDenied.unknown);
      long token = reader.beginMessage();
      // Each setter clears the others, so a later outcome tag replaces an earlier one. For
      // example, tag 2 followed by tag 1 decodes as Denied.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number outside 0 to 9, say 12, makes the adapter throw. The catch keeps it as
              // unknown field 1 with varint 12 and leaves the previous outcome in place, which is
              // denied-unknown if nothing came before.
              builder.setDenied(PermissionValidateResult.PermissionDenied.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              // A grant number other than 0 is also kept as an unknown varint. The earlier outcome
              // stays, so the result does not turn into a grant.
              builder.setGranted(PermissionValidateResult.PermissionGranted.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 3 has no catch, so any exception from PermissionDeniedV2.ADAPTER leaves decode.
          case 3: builder.setDeniedV2(PermissionDeniedV2.ADAPTER.decode(reader)); break;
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
    public void encode(ProtoWriter writer, PermissionValidateResult value) throws IOException {
      // Only non-null outcomes are written. An empty decoded message re-encodes as tag 1 with
      // value 0, because decode filled in denied-unknown.
      if (value.Denied != null) PermissionValidateResult.PermissionDenied.ADAPTER.encodeWithTag(writer, 1, value.Denied);
      if (value.Granted != null) PermissionValidateResult.PermissionGranted.ADAPTER.encodeWithTag(writer, 2, value.Granted);
      if (value.DeniedV2 != null) PermissionDeniedV2.ADAPTER.encodeWithTag(writer, 3, value.DeniedV2);
      // Unknown fields, including enum numbers caught during decode, are written after the known
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(PermissionValidateResult value) {
      // Mirrors encode: the tagged size of each present outcome plus the raw unknown bytes.
      return (value.Denied != null ? PermissionValidateResult.PermissionDenied.ADAPTER.encodedSizeWithTag(1, value.Denied) : 0)
          + (value.Granted != null ? PermissionValidateResult.PermissionGranted.ADAPTER.encodedSizeWithTag(2, value.Granted) : 0)
          + (value.DeniedV2 != null ? PermissionDeniedV2.ADAPTER.encodedSizeWithTag(3, value.DeniedV2) : 0)
          + value.unknownFields().size();
    }
  }
}
