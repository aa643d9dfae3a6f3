/*
 * Wraps a repeated list of Policy messages under field number 1 in a Wire protobuf message.
 * Decoding appends one Policy for each field-1 record and keeps other tags as unknown bytes.
 * Encoding writes the policies and then the unknown bytes, and encodedSize adds the same two
 * parts. The message keeps an unmodifiable copy of the list and its builder a mutable one.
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

public final class PolicyArray extends Message<PolicyArray, PolicyArray.PolicyArrayBuilder> {
   public static final ProtoAdapter<PolicyArray> ADAPTER = new PolicyArrayAdapter();
   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
         .c(new OptionsExt.OptionsExtBuilder().enabled(Boolean.TRUE).build()).build();
   public final List<Policy> policy_array;
   private static final long serialVersionUID = 0L;

   public PolicyArray(List<Policy> policy_array) {
      this(policy_array, ByteString.EMPTY);
   }

   public PolicyArray(List<Policy> policy_array, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Unmodifiable copy, so the caller's list can change afterwards without affecting this
      // message.
      this.policy_array = Internal.immutableCopyOf("policy_array", policy_array);
   }

   @Override
   public PolicyArray.PolicyArrayBuilder newBuilder() {
      PolicyArray.PolicyArrayBuilder builder = new PolicyArray.PolicyArrayBuilder();
      // Mutable copy for the builder; the Policy elements themselves are shared.
      builder.policy_array = Internal.copyOf("policy_array", this.policy_array);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      String className = PolicyArray.class.getName();
      return "" + className + '@' + Integer.toHexString(this.hashCode()) + "";
   }

   public static final class PolicyArrayBuilder extends Message.Builder<PolicyArray, PolicyArray.PolicyArrayBuilder> {
      /**
       * Starts empty and is filled directly by decode.
       */
      public List<Policy> policy_array = Internal.newMutableList();

      @Override
      public PolicyArray build() {
         return new PolicyArray(this.policy_array, super.buildUnknownFields());
      }
   }

   private static final class PolicyArrayAdapter extends ProtoAdapter<PolicyArray> {
      @Override
      public PolicyArray decode(ProtoReader reader) throws IOException {
         PolicyArray.PolicyArrayBuilder builder = new PolicyArray.PolicyArrayBuilder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            FieldEncoding fieldEncoding;
            Object value;
            switch(tag) {
            case 1:
               // Each record is decoded through Policy's adapter, which gives absent string and
               // counter fields their empty or zero defaults; records are appended in wire order.
               builder.policy_array.add(Policy.ADAPTER.decode(reader));
               break;
            default:
               fieldEncoding = reader.peekFieldEncoding();
               ProtoAdapter<?> protoAdapter = fieldEncoding.rawProtoAdapter();
               value = protoAdapter.decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, PolicyArray value) throws IOException {
         // Each Policy becomes its own tag-1 record; an empty list writes nothing, so an array
         // with no policies and no unknown fields encodes to zero bytes.
         Policy.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.policy_array);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(PolicyArray value) {
         // Must match encode byte for byte: one default-decoded Policy has a 20-byte body plus a
         // one-byte key and a one-byte length, 22 bytes in all.
         return Policy.ADAPTER.asRepeated().encodedSizeWithTag(1, value.policy_array) + value.unknownFields().size();
      }

      PolicyArrayAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, PolicyArray.class);
      }
   }
}
