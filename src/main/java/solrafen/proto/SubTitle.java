/*
 * Holds a required subtitle name and an optional action, converting them to and from protobuf wire
 * format through ADAPTER. decode fills a Builder tag by tag, and build() rejects a missing name.
 * Action may stay null, and is then left out of both the size and the encoding. Unknown tags, and
 * action numbers that match no ModelAction constant, are kept as unknown-field bytes and written
 * back after the known fields.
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

public final class SubTitle extends Message<SubTitle, SubTitle.Builder> {
  public static final ProtoAdapter<SubTitle> ADAPTER = new ProtoAdapter<SubTitle>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubTitle.class) {
    @Override
    public int encodedSize(SubTitle value) {
      // The null check on action mirrors encode, so the size and the written bytes agree; a parent
      // message uses this size as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sub_title_name)
          + (value.action != null ? ModelAction.ADAPTER.encodedSizeWithTag(2, value.action) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubTitle value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sub_title_name);
      if (value.action != null) {
        ModelAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubTitle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.sub_title_name = ProtoAdapter.STRING.decode(reader); break;
          case 2: {
            try {
              builder.action = ModelAction.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
              // An unrecognised action number is preserved as a varint unknown field under tag 2
              // rather than discarded, and action keeps whatever value it already had.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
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
  };

  /**
   * Builder does not fill action from this default; an unset action stays null.
   */
  public static final ModelAction DEFAULT_ACTION = ModelAction.VAR_MODEL_ACTION_JUMP_PAGE;

  private static final long serialVersionUID = 0L;

  public final String sub_title_name;

  public final ModelAction action;

  public SubTitle(String sub_title_name, ModelAction action) {
    this(sub_title_name, action, ByteString.EMPTY);
  }

  public SubTitle(String sub_title_name, ModelAction action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sub_title_name = sub_title_name;
    this.action = action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sub_title_name = sub_title_name;
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hash code only; neither the name nor the action is shown.
    return SubTitle.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<SubTitle, Builder> {
    public String sub_title_name;

    public ModelAction action;

    public Builder() {
    }

    @Override
    public SubTitle build() {
      // Only sub_title_name is required; a null action is accepted.
      if (sub_title_name == null) {
        throw Internal.missingRequiredFields(sub_title_name, "sub_title_name");
      }
      return new SubTitle(sub_title_name, action, super.buildUnknownFields());
    }
  }
}
