/*
 * Carries one required string, command_result, and turns it into protobuf bytes and back through
 * the Wire library. Decoding goes through the nested Adapter (ADAPTER), which fills a
 * CommandResultBuilder field by field and calls build(), and build() refuses a null result. Fields
 * with tags other than 1 are stored as unknown fields and appended after tag 1 on encoding, so
 * they are carried through unchanged.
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

public final class CommandResult extends Message<CommandResult, CommandResult.CommandResultBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CommandResult> ADAPTER = new Adapter();

  /**
   * Required field, tag 1.
   */
  public final String command_result;

  public CommandResult(String command_result) {
    this(command_result, ByteString.EMPTY);
  }

  public CommandResult(String command_result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.command_result = command_result;
  }

  @Override
  public CommandResultBuilder newBuilder() {
    CommandResultBuilder builder = new CommandResultBuilder();
    builder.commandResult = command_result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns only the class name and hex hash code; the result text is never printed.
    return CommandResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<CommandResult> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CommandResult.class);
    }

    @Override
    public CommandResult decode(ProtoReader reader) throws IOException {
      CommandResultBuilder builder = new CommandResultBuilder();
      int tag;
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1 at the end of this message; a second tag 1 replaces
      // the first.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            builder.commandResult = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            // Unrecognised tags are read as raw values of their wire type and kept, so re-encoding
            // reproduces them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, CommandResult value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command_result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CommandResult value) {
      // The size must match what encode writes: key byte 10 for tag 1, a varint length, the UTF-8
      // bytes ("ok" gives 1 + 1 + 2 = 4), then the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.command_result)
          + value.unknownFields().size();
    }
  }

  public static final class CommandResultBuilder extends Message.Builder<CommandResult, CommandResultBuilder> {
    public String commandResult;

    @Override
    public CommandResult build() {
      // Decoding bytes that never contained tag 1, or empty bytes, throws here instead of
      // returning a message with a null result.
      if (commandResult == null) {
        throw Internal.missingRequiredFields(commandResult, "command_result");
      }
      return new CommandResult(commandResult, super.buildUnknownFields());
    }
  }
}
