/*
 * Describes one tab with a required name, type and content, and converts it to and from protobuf
 * wire format through ADAPTER. decode fills a Builder field by field, and build() requires all
 * three fields. A stream missing any of them therefore fails to decode, as does one whose only tab
 * type number matches no TabType constant. Unrecognised tags are kept as unknown bytes and written
 * after the known fields.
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

public final class Tab extends Message<Tab, Tab.Builder> {
  public static final ProtoAdapter<Tab> ADAPTER = new ProtoAdapter<Tab>(
      FieldEncoding.LENGTH_DELIMITED, 
      Tab.class) {
    @Override
    public int encodedSize(Tab value) {
      // Sums the three tagged fields and the retained unknown bytes; this must equal what encode
      // writes, since it becomes the length prefix when a Tab is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tab_name)
          + TabType.ADAPTER.encodedSizeWithTag(2, value.tab_type)
          + TabContent.ADAPTER.encodedSizeWithTag(3, value.tab_content)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tab value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tab_name);
      TabType.ADAPTER.encodeWithTag(writer, 2, value.tab_type);
      TabContent.ADAPTER.encodeWithTag(writer, 3, value.tab_content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tab decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of the message; a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tab_name = ProtoAdapter.STRING.decode(reader); break;
          case 2: {
            try {
              builder.tab_type = TabType.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
              // An unknown tab type number is saved as a varint unknown field so it round-trips,
              // but tab_type stays null, so build() below throws unless another tag 2 supplied a
              // known type.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.tab_content = TabContent.ADAPTER.decode(reader); break;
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
   * Builder does not apply this default; tab_type must be set explicitly.
   */
  public static final TabType DEFAULT_TAB_TYPE = TabType.VAR_TAB_TYPE_MAIN;

  private static final long serialVersionUID = 0L;

  public final String tab_name;

  public final TabType tab_type;

  public final TabContent tab_content;

  public Tab(String tab_name, TabType tab_type, TabContent tab_content) {
    this(tab_name, tab_type, tab_content, ByteString.EMPTY);
  }

  public Tab(String tab_name, TabType tab_type, TabContent tab_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tab_name = tab_name;
    this.tab_type = tab_type;
    this.tab_content = tab_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tab_name = tab_name;
    builder.tab_type = tab_type;
    builder.tab_content = tab_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return Tab.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<Tab, Builder> {
    public String tab_name;

    public TabType tab_type;

    public TabContent tab_content;

    public Builder() {
    }

    @Override
    public Tab build() {
      if (tab_name == null
          || tab_type == null
          || tab_content == null) {
        // Throws with each value paired with its field name when any of the three is null.
        throw Internal.missingRequiredFields(tab_name, "tab_name",
            tab_type, "tab_type",
            tab_content, "tab_content");
      }
      return new Tab(tab_name, tab_type, tab_content, super.buildUnknownFields());
    }
  }
}
