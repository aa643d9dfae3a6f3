/*
 * Holds a token, a message string and a required WorkspaceRenvilixMoveStatus, and converts them to
 * and from protobuf bytes with Wire. Decoding fills a Builder and calls build(), which throws if
 * any of the three is missing. Tag 3 is decoded through the enum's adapter, and a number with no
 * matching constant is kept as an unknown varint field instead of being dropped. Encoding writes
 * tags 1 to 3 and then the unknown fields.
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

public final class RenvilixWorkspaceMoveResult extends Message<RenvilixWorkspaceMoveResult, RenvilixWorkspaceMoveResult.Builder> {
  /**
   * Passed to every instance through super(); callers use it to encode and decode this type.
   */
  public static final ProtoAdapter<RenvilixWorkspaceMoveResult> ADAPTER = new ProtoAdapter_RenvilixWorkspaceMoveResult();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for move_result; build() does not apply it, so an absent or unrecognised tag
   * 3 still makes build() throw.
   */
  public static final WorkspaceRenvilixMoveStatus DEFAULT_MOVE_RESULT = WorkspaceRenvilixMoveStatus.VAR_WORKSPACE_RENVILIX_MOVE_STATUS_UNSUPPORTED;

  public final String token;

  /**
   * msg
   */
  public final String msg;

  /**
   * 移动结果
   */
  public final WorkspaceRenvilixMoveStatus move_result;

  public RenvilixWorkspaceMoveResult(String token, String msg, WorkspaceRenvilixMoveStatus move_result) {
    this(token, msg, move_result, ByteString.EMPTY);
  }

  public RenvilixWorkspaceMoveResult(String token, String msg, WorkspaceRenvilixMoveStatus move_result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.msg = msg;
    this.move_result = move_result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.msg = msg;
    builder.move_result = move_result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex hash, not the token or the message.
    return RenvilixWorkspaceMoveResult.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_RenvilixWorkspaceMoveResult extends ProtoAdapter<RenvilixWorkspaceMoveResult> {
    ProtoAdapter_RenvilixWorkspaceMoveResult() {
      super(FieldEncoding.LENGTH_DELIMITED, RenvilixWorkspaceMoveResult.class);
    }

    @Override
    public RenvilixWorkspaceMoveResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, only its last value is kept.
          case 1: builder.token = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.msg = ProtoAdapter.STRING.decode(reader); break;
          // Enum values are read as varints; when the number has no constant, for example 99, the
          // adapter throws EnumConstantNotFoundException, and the raw 99 is stored as unknown
          // field 3 so encode() writes it back.
          case 3: {
            try {
              builder.move_result = WorkspaceRenvilixMoveStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // move_result stays null here, so unless a later tag 3 holds a known value, build()
              // throws for this input.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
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
    public void encode(ProtoWriter writer, RenvilixWorkspaceMoveResult value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      WorkspaceRenvilixMoveStatus.ADAPTER.encodeWithTag(writer, 3, value.move_result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(RenvilixWorkspaceMoveResult value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
          + WorkspaceRenvilixMoveStatus.ADAPTER.encodedSizeWithTag(3, value.move_result)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<RenvilixWorkspaceMoveResult, Builder> {
    public String token;

    public String msg;

    public WorkspaceRenvilixMoveStatus move_result;

    public Builder() {
    }

    @Override
    public RenvilixWorkspaceMoveResult build() {
      // Only null is rejected, so an empty token or msg passes.
      if (token == null
          || msg == null
          || move_result == null) {
        throw Internal.missingRequiredFields(token, "token",
            msg, "msg",
            move_result, "move_result");
      }
      return new RenvilixWorkspaceMoveResult(token, msg, move_result, super.buildUnknownFields());
    }
  }
}
