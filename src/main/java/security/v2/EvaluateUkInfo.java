/*
 * Holds one evaluated record as a protobuf message with two optional strings and a repeated string
 * list, and converts it to and from the wire format through one shared adapter. Instances come
 * from the constructors or from Builder.build, and newBuilder turns an instance back into a
 * builder for edits. The adapter's encodedSize and encode must agree field for field, because the
 * size is used as the length prefix when the message is nested. decode accepts fields in any order
 * and keeps unrecognised tags so they are written back unchanged.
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

public final class EvaluateUkInfo extends Message<EvaluateUkInfo, EvaluateUkInfo.Builder> {
  public static final ProtoAdapter<EvaluateUkInfo> ADAPTER = new ProtoAdapter_EvaluateUkInfo();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final String evaluate_uk;

  public final String operate_time;

  public final List<String> policy_set_keys;

  public EvaluateUkInfo(String evaluate_uk, String operate_time, List<String> policy_set_keys) {
    this(evaluate_uk, operate_time, policy_set_keys, ByteString.EMPTY);
  }

  public EvaluateUkInfo(String evaluate_uk, String operate_time, List<String> policy_set_keys,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.evaluate_uk = evaluate_uk;
    this.operate_time = operate_time;
    // Stored through Internal.immutableCopyOf, so the message field cannot change after
    // construction even if the caller keeps editing the list it passed in.
    this.policy_set_keys = Internal.immutableCopyOf("policy_set_keys", policy_set_keys);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.evaluateUk = evaluate_uk;
    builder.operateTime = operate_time;
    // The builder gets its own mutable list, so adding keys to it leaves this message untouched.
    builder.policySetKeys = Internal.copyOf("policy_set_keys", policy_set_keys);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return EvaluateUkInfo.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<EvaluateUkInfo, Builder> {
    public String evaluateUk;

    public String operateTime;

    public List<String> policySetKeys;

    public Builder() {
      policySetKeys = Internal.newMutableList();
    }

    @Override
    public EvaluateUkInfo build() {
      return new EvaluateUkInfo(evaluateUk, operateTime, policySetKeys, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EvaluateUkInfo extends ProtoAdapter<EvaluateUkInfo> {
    ProtoAdapter_EvaluateUkInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EvaluateUkInfo.class);
    }

    @Override
    public int encodedSize(EvaluateUkInfo value) {
      // Null strings add nothing, matching encode, which skips them; an empty key list also adds
      // nothing, and unknown fields count byte for byte.
      return (value.evaluate_uk != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.evaluate_uk) : 0) +
          (value.operate_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.operate_time) : 0) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.policy_set_keys) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EvaluateUkInfo value) throws IOException {
      if (value.evaluate_uk != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.evaluate_uk);
      }
      if (value.operate_time != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.operate_time);
      }
      // Each key is written as its own tag 3 entry, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.policy_set_keys);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EvaluateUkInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Presetting empty strings means a decoded message never holds null for tags 1 or 2, unlike
      // one built directly; input without tag 1 decodes evaluate_uk as "", which a later encode
      // then writes as a zero-length tag 1.
      builder.evaluateUk = "";
      builder.operateTime = "";
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if tag 1 or 2 appears twice, the
      // later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.evaluateUk = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.operateTime = ProtoAdapter.STRING.decode(reader); break;
          // Each tag 3 appends, so duplicate keys are kept and order follows the input.
          case 3: builder.policySetKeys.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire encoding and stored, so encode later
            // writes them back after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage so that reading resumes correctly in
      // any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
