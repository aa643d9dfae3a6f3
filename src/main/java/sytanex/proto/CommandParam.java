/*
 * Holds one required string, command_key, and converts it to and from protobuf wire format using
 * the Wire library. The nested Adapter, shared as ADAPTER, reads fields into a CommandParamBuilder
 * and finishes with build(), which rejects a missing key. Encoding writes tag 1 and then the
 * unknown fields kept from decoding, so fields with other tags survive a decode and re-encode.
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

public final class CommandParam extends Message<CommandParam, CommandParam.CommandParamBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CommandParam> ADAPTER = new Adapter();

  /**
   * Required field, tag 1.
   */
  public final String command_key;

  public CommandParam(String command_key) {
    this(command_key, ByteString.EMPTY);
  }

  public CommandParam(String command_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.command_key = command_key;
  }

  @Override
  public CommandParamBuilder newBuilder() {
    CommandParamBuilder builder = new CommandParamBuilder();
    builder.commandKey = command_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and the hash code in hex, so the key's value never appears in logs
    // or error text.
    return CommandParam.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<CommandParam> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CommandParam.class);
    }

    @Override
    public CommandParam decode(ProtoReader reader) throws IOException {
      CommandParamBuilder builder = new CommandParamBuilder();
      int tag;
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a repeated tag 1 overwrites the
      // earlier value, so the last one wins.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            builder.commandKey = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            // Any tag other than 1 is read raw according to its wire type and kept in the builder
            // instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, CommandParam value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CommandParam value) {
      // Tag 1 costs one key byte (1<<3|2 = 10), then a varint length and the UTF-8 bytes: "ab"
      // gives 1 + 1 + 2 = 4, plus the kept unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.command_key)
          + value.unknownFields().size();
    }
  }

  public static final class CommandParamBuilder extends Message.Builder<CommandParam, CommandParamBuilder> {
    public String commandKey;

    @Override
    public CommandParam build() {
      // Input without tag 1, including empty input, ends here with an exception rather than
      // producing a message that holds null.
      if (commandKey == null) {
        throw Internal.missingRequiredFields(commandKey, "command_key");
      }
      return new CommandParam(commandKey, super.buildUnknownFields());
    }
  }
}
