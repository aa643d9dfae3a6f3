/*
 * Pairs a required key string (field 1) with a repeated list of IndexFactorValue messages (field
 * 2), each coded through IndexFactorValue.ADAPTER. The builder holds a mutable list, and decode
 * appends one element to it for each tag-2 record. build() turns that list into the message's list
 * and throws when the key is null, so every message made through the builder or through decode has
 * a key. decode presets the key to "", so input that lacks tag 1 still decodes.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class IndexFactorDetail extends Message<IndexFactorDetail, IndexFactorDetail.Builder> {
  public static final ProtoAdapter<IndexFactorDetail> ADAPTER = new ProtoAdapter_IndexFactorDetail();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final String index_factor_key;

  public final List<IndexFactorValue> index_factor_values;

  public IndexFactorDetail(String index_factor_key, List<IndexFactorValue> index_factor_values) {
    this(index_factor_key, index_factor_values, ByteString.EMPTY);
  }

  public IndexFactorDetail(String index_factor_key, List<IndexFactorValue> index_factor_values, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.index_factor_key = index_factor_key;
    // The message stores an immutable copy, so later changes to the caller's or the builder's list
    // do not show through.
    this.index_factor_values = Internal.immutableCopyOf("index_factor_values", index_factor_values);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.index_factor_key = index_factor_key;
    // Gives the builder a mutable copy, so appending to it leaves this message's list untouched.
    builder.index_factor_values = Internal.copyOf("index_factor_values", index_factor_values);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return IndexFactorDetail.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_IndexFactorDetail extends ProtoAdapter<IndexFactorDetail> {
    ProtoAdapter_IndexFactorDetail() {
      super(FieldEncoding.LENGTH_DELIMITED, IndexFactorDetail.class);
    }

    @Override
    public int encodedSize(IndexFactorDetail value) {
      // The key is always sized. Each list element adds its own tag, its length prefix and its
      // nested bytes, and an empty list adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.index_factor_key)
          + IndexFactorValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.index_factor_values)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IndexFactorDetail value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.index_factor_key);
      IndexFactorValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.index_factor_values);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IndexFactorDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      builder.index_factor_key = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.index_factor_key = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            // Each tag-2 record is one nested IndexFactorValue, appended in arrival order. Because
            // that nested decode presets its own strings to "", its required-field check passes
            // even when those tags are absent.
            builder.index_factor_values.add(IndexFactorValue.ADAPTER.decode(reader));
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
  }

  public static final class Builder extends Message.Builder<IndexFactorDetail, Builder> {
    public String index_factor_key;

    public List<IndexFactorValue> index_factor_values = Internal.newMutableList();

    @Override
    public IndexFactorDetail build() {
      if (index_factor_key == null) {
        // Throws the exception that names index_factor_key, so build() never returns a message
        // with a null key.
        throw Internal.missingRequiredFields(index_factor_key, "index_factor_key");
      }
      return new IndexFactorDetail(index_factor_key, index_factor_values, super.buildUnknownFields());
    }
  }
}
