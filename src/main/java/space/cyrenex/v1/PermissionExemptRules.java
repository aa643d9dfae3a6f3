/*
 * Holds four optional Boolean switches under tags 1 to 4 and converts them to and from protobuf
 * wire bytes through the nested adapter exposed as ADAPTER. Decoding fills a builder that starts
 * every switch at false. Fields read from the stream overwrite those defaults, and unrecognised
 * tags are kept as raw unknown fields; build() then turns the builder into an immutable message.
 * Encoding writes each non-null switch and then the retained unknown bytes, and encodedSize has to
 * add up the same pieces so that an enclosing length prefix matches what encode emits.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PermissionExemptRules extends Message<PermissionExemptRules, PermissionExemptRules.PermissionExemptRulesBuilder> {

    /**
     * Registered as LENGTH_DELIMITED, so when this message is nested inside another one it is
     * written as a length prefix followed by the bytes from encode.
     */
    private static final class PermissionExemptRulesAdapter extends ProtoAdapter<PermissionExemptRules> {
        PermissionExemptRulesAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PermissionExemptRules.class);
        }

        @Override
        public PermissionExemptRules decode(ProtoReader reader) throws IOException {
            PermissionExemptRules.PermissionExemptRulesBuilder builder = new PermissionExemptRulesBuilder();
            // Defaults are set before reading, so a decoded message never has a null switch and an
            // absent tag leaves false. A message built directly through the constructor or builder
            // keeps null for any switch left unset.
            builder.shouldCheckFileStrategy = PermissionExemptRules.DEFAULT_SHOULD_CHECK_FILE_STRATEGY;
            builder.shouldCheckDlp = PermissionExemptRules.DEFAULT_SHOULD_CHECK_DLP;
            builder.shouldCheckSecurityAudit = PermissionExemptRules.DEFAULT_SHOULD_CHECK_SECURITY_AUDIT;
            builder.shouldCheckUserPermission = PermissionExemptRules.DEFAULT_SHOULD_CHECK_USER_PERMISSION;
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at
            // the end of this message only, which stops the loop correctly even when the message
            // is nested.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.shouldCheckFileStrategy = BOOL.decode(reader);
                        break;
                    case 2:
                        builder.shouldCheckDlp = BOOL.decode(reader);
                        break;
                    case 3:
                        builder.shouldCheckSecurityAudit = BOOL.decode(reader);
                        break;
                    case 4:
                        builder.shouldCheckUserPermission = BOOL.decode(reader);
                        break;
                    // Any other tag is read with the encoding it carries and kept as an unknown
                    // field, so fields from a newer schema survive a decode followed by a
                    // re-encode.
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

        @Override
        public int encodedSize(PermissionExemptRules value) {
            // Each non-null switch costs two bytes, because tags 1 to 4 fit in a one-byte key and
            // a bool is a one-byte varint. A message decoded from empty input has all four
            // switches set to false, so re-encoding it gives 8 bytes rather than 0.
            return (value.should_check_file_strategy != null ? BOOL.encodedSizeWithTag(1, value.should_check_file_strategy) : 0) +
                    (value.should_check_dlp != null ? BOOL.encodedSizeWithTag(2, value.should_check_dlp) : 0) +
                    (value.should_check_security_audit != null ? BOOL.encodedSizeWithTag(3, value.should_check_security_audit) : 0) +
                    (value.should_check_user_permission != null ? BOOL.encodedSizeWithTag(4, value.should_check_user_permission) : 0) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PermissionExemptRules value) throws IOException {
            // These null checks must stay in step with encodedSize; a switch counted in one method
            // but not the other would make the enclosing length prefix disagree with the bytes
            // written.
            if (value.should_check_file_strategy != null) {
                BOOL.encodeWithTag(writer, 1, value.should_check_file_strategy);
            }
            if (value.should_check_dlp != null) {
                BOOL.encodeWithTag(writer, 2, value.should_check_dlp);
            }
            if (value.should_check_security_audit != null) {
                BOOL.encodeWithTag(writer, 3, value.should_check_security_audit);
            }
            if (value.should_check_user_permission != null) {
                BOOL.encodeWithTag(writer, 4, value.should_check_user_permission);
            }
            // Unknown fields are always written after the known tags, whatever position they had
            // in the original input.
            writer.writeBytes(value.unknownFields());
        }
    }

    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<PermissionExemptRules> ADAPTER = new PermissionExemptRulesAdapter();
    public static final FieldOptions FIELD_OPTIONS_SHOULD_CHECK_FILE_STRATEGY = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_SHOULD_CHECK_DLP = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_SHOULD_CHECK_SECURITY_AUDIT = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_SHOULD_CHECK_USER_PERMISSION = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    /**
     * These defaults are applied only by decode; the constructors and builder do not fall back to
     * them.
     */
    public static final Boolean DEFAULT_SHOULD_CHECK_FILE_STRATEGY = false;
    public static final Boolean DEFAULT_SHOULD_CHECK_DLP = false;
    public static final Boolean DEFAULT_SHOULD_CHECK_SECURITY_AUDIT = false;
    public static final Boolean DEFAULT_SHOULD_CHECK_USER_PERMISSION = false;

    public final Boolean should_check_file_strategy;
    public final Boolean should_check_dlp;
    public final Boolean should_check_security_audit;
    public final Boolean should_check_user_permission;

    public PermissionExemptRules(Boolean should_check_file_strategy, Boolean should_check_dlp, Boolean should_check_security_audit, Boolean should_check_user_permission) {
        this(should_check_file_strategy, should_check_dlp, should_check_security_audit, should_check_user_permission, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the bytes of tags this class does not recognise; the four-argument
     * constructor passes empty bytes.
     */
    public PermissionExemptRules(Boolean should_check_file_strategy, Boolean should_check_dlp, Boolean should_check_security_audit, Boolean should_check_user_permission, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.should_check_file_strategy = should_check_file_strategy;
        this.should_check_dlp = should_check_dlp;
        this.should_check_security_audit = should_check_security_audit;
        this.should_check_user_permission = should_check_user_permission;
    }

    @Override
    public PermissionExemptRules.PermissionExemptRulesBuilder newBuilder() {
        PermissionExemptRules.PermissionExemptRulesBuilder builder = new PermissionExemptRulesBuilder();
        builder.shouldCheckFileStrategy = this.should_check_file_strategy;
        builder.shouldCheckDlp = this.should_check_dlp;
        builder.shouldCheckSecurityAudit = this.should_check_security_audit;
        builder.shouldCheckUserPermission = this.should_check_user_permission;
        // Copying the unknown fields lets a message edited through the builder still carry them on
        // the next encode.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code, so switch values never appear in the string.
        return PermissionExemptRules.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class PermissionExemptRulesBuilder extends Message.Builder<PermissionExemptRules, PermissionExemptRules.PermissionExemptRulesBuilder> {

        public Boolean shouldCheckFileStrategy;
        public Boolean shouldCheckDlp;
        public Boolean shouldCheckSecurityAudit;
        public Boolean shouldCheckUserPermission;

        @Override
        public PermissionExemptRules build() {
            // No checks are made: a switch left null stays null, and encode then omits it.
            return new PermissionExemptRules(
                    this.shouldCheckFileStrategy,
                    this.shouldCheckDlp,
                    this.shouldCheckSecurityAudit,
                    this.shouldCheckUserPermission,
                    super.buildUnknownFields());
        }
    }
}
