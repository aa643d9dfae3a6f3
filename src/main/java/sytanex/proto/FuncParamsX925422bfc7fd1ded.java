/*
 * Pairs a required UserForegroundScope at tag 1, named arg_0, with optional context bytes
 * _molten_ctx at tag 255, and converts the pair to and from protobuf wire format through the Wire
 * library. The nested Adapter decodes field 1 with UserForegroundScope.ADAPTER and the context
 * with the BYTES adapter into a ScopeCallParamsBuilder, whose build() refuses a missing scope.
 * Encoding writes tag 1, then tag 255 only when the context is non-null, then any unknown fields
 * kept from decoding.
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

public final class FuncParamsX925422bfc7fd1ded extends Message<FuncParamsX925422bfc7fd1ded, FuncParamsX925422bfc7fd1ded.ScopeCallParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX925422bfc7fd1ded> ADAPTER = new Adapter();

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Required field, tag 1.
   */
  public final UserForegroundScope arg_0;

  /**
   * Optional bytes, tag 255.
   */
  public final ByteString _molten_ctx;

  public FuncParamsX925422bfc7fd1ded(UserForegroundScope arg_0, ByteString ctx) {
    this(arg_0, ctx, ByteString.EMPTY);
  }

  /**
   * ctx may be null; that omits tag 255 from both encode and encodedSize.
   */
  public FuncParamsX925422bfc7fd1ded(UserForegroundScope arg_0, ByteString ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.arg_0 = arg_0;
    this._molten_ctx = ctx;
  }

  @Override
  public ScopeCallParamsBuilder newBuilder() {
    ScopeCallParamsBuilder builder = new ScopeCallParamsBuilder();
    // The builder names this field scope while the message names it arg_0; both refer to tag 1.
    builder.scope = arg_0;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX925422bfc7fd1ded.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<FuncParamsX925422bfc7fd1ded> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX925422bfc7fd1ded.class);
    }

    @Override
    public FuncParamsX925422bfc7fd1ded decode(ProtoReader reader) throws IOException {
      ScopeCallParamsBuilder builder = new ScopeCallParamsBuilder();
      int tag;
      long token = reader.beginMessage();
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            // A later tag 1 replaces an earlier one; a failure inside UserForegroundScope's
            // adapter propagates out of this decode.
            builder.scope = UserForegroundScope.ADAPTER.decode(reader);
            break;
          }
          case 255: {
            builder.ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept as raw values of their own wire type so that encoding
            // writes them back.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX925422bfc7fd1ded value) throws IOException {
      UserForegroundScope.ADAPTER.encodeWithTag(writer, 1, value.arg_0);
      // Skipping a null context here must match the identical check in encodedSize, or size and
      // output will disagree.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX925422bfc7fd1ded value) {
      // Tag 255 takes a two-byte key (255<<3|2 = 2042); for 4 context bytes the term is 2 + 1 + 4
      // = 7, and it is 0 when the context is null.
      return UserForegroundScope.ADAPTER.encodedSizeWithTag(1, value.arg_0)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class ScopeCallParamsBuilder extends Message.Builder<FuncParamsX925422bfc7fd1ded, ScopeCallParamsBuilder> {
    public UserForegroundScope scope;

    public ByteString ctx;

    @Override
    public FuncParamsX925422bfc7fd1ded build() {
      if (scope == null) {
        // The error reports the message's field name arg_0, not the builder's name scope, so the
        // text matches the wire schema.
        throw Internal.missingRequiredFields(scope, "arg_0");
      }
      return new FuncParamsX925422bfc7fd1ded(scope, ctx, super.buildUnknownFields());
    }
  }
}
