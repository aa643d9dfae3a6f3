/*
 * Represents a protobuf request message whose single field is a repeated list of EvaluateUkInfo
 * messages under tag 1, serialized with Wire. The builder and adapter also implement the codec
 * package's RawTypeBuilder and RawTypeAdapter. The adapter is exposed both as RAW_TYPE_ADAPTER,
 * typed as the concrete class, and as ADAPTER, the same object typed as a ProtoAdapter. decode
 * appends each tag-1 record to the builder's list, build() turns it into an unmodifiable list, and
 * encode writes it back element by element before the retained unknown fields.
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

public final class EvaluateUkDeleteRequest extends Message<EvaluateUkDeleteRequest, EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder> {
    private static final long serialVersionUID = 0L;

    /**
     * Declared before ADAPTER because static fields initialize in textual order. ADAPTER reads
     * this field, so swapping the two lines would leave ADAPTER null.
     */
    public static final EvaluateUkDeleteRequestAdapter RAW_TYPE_ADAPTER = new EvaluateUkDeleteRequestAdapter();

    public static final ProtoAdapter<EvaluateUkDeleteRequest> ADAPTER = EvaluateUkDeleteRequest.RAW_TYPE_ADAPTER;

    /**
     * message的options，OptionsExt标志设为true
     */
    public static final MessageOptions MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(java.lang.Boolean.valueOf(true)).build()).build();

    public final List<EvaluateUkInfo> evaluate_infos;

    public EvaluateUkDeleteRequest(List<EvaluateUkInfo> evaluate_infos) {
        this(evaluate_infos, ByteString.EMPTY);
    }

    public EvaluateUkDeleteRequest(List<EvaluateUkInfo> evaluate_infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // No element is required, so a request with an empty list is valid and its fields encode
        // to zero bytes.
        this.evaluate_infos = Internal.immutableCopyOf("evaluate_infos", evaluate_infos);
    }

    @Override
    public EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder newBuilder() {
        EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder builder = new EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder();
        // A mutable copy lets the caller append more infos to the builder without touching this
        // instance.
        builder.evaluate_infos = Internal.copyOf("evaluate_infos", this.evaluate_infos);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return EvaluateUkDeleteRequest.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class EvaluateUkDeleteRequestBuilder extends Message.Builder<EvaluateUkDeleteRequest, EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder> implements RawTypeBuilder<EvaluateUkDeleteRequest> {
        public List<EvaluateUkInfo> evaluate_infos;

        public EvaluateUkDeleteRequestBuilder() {
            // Starts with an empty mutable list so decode can append to it right away.
            this.evaluate_infos = Internal.newMutableList();
        }

        @Override
        public EvaluateUkDeleteRequest build() {
            // There is no required field to check, so any builder state produces a request.
            return new EvaluateUkDeleteRequest(this.evaluate_infos, super.buildUnknownFields());
        }
    }

    private static final class EvaluateUkDeleteRequestAdapter extends ProtoAdapter<EvaluateUkDeleteRequest> implements RawTypeAdapter<EvaluateUkDeleteRequest> {
        EvaluateUkDeleteRequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, EvaluateUkDeleteRequest.class);
        }

        @Override
        public EvaluateUkDeleteRequest decode(ProtoReader reader) throws IOException {
            EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder builder = new EvaluateUkDeleteRequest.EvaluateUkDeleteRequestBuilder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // Each tag-1 record is one EvaluateUkInfo, appended in the order received, so
                    // three records give a three-element list.
                    case 1: builder.evaluate_infos.add(EvaluateUkInfo.ADAPTER.decode(reader)); break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, EvaluateUkDeleteRequest value) throws IOException {
            EvaluateUkInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.evaluate_infos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(EvaluateUkDeleteRequest value) {
            // Sums each element's key, length prefix and body, plus the unknown bytes. An empty
            // list with no unknown fields sizes to 0.
            return EvaluateUkInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.evaluate_infos) + value.unknownFields().size();
        }
    }
}
