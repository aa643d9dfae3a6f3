/*
 * Holds a tenant_id (field 1), an advice string (field 2) and a repeated list of plain strings
 * (field 3); it is the element type of IndexFactorDetail's list. build() requires both strings and
 * throws, naming the null ones, if either is missing. decode presets both strings to "", so bytes
 * that lack either tag still decode. Each tag-3 record appends one string to the builder's mutable
 * list in arrival order, and unknown tags are kept and written back after the known fields.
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

public final class IndexFactorValue extends Message<IndexFactorValue, IndexFactorValue.Builder> {
  public static final ProtoAdapter<IndexFactorValue> ADAPTER = new ProtoAdapter_IndexFactorValue();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final String tenant_id;

  public final String advice;

  public final List<String> index_factor_values;

  public IndexFactorValue(String tenant_id, String advice, List<String> index_factor_values) {
    this(tenant_id, advice, index_factor_values, ByteString.EMPTY);
  }

  public IndexFactorValue(String tenant_id, String advice, List<String> index_factor_values, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tenant_id = tenant_id;
    this.advice = advice;
    // Stored as an immutable copy, so later edits to the builder's list do not reach this message.
    this.index_factor_values = Internal.immutableCopyOf("index_factor_values", index_factor_values);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tenant_id = tenant_id;
    builder.advice = advice;
    // A mutable copy, so the new builder can append without touching this message.
    builder.index_factor_values = Internal.copyOf("index_factor_values", index_factor_values);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return IndexFactorValue.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_IndexFactorValue extends ProtoAdapter<IndexFactorValue> {
    ProtoAdapter_IndexFactorValue() {
      super(FieldEncoding.LENGTH_DELIMITED, IndexFactorValue.class);
    }

    @Override
    public int encodedSize(IndexFactorValue value) {
      // Example: tenant_id "t1", advice "" and values ["a", "bc"] sum to (1+1+2) + (1+1+0) +
      // (1+1+1) + (1+1+2) = 12 bytes before any unknown fields, because each list element carries
      // its own key and length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tenant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.advice)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.index_factor_values)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IndexFactorValue value) throws IOException {
      // Fields are written in tag order 1, 2, 3, with list elements in list order and unknown
      // fields last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tenant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.advice);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.index_factor_values);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IndexFactorValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      builder.tenant_id = "";
      builder.advice = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.tenant_id = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            builder.advice = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 3: {
            // Repeated tag-3 records add to the list rather than replace it: records "a" then "b"
            // give ["a", "b"].
            builder.index_factor_values.add(ProtoAdapter.STRING.decode(reader));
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

  public static final class Builder extends Message.Builder<IndexFactorValue, Builder> {
    public String tenant_id;

    public String advice;

    public List<String> index_factor_values = Internal.newMutableList();

    @Override
    public IndexFactorValue build() {
      if (tenant_id == null
          || advice == null) {
        // Each value is passed with its name so that the exception lists only the null ones; for
        // example, tenant_id "x" with advice null reports advice alone.
        throw Internal.missingRequiredFields(tenant_id, "tenant_id",
            advice, "advice");
      }
      return new IndexFactorValue(tenant_id, advice, index_factor_values, super.buildUnknownFields());
    }
  }
}
