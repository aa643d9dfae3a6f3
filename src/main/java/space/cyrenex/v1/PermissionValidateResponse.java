/*
 * Holds the list of permission-check results sent back for a validation request and converts it to
 * and from protobuf bytes. A message is immutable once built. The builder collects results in a
 * mutable list, and build() passes that list to the constructor, which stores a read-only copy.
 * The adapter's decode reads every tag-1 entry through PermissionValidateResult.ADAPTER, keeps any
 * other tag as an unknown field, and then builds. Encode writes the results under tag 1 and then
 * the kept unknown bytes, so unrecognised fields survive a decode-and-encode round trip.
 */
package space.cyrenex.v1;

import annotation.Debug;

import codec.MessageAdapter;
import codec.MessageBuilder;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PermissionValidateResponse extends Message<PermissionValidateResponse, PermissionValidateResponse.PermissionValidateResponseBuilder> {
  /**
   * Typed as the concrete adapter so callers can reach its MessageAdapter side. ADAPTER below
   * points at this same instance.
   */
  public static final PermissionValidateResponseAdapter RAW_TYPE_ADAPTER = new PermissionValidateResponseAdapter();

  public static final ProtoAdapter<PermissionValidateResponse> ADAPTER = RAW_TYPE_ADAPTER;

  public static final FieldOptions FIELD_OPTIONS_RESULTS = new FieldOptions.a_2().b( new Debug.Builder().build()).build();

  private static final long serialVersionUID = 0L;

  public final List<PermissionValidateResult> results;

  public PermissionValidateResponse(List<PermissionValidateResult> results) {
    this(results, ByteString.EMPTY);
  }

  public PermissionValidateResponse(List<PermissionValidateResult> results,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own read-only list, so later edits to the caller's list or to a
    // builder's list do not change it.
    this.results = Internal.immutableCopyOf("results", results);
  }

  @Override
  public PermissionValidateResponseBuilder newBuilder() {
    PermissionValidateResponseBuilder builder = new PermissionValidateResponseBuilder();
    // The builder gets a mutable copy, so adding results through it leaves this message unchanged.
    builder.results = Internal.copyOf("results", results);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, not the results.
    return PermissionValidateResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class PermissionValidateResponseBuilder extends Message.Builder<PermissionValidateResponse, PermissionValidateResponseBuilder> implements MessageBuilder<PermissionValidateResponse> {
    public List<PermissionValidateResult> results;

    public PermissionValidateResponseBuilder() {
      results = Internal.newMutableList();
    }

    @Override
    public PermissionValidateResponse build() {
      return new PermissionValidateResponse(results, super.buildUnknownFields());
    }
  }

  private static final class PermissionValidateResponseAdapter extends ProtoAdapter<PermissionValidateResponse> implements MessageAdapter<PermissionValidateResponse> {
    PermissionValidateResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionValidateResponse.class);
    }

    @Override
    public PermissionValidateResponse decode(ProtoReader reader) throws IOException {
      PermissionValidateResponseBuilder builder = new PermissionValidateResponseBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one result, appended in wire order: three tag-1 records give a
          // three-element list.
          case 1: builder.results.add(PermissionValidateResult.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read by its wire encoding and stored on the builder, so encode can
            // write it back untouched.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, PermissionValidateResponse value) throws IOException {
      // Each result is written as its own tag-1 record, and an empty list writes nothing.
      PermissionValidateResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(PermissionValidateResponse value) {
      // Must equal what encode writes: the size of every tagged result record plus the raw unknown
      // bytes.
      return PermissionValidateResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results) + value.unknownFields().size();
    }
  }
}
