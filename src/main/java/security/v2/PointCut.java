/*
 * Describes a point cut as a protobuf message: an identifier (1), the string-to-string maps tags
 * (2) and context_derivation (3), three int32 settings (4 to 6) and two repeated string lists (7
 * and 8). The builder holds mutable maps and lists that decode fills one record at a time, and
 * build() hands them to the constructor, which stores immutable copies; no field is required.
 * Scalars are optional on the wire: encode and encodedSize skip any null one. decode presets
 * identifier to "" and the three integers to 0, so a decoded message has no null scalars. Unknown
 * tags are kept and written again after the known fields.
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
import java.util.Map;

import okio.ByteString;

public final class PointCut extends Message<PointCut, PointCut.Builder> {
  public static final ProtoAdapter<PointCut> ADAPTER = new ProtoAdapter_PointCut();

  /**
   * The value decode uses when tag 4 is absent; the next two constants do the same for tags 5 and
   * 6. Builder.build() does not apply them, so a hand-built message can still carry null in these
   * fields.
   */
  public static final Integer DEFAULT_FALLBACK_STRATEGY = 0;

  public static final Integer DEFAULT_INTERCEPT_PERCENTAGE = 0;

  public static final Integer DEFAULT_TIMEOUT_MS = 0;

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final String identifier;

  public final Map<String, String> tags;

  public final Map<String, String> context_derivation;

  /**
   * 兜底策略
   */
  public final Integer fallback_strategy;

  /**
   * 拦截比例
   */
  public final Integer intercept_percentage;

  /**
   * 超时时间(毫秒)
   */
  public final Integer timeout_ms;

  public final List<String> applied_policy_types;

  public final List<String> fallback_actions;

  public PointCut(String identifier, Map<String, String> tags, Map<String, String> context_derivation,
      Integer fallback_strategy, Integer intercept_percentage, Integer timeout_ms,
      List<String> applied_policy_types, List<String> fallback_actions) {
    this(identifier, tags, context_derivation, fallback_strategy, intercept_percentage, timeout_ms, applied_policy_types, fallback_actions, ByteString.EMPTY);
  }

  public PointCut(String identifier, Map<String, String> tags, Map<String, String> context_derivation,
      Integer fallback_strategy, Integer intercept_percentage, Integer timeout_ms,
      List<String> applied_policy_types, List<String> fallback_actions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.identifier = identifier;
    // Maps and lists are stored as immutable copies, so later changes to the builder's collections
    // do not reach the message.
    this.tags = Internal.immutableCopyOf("tags", tags);
    this.context_derivation = Internal.immutableCopyOf("context_derivation", context_derivation);
    this.fallback_strategy = fallback_strategy;
    this.intercept_percentage = intercept_percentage;
    this.timeout_ms = timeout_ms;
    this.applied_policy_types = Internal.immutableCopyOf("applied_policy_types", applied_policy_types);
    this.fallback_actions = Internal.immutableCopyOf("fallback_actions", fallback_actions);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.identifier = identifier;
    // Mutable copies, so the new builder can add entries while this message stays unchanged.
    builder.tags = Internal.copyOf("tags", tags);
    builder.context_derivation = Internal.copyOf("context_derivation", context_derivation);
    builder.fallback_strategy = fallback_strategy;
    builder.intercept_percentage = intercept_percentage;
    builder.timeout_ms = timeout_ms;
    builder.applied_policy_types = Internal.copyOf("applied_policy_types", applied_policy_types);
    builder.fallback_actions = Internal.copyOf("fallback_actions", fallback_actions);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return PointCut.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_PointCut extends ProtoAdapter<PointCut> {
    /**
     * Each map field gets its own string-to-string adapter, which writes a map as a series of
     * entry records under that field's tag.
     */
    private final ProtoAdapter<Map<String, String>> tagsAdapter;

    private final ProtoAdapter<Map<String, String>> contextDerivationAdapter;

    ProtoAdapter_PointCut() {
      super(FieldEncoding.LENGTH_DELIMITED, PointCut.class);
      tagsAdapter = ProtoAdapter.newMapAdapter(STRING, STRING);
      contextDerivationAdapter = ProtoAdapter.newMapAdapter(STRING, STRING);
    }

    @Override
    public int encodedSize(PointCut value) {
      // Example: identifier "pc" costs 1 + 1 + 2 = 4 bytes, and timeout_ms 5 costs one key byte
      // plus one varint byte, which is 2. A negative int32 is sign-extended to a 10-byte varint,
      // so intercept_percentage -1 costs 11. Every map entry and list element adds its own tag and
      // length, and empty collections add nothing.
      return (value.identifier != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier) : 0)
          + tagsAdapter.encodedSizeWithTag(2, value.tags)
          + contextDerivationAdapter.encodedSizeWithTag(3, value.context_derivation)
          + (value.fallback_strategy != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.fallback_strategy) : 0)
          + (value.intercept_percentage != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.intercept_percentage) : 0)
          + (value.timeout_ms != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.timeout_ms) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.applied_policy_types)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.fallback_actions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PointCut value) throws IOException {
      if (value.identifier != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier);
      // Each map entry becomes a separate tag-2 record holding its key and value;
      // context_derivation does the same under tag 3.
      tagsAdapter.encodeWithTag(writer, 2, value.tags);
      contextDerivationAdapter.encodeWithTag(writer, 3, value.context_derivation);
      if (value.fallback_strategy != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.fallback_strategy);
      if (value.intercept_percentage != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.intercept_percentage);
      if (value.timeout_ms != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.timeout_ms);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.applied_policy_types);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.fallback_actions);
      // Unknown fields go last, after all eight known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PointCut decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // These presets make absent fields read as "" and 0, so a decoded message cannot tell an
      // explicit 0 from a missing field.
      builder.identifier = "";
      builder.fallback_strategy = DEFAULT_FALLBACK_STRATEGY;
      builder.intercept_percentage = DEFAULT_INTERCEPT_PERCENTAGE;
      builder.timeout_ms = DEFAULT_TIMEOUT_MS;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.identifier = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            // Each tag-2 record decodes to a single entry that putAll merges in, so a key that
            // repeats keeps the value read last; for example, records a=1 then a=2 leave a=2.
            builder.tags.putAll(tagsAdapter.decode(reader));
            break;
          }
          case 3: {
            builder.context_derivation.putAll(contextDerivationAdapter.decode(reader));
            break;
          }
          case 4: {
            // As with tags 5 and 6, a repeated scalar tag replaces the earlier value.
            builder.fallback_strategy = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 5: {
            builder.intercept_percentage = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 6: {
            builder.timeout_ms = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 7: {
            // Tags 7 and 8 append in arrival order and keep duplicates.
            builder.applied_policy_types.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 8: {
            builder.fallback_actions.add(ProtoAdapter.STRING.decode(reader));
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

  /**
   * Starts with empty mutable maps and lists so that decode and callers can add to them directly;
   * the scalar fields start as null.
   */
  public static final class Builder extends Message.Builder<PointCut, Builder> {
    public String identifier;

    public Map<String, String> tags = Internal.newMutableMap();

    public Map<String, String> context_derivation = Internal.newMutableMap();

    public Integer fallback_strategy;

    public Integer intercept_percentage;

    public Integer timeout_ms;

    public List<String> applied_policy_types = Internal.newMutableList();

    public List<String> fallback_actions = Internal.newMutableList();

    @Override
    public PointCut build() {
      // There is no required-field check, so any scalar, identifier included, may be null here,
      // and encode then leaves it out.
      return new PointCut(identifier, tags, context_derivation, fallback_strategy, intercept_percentage, timeout_ms, applied_policy_types, fallback_actions, super.buildUnknownFields());
    }
  }
}
