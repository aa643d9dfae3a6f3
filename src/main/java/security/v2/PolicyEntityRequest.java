/*
 * Carries a request listing PolicyPairEntity messages under field number 1, encoded with the Wire
 * runtime. The adapter decodes each field-1 record into the builder's list and stores every other
 * tag as unknown bytes. Encode writes the list and then those bytes, and encodedSize totals the
 * same parts. The message holds an unmodifiable copy of the list and builders a mutable one, and
 * newBuilder carries both the list and the unknown fields across, so an unedited rebuild has the
 * same content.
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

import codec.RawTypeAdapter;
import codec.RawTypeBuilder;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PolicyEntityRequest extends Message<PolicyEntityRequest, PolicyEntityRequest.PolicyEntityRequestBuilder> {
   /**
    * ADAPTER below is this same instance typed as the general ProtoAdapter; the superclass is
    * given ADAPTER.
    */
   public static final PolicyEntityRequestAdapter RAW_TYPE_ADAPTER = new PolicyEntityRequestAdapter();
   public static final ProtoAdapter<PolicyEntityRequest> ADAPTER = RAW_TYPE_ADAPTER;
   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
         .c(new OptionsExt.OptionsExtBuilder().enabled(Boolean.TRUE).build()).build();
   public final List<PolicyPairEntity> policy_pairs;
   private static final long serialVersionUID = 0L;

   public PolicyEntityRequest(List<PolicyPairEntity> policy_pairs) {
      this(policy_pairs, ByteString.EMPTY);
   }

   public PolicyEntityRequest(List<PolicyPairEntity> policy_pairs, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Copied into an unmodifiable list, so later edits to the passed list are not seen here.
      this.policy_pairs = Internal.immutableCopyOf("policy_pairs", policy_pairs);
   }

   @Override
   public PolicyEntityRequest.PolicyEntityRequestBuilder newBuilder() {
      PolicyEntityRequest.PolicyEntityRequestBuilder builder = new PolicyEntityRequest.PolicyEntityRequestBuilder();
      // A mutable copy, so the builder can be edited without changing this message.
      builder.policy_pairs = Internal.copyOf("policy_pairs", this.policy_pairs);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      String className = PolicyEntityRequest.class.getName();
      // Shows the class name and hash only, never the pairs.
      return "" + className + '@' + Integer.toHexString(this.hashCode()) + "";
   }

   public static final class PolicyEntityRequestBuilder extends Message.Builder<PolicyEntityRequest, PolicyEntityRequest.PolicyEntityRequestBuilder> implements RawTypeBuilder<PolicyEntityRequest> {
      /**
       * Starts empty; decode appends straight into it.
       */
      public List<PolicyPairEntity> policy_pairs = Internal.newMutableList();

      @Override
      public PolicyEntityRequest build() {
         return new PolicyEntityRequest(this.policy_pairs, super.buildUnknownFields());
      }
   }

   private static final class PolicyEntityRequestAdapter extends ProtoAdapter<PolicyEntityRequest> implements RawTypeAdapter<PolicyEntityRequest> {
      @Override
      public PolicyEntityRequest decode(ProtoReader reader) throws IOException {
         PolicyEntityRequest.PolicyEntityRequestBuilder builder = new PolicyEntityRequest.PolicyEntityRequestBuilder();
         // The token from beginMessage must reach endMessage once nextTag returns -1, which ends
         // this message's record.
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
               // One PolicyPairEntity per tag-1 record, appended in the order read.
               builder.policy_pairs.add(PolicyPairEntity.ADAPTER.decode(reader));
               break;
            default:
               // Other tags are read by wire type and kept, so they come back out when the request
               // is encoded again.
               fieldEncoding = reader.peekFieldEncoding();
               ProtoAdapter<?> protoAdapter = fieldEncoding.rawProtoAdapter();
               value = protoAdapter.decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, PolicyEntityRequest value) throws IOException {
         // Each pair is written as its own tag-1 record; with no pairs nothing is written here.
         PolicyPairEntity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.policy_pairs);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(PolicyEntityRequest value) {
         // Has to equal what encode writes, the list records plus the unknown bytes, or an
         // enclosing length prefix would be wrong.
         return PolicyPairEntity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.policy_pairs) + value.unknownFields().size();
      }

      PolicyEntityRequestAdapter() {
         // LENGTH_DELIMITED since a nested message is written with a length prefix.
         super(FieldEncoding.LENGTH_DELIMITED, PolicyEntityRequest.class);
      }
   }
}
