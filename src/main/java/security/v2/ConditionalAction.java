/*
 * Defines an immutable protobuf message pairing a nested Condition (field 1) with a list of action
 * strings (field 2), plus a Wire adapter and builder. The adapter delegates the nested message to
 * Condition.ADAPTER, writes each action as its own tag-2 record, and appends unknown fields last.
 * Unlike the string-only messages, decoding sets no default for the condition, so a payload
 * without field 1 fails in build(). newBuilder() returns an editable copy whose action list is
 * separate from the message's.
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

public final class ConditionalAction extends Message<ConditionalAction, ConditionalAction.ConditionalActionBuilder> {
   private static final long serialVersionUID = 0L;

   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

   public final Condition condition;

   public final List<String> actions;

   public static final ProtoAdapter<ConditionalAction> ADAPTER = new ConditionalAction.ConditionalActionAdapter();

   public ConditionalAction(Condition condition, List<String> actions) {
      this(condition, actions, ByteString.EMPTY);
   }

   public ConditionalAction(Condition condition, List<String> actions, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.condition = condition;
      // Stores an immutable copy of the actions, so later edits to the caller's or builder's list
      // do not reach this message.
      this.actions = Internal.immutableCopyOf("actions", actions);
   }

   public ConditionalAction.ConditionalActionBuilder newBuilder() {
      ConditionalAction.ConditionalActionBuilder builder = new ConditionalAction.ConditionalActionBuilder();
      // Shares the same Condition instance rather than copying it. Condition's only field is
      // final.
      builder.condition = this.condition;
      // Copies the actions into a mutable list, so builder edits leave this message untouched.
      builder.actions = Internal.copyOf("actions", this.actions);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      return ConditionalAction.class.getName() + '@' + Integer.toHexString(hashCode());
   }

   private static final class ConditionalActionAdapter extends ProtoAdapter<ConditionalAction> {
      ConditionalActionAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, ConditionalAction.class);
      }

      public int encodedSize(ConditionalAction value) {
         // Condition.ADAPTER sizes the nested message including its tag and length prefix. The
         // repeated string size and unknown bytes are added to match encode().
         return Condition.ADAPTER.encodedSizeWithTag(1, value.condition)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.actions)
            + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, ConditionalAction value) throws IOException {
         Condition.ADAPTER.encodeWithTag(writer, 1, value.condition);
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.actions);
         writer.writeBytes(value.unknownFields());
      }

      public ConditionalAction decode(ProtoReader reader) throws IOException {
         ConditionalAction.ConditionalActionBuilder builder = new ConditionalAction.ConditionalActionBuilder();
         // No default is set for condition here. A payload lacking tag 1 therefore reaches build()
         // with a null condition and throws.
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }
            switch (tag) {
               case 1:
                  // A repeated tag 1 replaces the earlier Condition and does not merge with it, so
                  // the last record wins.
                  builder.condition = Condition.ADAPTER.decode(reader);
                  break;
               case 2:
                  // Each tag-2 record appends one action, preserving wire order; for example, "a"
                  // then "b" gives [a, b].
                  builder.actions.add(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Unrecognised tags are read by their wire encoding and stored raw, so a later
                  // encode() can write them back.
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }
   }

   public static final class ConditionalActionBuilder extends Message.Builder<ConditionalAction, ConditionalAction.ConditionalActionBuilder> {
      public Condition condition;

      public List<String> actions;

      public ConditionalActionBuilder() {
         // The list starts empty, so decode can append actions without a null check, and an
         // action-free message is valid.
         this.actions = Internal.newMutableList();
      }

      public ConditionalAction build() {
         // Only the condition is required; actions may be empty. A missing condition throws an
         // exception naming the condition field.
         if (this.condition != null) {
            return new ConditionalAction(this.condition, this.actions, super.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(this.condition, "condition");
         }
      }
   }
}
