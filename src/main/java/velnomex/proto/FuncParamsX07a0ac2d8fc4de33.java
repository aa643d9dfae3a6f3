/*
 * Defines a Wire protobuf message with a required nested message in field 1 and an optional byte
 * payload in field 255. ADAPTER decodes bytes into a builder one tag at a time and keeps any field
 * it does not recognise. The builder's build() rejects input that never supplied field 1. Encoding
 * writes field 1, then field 255 if it is set, then the kept unknown bytes. newBuilder copies an
 * instance back into a builder so it can be changed and rebuilt.
 */
package velnomex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsX07a0ac2d8fc4de33 extends Message<FuncParamsX07a0ac2d8fc4de33, FuncParamsX07a0ac2d8fc4de33.NoticeSettingHandlerParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX07a0ac2d8fc4de33> ADAPTER = new NoticeSettingHandlerParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg notice_setting_handler;

  public final ByteString _molten_ctx;

  public FuncParamsX07a0ac2d8fc4de33(MoltenFfiInstanceMsg notice_setting_handler, ByteString _molten_ctx) {
    // Messages created directly carry no unknown fields, and neither constructor checks that the
    // handler is non-null, unlike the builder.
    this(notice_setting_handler, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX07a0ac2d8fc4de33(MoltenFfiInstanceMsg notice_setting_handler, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notice_setting_handler = notice_setting_handler;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NoticeSettingHandlerParamsBuilder newBuilder() {
    NoticeSettingHandlerParamsBuilder builder = new NoticeSettingHandlerParamsBuilder();
    builder.noticeSettingHandler = notice_setting_handler;
    builder._molten_ctx = _molten_ctx;
    // Copying the unknown fields lets fields this class does not model survive a decode, edit and
    // re-encode round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX07a0ac2d8fc4de33.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class NoticeSettingHandlerParamsAdapter extends ProtoAdapter<FuncParamsX07a0ac2d8fc4de33> {
    NoticeSettingHandlerParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX07a0ac2d8fc4de33.class);
    }

    @Override
    public FuncParamsX07a0ac2d8fc4de33 decode(ProtoReader reader) throws IOException {
      NoticeSettingHandlerParamsBuilder builder = new NoticeSettingHandlerParamsBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, and a repeated tag overwrites
      // the earlier value held in the builder.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.noticeSettingHandler = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
          // Tag 255 needs a two-byte key, (255 << 3) | 2 = 2042 as a varint, so a 3-byte context
          // costs 2 + 1 + 3 = 6 bytes on the wire.
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored rather
            // than skipped, so that encode can write them back out.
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
    public void encode(ProtoWriter writer, FuncParamsX07a0ac2d8fc4de33 value) throws IOException {
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.notice_setting_handler);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX07a0ac2d8fc4de33 value) {
      return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.notice_setting_handler)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class NoticeSettingHandlerParamsBuilder extends Message.Builder<FuncParamsX07a0ac2d8fc4de33, NoticeSettingHandlerParamsBuilder> {
    public MoltenFfiInstanceMsg noticeSettingHandler;

    public ByteString _molten_ctx;

    @Override
    public FuncParamsX07a0ac2d8fc4de33 build() {
      // Input with no tag 1 ends here with an exception instead of a message.
      if (noticeSettingHandler == null) {
        throw Internal.missingRequiredFields(noticeSettingHandler, "notice_setting_handler");
      }
      return new FuncParamsX07a0ac2d8fc4de33(noticeSettingHandler, _molten_ctx, super.buildUnknownFields());
    }
  }
}
