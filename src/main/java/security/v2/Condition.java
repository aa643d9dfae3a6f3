/*
 * Defines an immutable protobuf message wrapping a single required string, raw_expression, at
 * field 1, plus a Wire adapter and builder. The adapter writes the string, then any unknown fields
 * retained from decoding. Decoding starts the string at "", so a payload lacking field 1 still
 * builds. A builder used directly must set rawExpression, or build() throws.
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

import okio.ByteString;

public final class Condition extends Message<Condition, Condition.ConditionBuilder> {
   private static final long serialVersionUID = 0L;

   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

   public final String raw_expression;

   public static final ProtoAdapter<Condition> ADAPTER = new Condition.ConditionAdapter();

   public Condition(String raw_expression) {
      this(raw_expression, ByteString.EMPTY);
   }

   public Condition(String raw_expression, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The field is final and holds a String, so instances cannot change after construction.
      this.raw_expression = raw_expression;
   }

   public Condition.ConditionBuilder newBuilder() {
      Condition.ConditionBuilder builder = new Condition.ConditionBuilder();
      builder.rawExpression = this.raw_expression;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      return Condition.class.getName() + '@' + Integer.toHexString(hashCode());
   }

   private static final class ConditionAdapter extends ProtoAdapter<Condition> {
      ConditionAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, Condition.class);
      }

      public int encodedSize(Condition value) {
         // Adds the tagged string size to the raw unknown-field bytes, matching encode().
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_expression) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, Condition value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_expression);
         writer.writeBytes(value.unknownFields());
      }

      public Condition decode(ProtoReader reader) throws IOException {
         Condition.ConditionBuilder builder = new Condition.ConditionBuilder();
         // Defaults the expression to "" so decoding an empty payload yields a Condition with
         // raw_expression "" instead of throwing in build().
         builder.rawExpression = "";
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }
            // Any tag other than 1 is read by its wire encoding and kept raw, to be written back
            // by encode().
            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            } else {
               // A repeated tag 1 replaces the earlier value, so the last occurrence wins.
               builder.rawExpression = ProtoAdapter.STRING.decode(reader);
            }
         }
      }
   }

   public static final class ConditionBuilder extends Message.Builder<Condition, Condition.ConditionBuilder> {
      public String rawExpression;

      public Condition build() {
         // rawExpression is required; leaving it null throws an exception naming raw_expression.
         if (this.rawExpression != null) {
            return new Condition(this.rawExpression, super.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(this.rawExpression, "raw_expression");
         }
      }
   }
}
