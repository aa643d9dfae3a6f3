/*
 * Carries two string-keyed maps in protobuf form: policy tenants at tag 1 and index factor details
 * at tag 2. The adapter builds one map adapter per field from the string adapter and the value
 * type's ADAPTER, and uses it for sizing, writing and reading. Decoding merges each entry into the
 * builder's maps, build turns them into immutable maps on the message, and newBuilder hands
 * mutable copies back for edits.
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

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class FastPassConfigResponse extends Message<FastPassConfigResponse, FastPassConfigResponse.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<FastPassConfigResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  /**
   * 策略类型与商户对应关系
   */
  public final Map<String, PolicyTenants> policy_type_tenants;

  /**
   * 指标信息
   */
  public final Map<String, IndexFactorDetail> index_factor_detail;

  public FastPassConfigResponse(Map<String, PolicyTenants> policy_type_tenants,
      Map<String, IndexFactorDetail> index_factor_detail) {
    this(policy_type_tenants, index_factor_detail, ByteString.EMPTY);
  }

  public FastPassConfigResponse(Map<String, PolicyTenants> policy_type_tenants,
      Map<String, IndexFactorDetail> index_factor_detail, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both maps are stored as immutable copies, so callers' maps and builders' maps can change
    // afterwards without affecting the message.
    this.policy_type_tenants = Internal.immutableCopyOf("policy_type_tenants", policy_type_tenants);
    this.index_factor_detail = Internal.immutableCopyOf("index_factor_detail", index_factor_detail);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies let the builder add or replace entries before the next build.
    builder.policyTypeTenants = Internal.copyOf("policy_type_tenants", policy_type_tenants);
    builder.indexFactorDetail = Internal.copyOf("index_factor_detail", index_factor_detail);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return FastPassConfigResponse.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<FastPassConfigResponse, Builder>
      implements MessageBuilder<FastPassConfigResponse> {
    public Map<String, PolicyTenants> policyTypeTenants;

    public Map<String, IndexFactorDetail> indexFactorDetail;

    public Builder() {
      // Starting with empty mutable maps lets decode call putAll without a null check and lets a
      // bare build produce empty maps.
      policyTypeTenants = Internal.newMutableMap();
      indexFactorDetail = Internal.newMutableMap();
    }

    @Override
    public FastPassConfigResponse build() {
      return new FastPassConfigResponse(policyTypeTenants, indexFactorDetail, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<FastPassConfigResponse> implements MessageAdapter<FastPassConfigResponse> {
    /**
     * Created once in the constructor and reused by every encodedSize, encode and decode call.
     */
    private final ProtoAdapter<Map<String, PolicyTenants>> policyTypeTenantsAdapter;

    private final ProtoAdapter<Map<String, IndexFactorDetail>> indexFactorDetailAdapter;

    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FastPassConfigResponse.class);
      policyTypeTenantsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PolicyTenants.ADAPTER);
      indexFactorDetailAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, IndexFactorDetail.ADAPTER);
    }

    @Override
    public int encodedSize(FastPassConfigResponse value) {
      // Each map entry is written as its own tag holding a nested key and value, so the size is
      // the sum over entries plus the unknown bytes; empty maps add nothing.
      return policyTypeTenantsAdapter.encodedSizeWithTag(1, value.policy_type_tenants) +
          indexFactorDetailAdapter.encodedSizeWithTag(2, value.index_factor_detail) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FastPassConfigResponse value) throws IOException {
      // Entries of tag 1 are all written before any of tag 2, then the unknown bytes follow.
      policyTypeTenantsAdapter.encodeWithTag(writer, 1, value.policy_type_tenants);
      indexFactorDetailAdapter.encodeWithTag(writer, 2, value.index_factor_detail);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FastPassConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence decodes to a one-entry map that is merged in; if the same key
          // appears twice, the later entry replaces the earlier one.
          case 1: builder.policyTypeTenants.putAll(policyTypeTenantsAdapter.decode(reader)); break;
          case 2: builder.indexFactorDetail.putAll(indexFactorDetailAdapter.decode(reader)); break;
          default: {
            // Unrecognised tags are kept raw with their encoding and written back after both maps.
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
}
