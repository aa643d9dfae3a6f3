/*
 * Wraps a list of EvaluateUkInfo records as one protobuf request, with a single repeated field at
 * tag 1 whose entries are sized, written and read by EvaluateUkInfo.ADAPTER. The Builder collects
 * records, build freezes them into the message, and newBuilder reopens a message for changes.
 * Unknown tags are kept on decode and written back after the records on encode.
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
import java.util.List;

import okio.ByteString;

public final class EvaluateUkReportRequest extends Message<EvaluateUkReportRequest, EvaluateUkReportRequest.Builder> {
  /**
   * One adapter instance is exposed twice: typed as the concrete Adapter, which also implements
   * MessageAdapter, and as a plain ProtoAdapter for the constructor.
   */
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<EvaluateUkReportRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final List<EvaluateUkInfo> evaluate_infos;

  public EvaluateUkReportRequest(List<EvaluateUkInfo> evaluate_infos) {
    this(evaluate_infos, ByteString.EMPTY);
  }

  public EvaluateUkReportRequest(List<EvaluateUkInfo> evaluate_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so later changes to the caller's list or to a builder's list do
    // not reach the message.
    this.evaluate_infos = Internal.immutableCopyOf("evaluate_infos", evaluate_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable list so records can be added before the next build.
    builder.evaluateInfos = Internal.copyOf("evaluate_infos", evaluate_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return EvaluateUkReportRequest.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<EvaluateUkReportRequest, Builder> implements MessageBuilder<EvaluateUkReportRequest> {
    public List<EvaluateUkInfo> evaluateInfos;

    public Builder() {
      evaluateInfos = Internal.newMutableList();
    }

    @Override
    public EvaluateUkReportRequest build() {
      return new EvaluateUkReportRequest(evaluateInfos, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<EvaluateUkReportRequest> implements MessageAdapter<EvaluateUkReportRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, EvaluateUkReportRequest.class);
    }

    @Override
    public int encodedSize(EvaluateUkReportRequest value) {
      // Each record adds its tag, its length prefix and its own encoded size; for an empty list
      // the total is just the unknown-field bytes.
      return EvaluateUkInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.evaluate_infos) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EvaluateUkReportRequest value) throws IOException {
      EvaluateUkInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.evaluate_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EvaluateUkReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 entry is decoded as a nested EvaluateUkInfo and appended, so two entries in
          // the input give a two-element list in input order.
          case 1: builder.evaluateInfos.add(EvaluateUkInfo.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 are kept raw with their encoding, so re-encoding writes them back
            // after the records.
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
