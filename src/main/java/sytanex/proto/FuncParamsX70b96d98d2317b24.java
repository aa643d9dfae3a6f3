/*
 * Pairs a required CommandParam at tag 1 with an optional byte string _molten_ctx at tag 255, and
 * reads and writes the pair in protobuf wire format through the Wire library. Decoding hands field
 * 1 to CommandParam.ADAPTER, so a nested message lacking command_key fails the whole decode, and
 * this class's builder in turn rejects a missing param. The context bytes are optional: encode and
 * encodedSize both skip them when null, and unknown tags are kept and written back after the known
 * fields.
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

public final class FuncParamsX70b96d98d2317b24 extends Message<FuncParamsX70b96d98d2317b24, FuncParamsX70b96d98d2317b24.CommandCallParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX70b96d98d2317b24> ADAPTER = new Adapter();

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * command call param
   */
  public final CommandParam param;

  /**
   * Optional bytes, tag 255.
   */
  public final ByteString _molten_ctx;

  /**
   * Starts with no unknown fields; ctx may be null, in which case tag 255 is left out of the
   * encoding.
   */
  public FuncParamsX70b96d98d2317b24(CommandParam param, ByteString ctx) {
    this(param, ctx, ByteString.EMPTY);
  }

  public FuncParamsX70b96d98d2317b24(CommandParam param, ByteString ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this._molten_ctx = ctx;
  }

  @Override
  public CommandCallParamsBuilder newBuilder() {
    CommandCallParamsBuilder builder = new CommandCallParamsBuilder();
    builder.param = param;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX70b96d98d2317b24.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<FuncParamsX70b96d98d2317b24> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX70b96d98d2317b24.class);
    }

    @Override
    public FuncParamsX70b96d98d2317b24 decode(ProtoReader reader) throws IOException {
      CommandCallParamsBuilder builder = new CommandCallParamsBuilder();
      int tag;
      long token = reader.beginMessage();
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            // The nested message is decoded in place by CommandParam's adapter; if it lacks
            // command_key, its build() throws and this decode fails with it.
            builder.param = CommandParam.ADAPTER.decode(reader);
            break;
          }
          case 255: {
            // A repeated tag 255 replaces the earlier context rather than joining the two.
            builder.ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX70b96d98d2317b24 value) throws IOException {
      CommandParam.ADAPTER.encodeWithTag(writer, 1, value.param);
      // The null check here must stay in step with the one in encodedSize, or the reported size
      // will not match the bytes written.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX70b96d98d2317b24 value) {
      // Tag 255 needs a two-byte key (255<<3|2 = 2042), so a 3-byte context adds 2 + 1 + 3 = 6
      // bytes, and a null context adds nothing.
      return CommandParam.ADAPTER.encodedSizeWithTag(1, value.param)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class CommandCallParamsBuilder extends Message.Builder<FuncParamsX70b96d98d2317b24, CommandCallParamsBuilder> {
    public CommandParam param;

    public ByteString ctx;

    @Override
    public FuncParamsX70b96d98d2317b24 build() {
      // Only param is required; ctx may stay null, and build() passes it on unchanged.
      if (param == null) {
        throw Internal.missingRequiredFields(param, "param");
      }
      return new FuncParamsX70b96d98d2317b24(param, ctx, super.buildUnknownFields());
    }
  }
}
