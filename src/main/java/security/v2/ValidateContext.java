/*
 * Holds one validation context as an immutable Wire message with tags 1, 2 and 3: two required
 * strings, pointcut_key and enforce_context, and an optional enforcement_id. Builder.build()
 * throws when either required string is null, but decode starts both at the empty string, so bytes
 * that lack those tags still decode. ValidateRequest uses ADAPTER as the value adapter of its
 * params map, so each map value passes through this encode and decode.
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

import okio.ByteString;

/**
 * 切点上下文
 */
public final class ValidateContext extends Message<ValidateContext, ValidateContext.Builder> {

    public static final ProtoAdapter<ValidateContext> ADAPTER = new Adapter();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder()
            .setSerde(true)
            .build()).build();
    private static final long serialVersionUID = 0L;
    /**
     * 请求切点标识
     */
    public final String pointcut_key;
    /**
     * 切点上下文
     */
    public final String enforce_context;
    public final String enforcement_id;

    public ValidateContext(String pointcut_key, String enforce_context, String enforcement_id) {
        this(pointcut_key, enforce_context, enforcement_id, ByteString.EMPTY);
    }

    public ValidateContext(String pointcut_key, String enforce_context, String enforcement_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pointcut_key = pointcut_key;
        this.enforce_context = enforce_context;
        this.enforcement_id = enforcement_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pointcut_key = pointcut_key;
        builder.enforce_context = enforce_context;
        builder.enforcement_id = enforcement_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ValidateContext.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<ValidateContext, Builder> {
        public String pointcut_key;
        public String enforce_context;
        public String enforcement_id;

        @Override
        public ValidateContext build() {
            // Only null counts as missing, so an empty string passes.
            // Internal.missingRequiredFields builds the exception that names each absent field.
            if (pointcut_key == null
                    || enforce_context == null) {
                throw Internal.missingRequiredFields(pointcut_key, "pointcut_key",
                        enforce_context, "enforce_context");
            }
            return new ValidateContext(pointcut_key, enforce_context, enforcement_id, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<ValidateContext> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ValidateContext.class);
        }

        @Override
        public int encodedSize(ValidateContext value) {
            // The required tags are counted with no null check and enforcement_id only when set:
            // "ab", "" and null give (1+1+2)+(1+1+0) = 6 bytes before unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.pointcut_key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.enforce_context)
                    + (value.enforcement_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.enforcement_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ValidateContext value) throws IOException {
            // Tags 1 and 2 are written with no null check; build() rejects null for both.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pointcut_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enforce_context);
            if (value.enforcement_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.enforcement_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ValidateContext decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Empty defaults let build() pass when the sender left out tag 1 or 2, so such input
            // decodes to empty strings instead of throwing.
            builder.pointcut_key = "";
            builder.enforce_context = "";
            // Stays null when tag 3 is absent, so re-encoding leaves tag 3 out as the sender did.
            builder.enforcement_id = null;
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // Tag 1 sets pointcut_key, 2 sets enforce_context and 3 sets enforcement_id, and
                // for a repeated tag the last value wins. -1 ends the loop, and any other tag is
                // kept as an unknown field.
                if (nextTag != 1) {
                    if (nextTag == 2) {
                        builder.enforce_context = ProtoAdapter.STRING.decode(reader);
                    } else if (nextTag != 3) {
                        if (nextTag == -1) {
                            break;
                        }
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.enforcement_id = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.pointcut_key = ProtoAdapter.STRING.decode(reader);
                }
            }
            reader.endMessage(token);
            // Missing fields cannot make this throw, since both required strings start non-null
            // and STRING.decode returns a string.
            return builder.build();
        }
    }
}
