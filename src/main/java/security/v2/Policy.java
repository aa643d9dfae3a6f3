/*
 * Represents a policy record as a Wire protobuf message with thirteen fields: eight strings, an
 * embedded FilterCondition, repeated Rule messages, a repeated string list and two uint64
 * counters. A builder gathers field values, and build() hands them to the full constructor, which
 * copies both lists into unmodifiable lists and stores the other references as given. The adapter
 * decodes by first giving each string and counter in the builder an empty or zero default, then
 * overwriting them tag by tag. Encode writes fields 1 to 13 in order, skipping only null ones, and
 * encodedSize repeats the same per-field rules so sizes and bytes agree.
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

public final class Policy extends Message<Policy, Policy.PolicyBuilder> {
   /**
    * Shared adapter passed to every instance's superclass; decoding, encoding and sizing all go
    * through it.
    */
   public static final ProtoAdapter<Policy> ADAPTER = new PolicyAdapter();
   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
         .c(new OptionsExt.OptionsExtBuilder().enabled(Boolean.TRUE).build()).build();
   /**
    * Value the decoder gives created_at and updated_at when those fields are absent from the
    * input.
    */
   public static final Long DEFAULT_CREATED_AT = 0L;
   /**
    * Assigned in the static block further down, after DEFAULT_CREATED_AT, so it holds the same 0.
    */
   public static final Long DEFAULT_UPDATED_AT;
   public final String id;
   public final String name;
   public final String tenant_id;
   public final String strategy_type;
   public final String advice;
   public final FilterCondition filter_condition;
   public final List<Rule> rules;
   public final String combine_algorithm;
   public final List<String> ref_factors;
   public final String version;
   public final Long created_at;
   public final Long updated_at;
   public final String based_on;
   private static final long serialVersionUID = 0L;

   /**
    * Convenience form with no unknown fields.
    */
   public Policy(String id, String name, String tenant_id, String strategy_type, String advice, FilterCondition filter_condition, List<Rule> rules, String combine_algorithm, List<String> ref_factors, String version, Long created_at, Long updated_at, String based_on) {
      this(id, name, tenant_id, strategy_type, advice, filter_condition, rules, combine_algorithm, ref_factors, version, created_at, updated_at, based_on, ByteString.EMPTY);
   }

   public Policy(String id, String name, String tenant_id, String strategy_type, String advice, FilterCondition filter_condition, List<Rule> rules, String combine_algorithm, List<String> ref_factors, String version, Long created_at, Long updated_at, String based_on, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.name = name;
      this.tenant_id = tenant_id;
      this.strategy_type = strategy_type;
      this.advice = advice;
      this.filter_condition = filter_condition;
      // Both lists are copied into unmodifiable lists; the scalar and message fields are stored as
      // passed, null included, and encode later skips the nulls.
      this.rules = Internal.immutableCopyOf("rules", rules);
      this.combine_algorithm = combine_algorithm;
      this.ref_factors = Internal.immutableCopyOf("ref_factors", ref_factors);
      this.version = version;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.based_on = based_on;
   }

   @Override
   public Policy.PolicyBuilder newBuilder() {
      Policy.PolicyBuilder builder = new Policy.PolicyBuilder();
      builder.id = this.id;
      builder.name = this.name;
      builder.tenant_id = this.tenant_id;
      builder.strategy_type = this.strategy_type;
      builder.advice = this.advice;
      builder.filter_condition = this.filter_condition;
      // Mutable list copies keep builder edits from reaching this message, while the
      // FilterCondition is shared by reference.
      builder.rules = Internal.copyOf("rules", this.rules);
      builder.combine_algorithm = this.combine_algorithm;
      builder.ref_factors = Internal.copyOf("ref_factors", this.ref_factors);
      builder.version = this.version;
      builder.created_at = this.created_at;
      builder.updated_at = this.updated_at;
      builder.based_on = this.based_on;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      String className = Policy.class.getName();
      return "" + className + '@' + Integer.toHexString(this.hashCode()) + "";
   }

   static {
      // Runs after DEFAULT_CREATED_AT's initializer because static initializers execute in textual
      // order.
      DEFAULT_UPDATED_AT = DEFAULT_CREATED_AT;
   }

   public static final class PolicyBuilder extends Message.Builder<Policy, Policy.PolicyBuilder> {
      public String id;
      public String name;
      public String tenant_id;
      public String strategy_type;
      public String advice;
      public FilterCondition filter_condition;
      /**
       * In a fresh builder both lists are empty rather than null, and the decoder appends to them
       * directly.
       */
      public List<Rule> rules = Internal.newMutableList();
      public String combine_algorithm;
      public List<String> ref_factors = Internal.newMutableList();
      public String version;
      public Long created_at;
      public Long updated_at;
      public String based_on;

      @Override
      public Policy build() {
         return new Policy(this.id, this.name, this.tenant_id, this.strategy_type, this.advice, this.filter_condition, this.rules, this.combine_algorithm, this.ref_factors, this.version, this.created_at, this.updated_at, this.based_on, super.buildUnknownFields());
      }
   }

   private static final class PolicyAdapter extends ProtoAdapter<Policy> {
      @Override
      public Policy decode(ProtoReader reader) throws IOException {
         Policy.PolicyBuilder builder = new Policy.PolicyBuilder();
         // Pre-filled so a field missing from the input comes out as an empty string or 0 instead
         // of null; a PolicyBuilder used directly keeps nulls. filter_condition gets no default
         // and stays null when tag 6 is absent.
         builder.id = "";
         builder.name = "";
         builder.tenant_id = "";
         builder.strategy_type = "";
         builder.advice = "";
         builder.combine_algorithm = "";
         builder.version = "";
         // One chained assignment gives both counters the same 0 default.
         builder.updated_at = builder.created_at = Policy.DEFAULT_CREATED_AT;
         builder.based_on = "";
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
               // For singular fields, a tag that appears more than once keeps only the last value
               // read.
               builder.id = ProtoAdapter.STRING.decode(reader);
               break;
            case 2:
               builder.name = ProtoAdapter.STRING.decode(reader);
               break;
            case 3:
               builder.tenant_id = ProtoAdapter.STRING.decode(reader);
               break;
            case 4:
               builder.strategy_type = ProtoAdapter.STRING.decode(reader);
               break;
            case 5:
               builder.advice = ProtoAdapter.STRING.decode(reader);
               break;
            case 6:
               // A repeated tag 6 replaces the earlier FilterCondition instead of merging with it.
               builder.filter_condition = FilterCondition.ADAPTER.decode(reader);
               break;
            case 7:
               // Each tag-7 record adds one Rule, keeping wire order.
               builder.rules.add(Rule.ADAPTER.decode(reader));
               break;
            case 8:
               builder.combine_algorithm = ProtoAdapter.STRING.decode(reader);
               break;
            case 9:
               // Each tag-9 record adds one string, so two tag-9 records give a two-element list.
               builder.ref_factors.add(ProtoAdapter.STRING.decode(reader));
               break;
            case 10:
               builder.version = ProtoAdapter.STRING.decode(reader);
               break;
            case 11:
               // Read as a 64-bit varint into a signed Long, so wire values of 2^63 and above come
               // out negative.
               builder.created_at = ProtoAdapter.UINT64.decode(reader);
               break;
            case 12:
               builder.updated_at = ProtoAdapter.UINT64.decode(reader);
               break;
            case 13:
               builder.based_on = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               // Any other tag is read by its wire type and kept as unknown bytes, which encode
               // appends after field 13.
               fieldEncoding = reader.peekFieldEncoding();
               ProtoAdapter<?> protoAdapter = fieldEncoding.rawProtoAdapter();
               value = protoAdapter.decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, Policy value) throws IOException {
         // The raw adapter variable is reassigned before each field; only the null checks decide
         // what is written, so empty strings and 0 counters are still emitted.
         ProtoAdapter adapter = ProtoAdapter.STRING;
         if (value.id != null) {
            adapter.encodeWithTag(writer, 1, value.id);
         }

         adapter = ProtoAdapter.STRING;
         if (value.name != null) {
            adapter.encodeWithTag(writer, 2, value.name);
         }

         adapter = ProtoAdapter.STRING;
         if (value.tenant_id != null) {
            adapter.encodeWithTag(writer, 3, value.tenant_id);
         }

         adapter = ProtoAdapter.STRING;
         if (value.strategy_type != null) {
            adapter.encodeWithTag(writer, 4, value.strategy_type);
         }

         adapter = ProtoAdapter.STRING;
         if (value.advice != null) {
            adapter.encodeWithTag(writer, 5, value.advice);
         }

         adapter = FilterCondition.ADAPTER;
         if (value.filter_condition != null) {
            adapter.encodeWithTag(writer, 6, value.filter_condition);
         }

         // Repeated fields need no null check: each element becomes its own tagged record, and an
         // empty list writes nothing.
         Rule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.rules);
         adapter = ProtoAdapter.STRING;
         if (value.combine_algorithm != null) {
            adapter.encodeWithTag(writer, 8, value.combine_algorithm);
         }

         adapter = ProtoAdapter.STRING;
         // Each string in the list is written as its own tag-9 record.
         adapter.asRepeated().encodeWithTag(writer, 9, value.ref_factors);
         adapter = ProtoAdapter.STRING;
         if (value.version != null) {
            adapter.encodeWithTag(writer, 10, value.version);
         }

         adapter = ProtoAdapter.UINT64;
         if (value.created_at != null) {
            adapter.encodeWithTag(writer, 11, value.created_at);
         }

         adapter = ProtoAdapter.UINT64;
         if (value.updated_at != null) {
            adapter.encodeWithTag(writer, 12, value.updated_at);
         }

         adapter = ProtoAdapter.STRING;
         if (value.based_on != null) {
            adapter.encodeWithTag(writer, 13, value.based_on);
         }

         // Unknown fields are written last, after all known fields.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(Policy value) {
         // Each term repeats the matching null check from encode; the two must stay in step, or
         // the length prefix written for a nested Policy would not match its bytes.
         int idSize = value.id == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
         int nameSize = value.name == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
         int tenantIdSize = value.tenant_id == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(3, value.tenant_id);
         int strategyTypeSize = value.strategy_type == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(4, value.strategy_type);
         int adviceSize = value.advice == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(5, value.advice);
         int filterConditionSize = value.filter_condition == null ? 0 : FilterCondition.ADAPTER.encodedSizeWithTag(6, value.filter_condition);
         // Field 6 and field 7 sizes are combined here only as a running sum.
         int conditionAndRulesSize = filterConditionSize + Rule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.rules);
         // Fields 8 and 9 are likewise summed together, starting from 0 when combine_algorithm is
         // null.
         int algorithmAndFactorsSize = value.combine_algorithm == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(8, value.combine_algorithm);
         algorithmAndFactorsSize = algorithmAndFactorsSize + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.ref_factors);
         int versionSize = value.version == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(10, value.version);
         int createdAtSize = value.created_at == null ? 0 : ProtoAdapter.UINT64.encodedSizeWithTag(11, value.created_at);
         int updatedAtSize = value.updated_at == null ? 0 : ProtoAdapter.UINT64.encodedSizeWithTag(12, value.updated_at);
         int basedOnSize = value.based_on == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(13, value.based_on);
         // For a Policy decoded from empty input the total is 20: eight empty strings at 2 bytes
         // each (a one-byte key, since all field numbers are below 16, plus a zero length) and two
         // zero counters at 2 bytes each, with empty lists and a null filter_condition adding
         // nothing.
         int total = idSize + nameSize + tenantIdSize + strategyTypeSize + adviceSize + conditionAndRulesSize + algorithmAndFactorsSize + versionSize + createdAtSize + updatedAtSize + basedOnSize + value.unknownFields().size();
         return total;
      }

      PolicyAdapter() {
         // LENGTH_DELIMITED because a Policy nested in another message is written as a
         // length-prefixed record.
         super(FieldEncoding.LENGTH_DELIMITED, Policy.class);
      }
   }
}
