/*
 * Wire protobuf message pairing a required DriveAppID (field 1) with an optional extra string
 * (field 2). Builder enforces app_id, and newBuilder copies the fields and unknown fields back for
 * edits. The adapter decodes with app_id preset to APPID_SPACE and extra to "", so a stream with
 * neither field still builds. Unknown app numbers and unrecognized tags are kept as unknown
 * fields.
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

public final class DriveExtraInfo extends Message<DriveExtraInfo, DriveExtraInfo.Builder> {
  /**
   * 	Extra 信息
   */
  public static final ProtoAdapter<DriveExtraInfo> ADAPTER = new ProtoAdapter_DriveExtraInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Options for app_id, carrying an empty Debug annotation.
   */
  public static final FieldOptions FIELD_OPTIONS_APP_ID = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  /**
   * The same zero value that decode assigns before reading.
   */
  public static final DriveAppID DEFAULT_APP_ID = DriveAppID.APPID_SPACE;

  public final DriveAppID app_id;

  public final String extra;

  public DriveExtraInfo(DriveAppID app_id, String extra) {
    this(app_id, extra, ByteString.EMPTY);
  }

  public DriveExtraInfo(DriveAppID app_id, String extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.extra = extra;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appId = app_id;
    builder.extra = extra;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, not the field values.
    return DriveExtraInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<DriveExtraInfo, Builder> {
    public DriveAppID appId;

    public String extra;

    public Builder() {
    }

    @Override
    public DriveExtraInfo build() {
      // Only appId is checked; a null extra is allowed and is simply not encoded.
      if (appId == null) {
        throw Internal.missingRequiredFields(appId, "app_id");
      }
      return new DriveExtraInfo(appId, extra, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DriveExtraInfo extends ProtoAdapter<DriveExtraInfo> {
    ProtoAdapter_DriveExtraInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, DriveExtraInfo.class);
    }

    @Override
    public DriveExtraInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The defaults set before the loop are what a missing field decodes to, and they keep build
      // from throwing on an empty message.
      builder.appId = DriveAppID.APPID_SPACE;
      builder.extra="";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.appId = DriveAppID.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
          } break;
          case 2: builder.extra = ProtoAdapter.STRING.decode(reader); break;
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
    public void encode(ProtoWriter writer, DriveExtraInfo value) throws IOException {
      // Written with no null check, relying on build having required app_id.
      DriveAppID.ADAPTER.encodeWithTag(writer, 1, value.app_id);
      if (value.extra != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(DriveExtraInfo value) {
      // Mirrors encode: extra counts only when non-null, for example "xy" adds 1 key byte, 1
      // length byte and 2 data bytes, 4 in all.
      return DriveAppID.ADAPTER.encodedSizeWithTag(1, value.app_id) + (value.extra != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra) : 0) + value.unknownFields().size();
    }
  }
}
