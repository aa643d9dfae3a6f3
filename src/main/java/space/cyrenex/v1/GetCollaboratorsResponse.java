/*
 * Holds a list of owner entries plus a total count, and converts it to and from protobuf bytes.
 * Decoding appends each tag-1 entry to the builder's list and reads the count from tag 2. build()
 * then requires a count, and the constructor freezes the list. newBuilder() hands back a mutable
 * copy, so editing a builder never changes an existing message.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import codec.AdapterContract;
import codec.BuilderContract;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetCollaboratorsResponse extends Message<GetCollaboratorsResponse, GetCollaboratorsResponse.GetCollaboratorsResponseBuilder> {
  private static final long serialVersionUID = 0L;

  public static final GetCollaboratorsResponse.GetCollaboratorsResponseAdapter RAW_TYPE_ADAPTER = new GetCollaboratorsResponse.GetCollaboratorsResponseAdapter();

  public static final ProtoAdapter<GetCollaboratorsResponse> ADAPTER = GetCollaboratorsResponse.RAW_TYPE_ADAPTER;

  public static final Integer DEFAULT_TOTAL_COUNT = 0;

  public final List<OwnerMeta> owners;

  public final Integer total_count;

  public GetCollaboratorsResponse(List<OwnerMeta> owners, Integer total_count) {
    this(owners, total_count, ByteString.EMPTY);
  }

  public GetCollaboratorsResponse(List<OwnerMeta> owners, Integer total_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own immutable copy, so later changes to the caller's list do not show
    // through.
    this.owners = Internal.immutableCopyOf("owners", owners);
    this.total_count = total_count;
  }

  @Override
  public GetCollaboratorsResponseBuilder newBuilder() {
    GetCollaboratorsResponseBuilder builder = new GetCollaboratorsResponseBuilder();
    // copyOf gives the builder a fresh mutable list; adding to it leaves this message's owners
    // untouched.
    builder.owners = Internal.copyOf("owners", owners);
    builder.totalCount = total_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return GetCollaboratorsResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GetCollaboratorsResponseAdapter extends ProtoAdapter<GetCollaboratorsResponse> implements AdapterContract<GetCollaboratorsResponse> {
    GetCollaboratorsResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCollaboratorsResponse.class);
    }

    @Override
    public int encodedSize(GetCollaboratorsResponse value) {
      // The repeated adapter writes one tag-1 record per owner, so an empty list adds nothing.
      // encode uses the same adapters and tags, so the size and the written bytes agree.
      return OwnerMeta.ADAPTER.asRepeated().encodedSizeWithTag(1, value.owners)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCollaboratorsResponse value) throws IOException {
      OwnerMeta.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.owners);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCollaboratorsResponse decode(ProtoReader reader) throws IOException {
      GetCollaboratorsResponse.GetCollaboratorsResponseBuilder builder = new GetCollaboratorsResponse.GetCollaboratorsResponseBuilder();
      // Presetting 0 matches DEFAULT_TOTAL_COUNT, so decoding never trips the total_count check in
      // build(), even when tag 2 is absent.
      builder.totalCount = 0;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record adds one owner in arrival order, so three records give a list of
            // three. The list already exists because the builder constructor creates it.
            builder.owners.add(OwnerMeta.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            // A repeated tag 2 overwrites the earlier value, leaving the last one.
            builder.totalCount = ProtoAdapter.INT32.decode(reader);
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

  public static final class GetCollaboratorsResponseBuilder extends Message.Builder<GetCollaboratorsResponse, GetCollaboratorsResponse.GetCollaboratorsResponseBuilder> implements BuilderContract<GetCollaboratorsResponse> {
    public List<OwnerMeta> owners;

    public Integer totalCount;

    public GetCollaboratorsResponseBuilder() {
      // Starting with an empty list lets decode append without a null check and lets build()
      // succeed with no owners.
      owners = Internal.newMutableList();
    }

    @Override
    public GetCollaboratorsResponse build() {
      // Only total_count is required; the owner list may be empty.
      if (this.totalCount == null) {
        throw Internal.missingRequiredFields(this.totalCount, "total_count");
      }
      return new GetCollaboratorsResponse(owners, totalCount, super.buildUnknownFields());
    }
  }
}
