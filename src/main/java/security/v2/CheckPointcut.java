/*
 * Defines an immutable protobuf message with a pointcut key, a check context and a list of factor
 * strings, plus a Wire adapter that serialises it and a builder that assembles it. The adapter
 * writes fields 1, 2 and 3 in that order, then any unknown fields kept from decoding, so bytes
 * this class cannot interpret survive a decode and re-encode. Decoding fills a builder whose
 * build() requires both strings to be non-null. newBuilder() works the other way, turning a
 * message back into an editable builder.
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

public final class CheckPointcut extends Message<CheckPointcut, CheckPointcut.CheckPointcutBuilder> {
   private static final long serialVersionUID = 0L;

   /**
    * Message-level options: an OptionsExt built with setSerde(true), wrapped into MessageOptions.
    * Nothing in this class reads it.
    */
   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

   public final String pointcut_key;

   public final String check_context;

   public final List<String> factors;

   public static final ProtoAdapter<CheckPointcut> ADAPTER = new CheckPointcut.CheckPointcutAdapter();

   public CheckPointcut(String pointcut_key, String check_context, List<String> factors) {
      this(pointcut_key, check_context, factors, ByteString.EMPTY);
   }

   public CheckPointcut(String pointcut_key, String check_context, List<String> factors, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.pointcut_key = pointcut_key;
      this.check_context = check_context;
      // Stores an immutable copy, so later edits to the caller's list or to a builder's list do
      // not reach this message.
      this.factors = Internal.immutableCopyOf("factors", factors);
   }

   public CheckPointcut.CheckPointcutBuilder newBuilder() {
      CheckPointcut.CheckPointcutBuilder builder = new CheckPointcut.CheckPointcutBuilder();
      builder.pointcutKey = this.pointcut_key;
      builder.checkContext = this.check_context;
      // Copies the factors into a mutable list, so adding factors on the builder leaves this
      // message unchanged.
      builder.factors = Internal.copyOf("factors", this.factors);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      // Prints only the class name and hash code, never the field values.
      return CheckPointcut.class.getName() + '@' + Integer.toHexString(hashCode());
   }

   private static final class CheckPointcutAdapter extends ProtoAdapter<CheckPointcut> {
      CheckPointcutAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, CheckPointcut.class);
      }

      public int encodedSize(CheckPointcut value) {
         // Must equal exactly what encode() writes: each field's tagged size plus the raw
         // unknown-field bytes. A wrong total would give an enclosing message a wrong length
         // prefix.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.pointcut_key)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.check_context)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.factors)
            + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, CheckPointcut value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pointcut_key);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.check_context);
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.factors);
         // Unknown fields go last, as the raw bytes captured during decode.
         writer.writeBytes(value.unknownFields());
      }

      public CheckPointcut decode(ProtoReader reader) throws IOException {
         CheckPointcut.CheckPointcutBuilder builder = new CheckPointcut.CheckPointcutBuilder();
         // Presetting empty strings lets a payload without tag 1 or 2 still build. For example,
         // bytes holding only two tag-3 entries "a" and "b" decode to pointcut_key "",
         // check_context "" and factors [a, b]. Without these presets, build() would throw.
         builder.pointcutKey = "";
         builder.checkContext = "";
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            // A tag of -1 marks the end of this message's bytes, and endMessage must receive the
            // token from beginMessage before the result is returned.
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }
            switch (tag) {
               case 1:
                  // If tag 1 appears more than once, each read overwrites the last, so the final
                  // occurrence wins.
                  builder.pointcutKey = ProtoAdapter.STRING.decode(reader);
                  break;
               case 2:
                  builder.checkContext = ProtoAdapter.STRING.decode(reader);
                  break;
               case 3:
                  // Each tag-3 occurrence appends one element, which keeps the wire order.
                  builder.factors.add(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Reads an unrecognised tag by its wire encoding and stores it raw, so encode()
                  // can write it back unchanged.
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }
   }

   public static final class CheckPointcutBuilder extends Message.Builder<CheckPointcut, CheckPointcut.CheckPointcutBuilder> {
      public String pointcutKey;

      public String checkContext;

      public List<String> factors;

      public CheckPointcutBuilder() {
         this.factors = Internal.newMutableList();
      }

      public CheckPointcut build() {
         // Both strings are required, while factors may be empty. A builder created directly and
         // left without pointcutKey or checkContext throws here, with an exception that names the
         // missing fields.
         if (this.pointcutKey != null && this.checkContext != null) {
            return new CheckPointcut(this.pointcutKey, this.checkContext, this.factors, super.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(this.pointcutKey, "pointcut_key", this.checkContext, "check_context");
         }
      }
   }
}
