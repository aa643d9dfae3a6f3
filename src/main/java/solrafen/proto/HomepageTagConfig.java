/*
 * Holds three required boolean flags as an immutable Wire protobuf message, with a nested adapter
 * that converts it to and from the wire format. ADAPTER.decode fills a builder tag by tag and then
 * calls build(). build() refuses any unset flag, so a payload that lacks field 1, 2 or 3 fails to
 * decode. newBuilder() copies an instance, unknown fields included, back into a builder for
 * editing.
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
 * Congfig for render tag
 */
public final class HomepageTagConfig extends Message<HomepageTagConfig, HomepageTagConfig.HomepageTagConfigBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<HomepageTagConfig> ADAPTER = new HomepageTagConfigAdapter();

    public static final Boolean DEFAULT_SHOW_TEMPLATE = Boolean.FALSE;

    /**
     * Each default chains to the one above it, so all three resolve to Boolean.FALSE.
     */
    public static final Boolean DEFAULT_SHOW_EXTERNAL = DEFAULT_SHOW_TEMPLATE;

    public static final Boolean DEFAULT_SHOW_FILE_RISK_TAG = DEFAULT_SHOW_EXTERNAL;

    public final Boolean show_template;

    public final Boolean show_external;

    public final Boolean show_file_risk_tag;

    public HomepageTagConfig(Boolean show_template, Boolean show_external, Boolean show_file_risk_tag) {
        this(show_template, show_external, show_file_risk_tag, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the bytes of tags this class does not map, so they survive a decode
     * followed by a re-encode. The three-argument form passes ByteString.EMPTY.
     */
    public HomepageTagConfig(Boolean show_template, Boolean show_external, Boolean show_file_risk_tag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_template = show_template;
        this.show_external = show_external;
        this.show_file_risk_tag = show_file_risk_tag;
    }

    @Override
    public HomepageTagConfigBuilder newBuilder() {
        HomepageTagConfigBuilder builder = new HomepageTagConfigBuilder();
        builder.showTemplate = show_template;
        builder.showExternal = show_external;
        builder.showFileRendaNor = show_file_risk_tag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hashCode() in hex, not the flag values.
        return HomepageTagConfig.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class HomepageTagConfigBuilder extends Message.Builder<HomepageTagConfig, HomepageTagConfigBuilder> {
        public Boolean showTemplate;

        public Boolean showExternal;

        public Boolean showFileRendaNor;

        public HomepageTagConfigBuilder() {
        }

        @Override
        public HomepageTagConfig build() {
            // All three flags are required. A null in any of them, including a field left out of a
            // decoded payload, makes build() throw rather than fall back to the DEFAULT_
            // constants.
            if (showTemplate == null
                    || showExternal == null
                    || showFileRendaNor == null) {
                throw Internal.missingRequiredFields(showTemplate, "show_template", showExternal, "show_external", showFileRendaNor, "show_file_risk_tag");
            }
            return new HomepageTagConfig(showTemplate, showExternal, showFileRendaNor, super.buildUnknownFields());
        }
    }

    private static final class HomepageTagConfigAdapter extends ProtoAdapter<HomepageTagConfig> {
        HomepageTagConfigAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, HomepageTagConfig.class);
        }

        @Override
        public int encodedSize(HomepageTagConfig value) {
            // Must agree byte for byte with encode(). With all three flags set, each costs a
            // one-byte tag and a one-byte varint, so the total is 6 plus the length of any unknown
            // fields.
            return BOOL.encodedSizeWithTag(1, value.show_template)
                    + BOOL.encodedSizeWithTag(2, value.show_external)
                    + BOOL.encodedSizeWithTag(3, value.show_file_risk_tag)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HomepageTagConfig value) throws IOException {
            BOOL.encodeWithTag(writer, 1, value.show_template);
            BOOL.encodeWithTag(writer, 2, value.show_external);
            BOOL.encodeWithTag(writer, 3, value.show_file_risk_tag);
            // Unknown fields go after the known tags as raw bytes, so decoding and then
            // re-encoding keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HomepageTagConfig decode(ProtoReader reader) throws IOException {
            HomepageTagConfigBuilder builder = new HomepageTagConfigBuilder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. A tag seen twice keeps its last
            // value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.showTemplate = BOOL.decode(reader); break;
                    case 2: builder.showExternal = BOOL.decode(reader); break;
                    case 3: builder.showFileRendaNor = BOOL.decode(reader); break;
                    default: {
                        // Unmapped tags are read with the raw adapter for their wire type and kept
                        // on the builder instead of being skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage() with the same token. Only after that is
            // build() called, and build() may throw.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
