/*
 * Defines a protobuf message whose only known field is a required text string at tag 1. The
 * builder rejects a null text. The nested adapter writes text and then any unknown fields. It
 * reads text back, keeps every other tag as an unknown field, and finishes through the builder, so
 * decoding fails when tag 1 is absent.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 无法识别的数据内容
 */
public final class UnSupportCellContent extends Message<UnSupportCellContent, UnSupportCellContent.UnSupportCellContentBuilder> {
    public static final ProtoAdapter<UnSupportCellContent> ADAPTER = new UnSupportCellContentAdapter();

    private static final long serialVersionUID = 0L;

    public final String text;

    public UnSupportCellContent(String text) {
        this(text, ByteString.EMPTY);
    }

    public UnSupportCellContent(String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
    }

    @Override
    public UnSupportCellContentBuilder newBuilder() {
        UnSupportCellContentBuilder builder = new UnSupportCellContentBuilder();
        builder.text = this.text;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hex hash code; the text does not appear.
        return super.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class UnSupportCellContentBuilder extends Message.Builder<UnSupportCellContent, UnSupportCellContentBuilder> {
        public String text;

        public UnSupportCellContentBuilder() {
        }

        @Override
        public UnSupportCellContent build() {
            // A null text throws; an empty string is accepted.
            if (this.text == null) {
                throw Internal.missingRequiredFields(this.text, "text");
            }
            return new UnSupportCellContent(this.text, super.buildUnknownFields());
        }
    }

    private static final class UnSupportCellContentAdapter extends ProtoAdapter<UnSupportCellContent> {
        UnSupportCellContentAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UnSupportCellContent.class);
        }

        @Override
        public int encodedSize(UnSupportCellContent value) {
            // For text "abc" this is 1 key byte, 1 length byte and 3 content bytes, 5 in all, plus
            // the size of any unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UnSupportCellContent value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
            // Unknown fields are appended after text, matching the last term in encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UnSupportCellContent decode(ProtoReader reader) throws IOException {
            UnSupportCellContentBuilder builder = new UnSupportCellContentBuilder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.text = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Tags other than 1 are read with the raw adapter for their wire type and
                        // stored, so they survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // Input without tag 1 makes this throw instead of returning a message.
            return builder.build();
        }
    }
}
