/*
 * Pairs a required CommandResult at tag 1, named ret, with optional context bytes _molten_ctx at
 * tag 255, and reads and writes the pair in protobuf wire format via the Wire library. Decoding
 * passes tag 1 to CommandResult.ADAPTER, so an inner message without command_result fails the
 * whole decode, and this builder then requires ret to be present. Unknown tags are stored on
 * decode and appended after the known fields on encode, and the context is written only when
 * non-null.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnX0f29c4ea054a0819 extends Message<FuncReturnX0f29c4ea054a0819, FuncReturnX0f29c4ea054a0819.CommandCallReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX0f29c4ea054a0819> ADAPTER = new Adapter();

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * command result value
   */
  public final CommandResult ret;

  /**
   * Optional bytes, tag 255.
   */
  public final ByteString _molten_ctx;

  /**
   * Creates the message with no unknown fields; ctx may be null, which leaves tag 255 out.
   */
  public FuncReturnX0f29c4ea054a0819(CommandResult ret, ByteString ctx) {
    this(ret, ctx, ByteString.EMPTY);
  }

  public FuncReturnX0f29c4ea054a0819(CommandResult ret, ByteString ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = ctx;
  }

  @Override
  public CommandCallReturnBuilder newBuilder() {
    CommandCallReturnBuilder builder = new CommandCallReturnBuilder();
    builder.ret = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX0f29c4ea054a0819.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<FuncReturnX0f29c4ea054a0819> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX0f29c4ea054a0819.class);
    }

    @Override
    public FuncReturnX0f29c4ea054a0819 decode(ProtoReader reader) throws IOException {
      CommandCallReturnBuilder builder = new CommandCallReturnBuilder();
      int tag;
      long token = reader.beginMessage();
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            // The inner CommandResult is decoded by its own adapter, and its build() throws if
            // command_result is absent; a repeated tag 1 replaces the earlier result.
            builder.ret = CommandResult.ADAPTER.decode(reader);
            break;
          }
          case 255: {
            builder.ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 and 255 are read raw by wire type and kept, so they reappear on
            // encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX0f29c4ea054a0819 value) throws IOException {
      CommandResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
      // This null check has to agree with encodedSize so the computed length equals the bytes
      // written.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncReturnX0f29c4ea054a0819 value) {
      // Tag 255 costs a two-byte key (255<<3|2 = 2042): a 3-byte context adds 2 + 1 + 3 = 6, and a
      // null one adds 0.
      return CommandResult.ADAPTER.encodedSizeWithTag(1, value.ret)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class CommandCallReturnBuilder extends Message.Builder<FuncReturnX0f29c4ea054a0819, CommandCallReturnBuilder> {
    public CommandResult ret;

    public ByteString ctx;

    @Override
    public FuncReturnX0f29c4ea054a0819 build() {
      // Only ret is mandatory; a null ctx passes through to the message unchanged.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX0f29c4ea054a0819(ret, ctx, super.buildUnknownFields());
    }
  }
}
