/*
 * Carries a single permission check: a list of operations, a required target document, and
 * optional context such as a parent, domains, owner ids, exemption switches and a cache
 * preference, plus at most one of two extra-info messages. A nested adapter, exposed as both
 * RAW_TYPE_ADAPTER and ADAPTER, decodes protobuf bytes into a builder and then calls build(),
 * which rejects a missing document. It also encodes a message back by writing each non-null field
 * and then any retained unknown bytes. The constructor rejects drive_extra and im_extra being set
 * together, and the builder setters for these two fields clear the other one.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import app.codec.ValueSlotC;
import app.codec.ValueSlotD;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 要验证的鉴权项
 */
public final class PermissionValidateRequest extends Message<PermissionValidateRequest, PermissionValidateRequest.PermissionValidateRequestBuilder> {

    /**
     * Besides ProtoAdapter it implements ValueSlotC. RAW_TYPE_ADAPTER keeps this concrete type
     * visible, while ADAPTER exposes the same instance as a plain ProtoAdapter.
     */
    private static final class PermissionValidateRequestAdapter extends ProtoAdapter<PermissionValidateRequest>
            implements ValueSlotC<PermissionValidateRequest> {
        PermissionValidateRequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PermissionValidateRequest.class);
        }

        @Override
        public PermissionValidateRequest decode(ProtoReader reader) throws IOException {
            PermissionValidateRequest.PermissionValidateRequestBuilder builder = new PermissionValidateRequestBuilder();
            // Scalars start at their defaults and strings start empty, so a decoded message has
            // non-null entity_domain, file_biz_domain, backend_raw_data, trace_id, cache_first and
            // owner ids even when these fields are absent from the input. parent, exempt_rules,
            // extra_policy_entity and the two extras stay null unless present.
            builder.entityDomain = PermissionValidateRequest.DEFAULT_ENTITY_DOMAIN;
            builder.fileBizDomain = PermissionValidateRequest.DEFAULT_FILE_BIZ_DOMAIN;
            builder.backendRawData = "";
            builder.traceId = "";
            builder.cacheFirst = PermissionValidateRequest.DEFAULT_CACHE_FIRST;
            builder.ownerUserId = "";
            builder.ownerTenantId = "";
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each occurrence of tag 1 appends one operation, so entries keep their
                        // wire order. An operation number the enum lacks is not dropped; it is
                        // stored as an unknown varint under tag 1 and written again on encode.
                        try {
                            builder.operations.add(Operation.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        // Presence is not checked here; if tag 2 never appears, build() throws at
                        // the end of decoding.
                        builder.document = DocID.ADAPTER.decode(reader);
                        break;
                    case 3:
                        builder.parent = DocID.ADAPTER.decode(reader);
                        break;
                    case 4:
                        // For a number the enum lacks, say 99, entityDomain keeps ED_UNKNOW and 99
                        // is saved as an unknown varint field under tag 4.
                        try {
                            builder.entityDomain = EntityDomain.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        try {
                            builder.fileBizDomain = FileBizDomain.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 6:
                        // Going through the setters means the last extra on the wire wins: tag 6
                        // followed by tag 7 leaves only im_extra, with drive_extra cleared.
                        builder.setDriveExtra(DriveExtraInfo.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.setImExtra(IMExtraInfo.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.backendRawData = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        builder.traceId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        builder.exemptRules = PermissionExemptRules.ADAPTER.decode(reader);
                        break;
                    case 11:
                        builder.cacheFirst = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 12:
                        builder.extraPolicyEntity = ExtraPolicyEntity.ADAPTER.decode(reader);
                        break;
                    case 13:
                        builder.ownerUserId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 14:
                        builder.ownerTenantId = ProtoAdapter.STRING.decode(reader);
                        break;
                    // Tags outside 1 to 14 are kept with their own encoding, so a later re-encode
                    // passes them through.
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
        public int encodedSize(PermissionValidateRequest value) {
            // The order of terms in this sum does not matter, but each term must mirror a write in
            // encode, and document is counted unconditionally because encode always writes it. A
            // decoded message re-encodes its defaulted strings, and each empty string still costs
            // two bytes: a one-byte key and a zero length.
            return Operation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.operations) +
                    DocID.ADAPTER.encodedSizeWithTag(2, value.document) +
                    (value.parent != null ? DocID.ADAPTER.encodedSizeWithTag(3, value.parent) : 0) +
                    (value.entity_domain != null ? EntityDomain.ADAPTER.encodedSizeWithTag(4, value.entity_domain) : 0) +
                    (value.file_biz_domain != null ? FileBizDomain.ADAPTER.encodedSizeWithTag(5, value.file_biz_domain) : 0) +
                    (value.backend_raw_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.backend_raw_data) : 0) +
                    (value.trace_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.trace_id) : 0) +
                    (value.exempt_rules != null ? PermissionExemptRules.ADAPTER.encodedSizeWithTag(10, value.exempt_rules) : 0) +
                    (value.cache_first != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.cache_first) : 0) +
                    (value.extra_policy_entity != null ? ExtraPolicyEntity.ADAPTER.encodedSizeWithTag(12, value.extra_policy_entity) : 0) +
                    (value.owner_user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.owner_user_id) : 0) +
                    (value.owner_tenant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.owner_tenant_id) : 0) +
                    (value.drive_extra != null ? DriveExtraInfo.ADAPTER.encodedSizeWithTag(6, value.drive_extra) : 0) +
                    (value.im_extra != null ? IMExtraInfo.ADAPTER.encodedSizeWithTag(7, value.im_extra) : 0) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PermissionValidateRequest value) throws IOException {
            // Writes one tag-1 entry per operation; an empty list writes nothing.
            Operation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.operations);
            DocID.ADAPTER.encodeWithTag(writer, 2, value.document);
            if (value.parent != null) {
                DocID.ADAPTER.encodeWithTag(writer, 3, value.parent);
            }
            if (value.entity_domain != null) {
                EntityDomain.ADAPTER.encodeWithTag(writer, 4, value.entity_domain);
            }
            if (value.file_biz_domain != null) {
                FileBizDomain.ADAPTER.encodeWithTag(writer, 5, value.file_biz_domain);
            }
            if (value.backend_raw_data != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.backend_raw_data);
            }
            if (value.trace_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.trace_id);
            }
            if (value.exempt_rules != null) {
                PermissionExemptRules.ADAPTER.encodeWithTag(writer, 10, value.exempt_rules);
            }
            if (value.cache_first != null) {
                BOOL.encodeWithTag(writer, 11, value.cache_first);
            }
            if (value.extra_policy_entity != null) {
                ExtraPolicyEntity.ADAPTER.encodeWithTag(writer, 12, value.extra_policy_entity);
            }
            if (value.owner_user_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.owner_user_id);
            }
            if (value.owner_tenant_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.owner_tenant_id);
            }
            // The two extras are written after tag 14 rather than in tag order; decode accepts
            // fields in any order, so this layout still reads back correctly.
            if (value.drive_extra != null) {
                DriveExtraInfo.ADAPTER.encodeWithTag(writer, 6, value.drive_extra);
            }
            if (value.im_extra != null) {
                IMExtraInfo.ADAPTER.encodeWithTag(writer, 7, value.im_extra);
            }
            // Unknown fields always come last, after every known field.
            writer.writeBytes(value.unknownFields());
        }
    }

    private static final long serialVersionUID = 0L;
    public static final PermissionValidateRequestAdapter RAW_TYPE_ADAPTER = new PermissionValidateRequestAdapter();
    public static final ProtoAdapter<PermissionValidateRequest> ADAPTER = RAW_TYPE_ADAPTER;
    /**
     * There is one option constant for each of these fields, each built from a default Debug
     * value; entity_domain and file_biz_domain have none.
     */
    public static final FieldOptions FIELD_OPTIONS_OPERATIONS = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_DOCUMENT = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_PARENT = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_BACKEND_RAW_DATA = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_TRACE_ID = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_EXEMPT_RULES = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_CACHE_FIRST = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_EXTRA_POLICY_ENTITY = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_OWNER_USER_ID = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_OWNER_TENANT_ID = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_DRIVE_EXTRA = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    public static final FieldOptions FIELD_OPTIONS_IM_EXTRA = new FieldOptions.Builder()
            .b(new Debug.Builder().build())
            .build();
    /**
     * These defaults are applied only by decode; the constructors and the builder leave unset
     * fields null.
     */
    public static final EntityDomain DEFAULT_ENTITY_DOMAIN = EntityDomain.ED_UNKNOW;
    public static final FileBizDomain DEFAULT_FILE_BIZ_DOMAIN = FileBizDomain.FBD_UNKNOW;
    public static final Boolean DEFAULT_CACHE_FIRST = false;

    /**
     * 要判定的操作列表
     */
    public final List<Operation> operations;

    /**
     * 目标对象
     */
    public final DocID document;

    /**
     * 验证用的父级对象
     */
    public final DocID parent;

    /**
     * 资源类型，默认为 UNKNOWN
     */
    public final EntityDomain entity_domain;

    /**
     * 文件类型
     */
    public final FileBizDomain file_biz_domain;

    /**
     * 后端原始数据，默认为空
     */
    public final String backend_raw_data;

    /**
     * 追踪 ID，默认为空
     */
    public final String trace_id;

    /**
     * 豁免项配置，默认为空
     */
    public final PermissionExemptRules exempt_rules;

    /**
     * 是否使用缓存数据进行鉴权，默认为 false
     */
    public final Boolean cache_first;

    /**
     * 判断权限时的其他依赖对象
     */
    public final ExtraPolicyEntity extra_policy_entity;

    /**
     * 资源所属用户
     */
    public final String owner_user_id;

    /**
     * 资源所属租户
     */
    public final String owner_tenant_id;
    public final DriveExtraInfo drive_extra;
    public final IMExtraInfo im_extra;

    public PermissionValidateRequest(List<Operation> operations, DocID document, DocID parent, EntityDomain entity_domain, FileBizDomain file_biz_domain, String backend_raw_data, String trace_id, PermissionExemptRules exempt_rules, Boolean cache_first, ExtraPolicyEntity extra_policy_entity, String owner_user_id, String owner_tenant_id, DriveExtraInfo drive_extra, IMExtraInfo im_extra) {
        // Delegates with empty unknown fields.
        this(operations, document, parent, entity_domain, file_biz_domain, backend_raw_data, trace_id, exempt_rules, cache_first, extra_policy_entity, owner_user_id, owner_tenant_id, drive_extra, im_extra, ByteString.EMPTY);
    }

    public PermissionValidateRequest(List<Operation> operations, DocID document, DocID parent, EntityDomain entity_domain, FileBizDomain file_biz_domain, String backend_raw_data, String trace_id, PermissionExemptRules exempt_rules, Boolean cache_first, ExtraPolicyEntity extra_policy_entity, String owner_user_id, String owner_tenant_id, DriveExtraInfo drive_extra, IMExtraInfo im_extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // This check runs before any field is stored. Passing both extras throws
        // IllegalArgumentException, while passing neither is allowed.
        if (Internal.countNonNull(drive_extra, im_extra) > 1) {
            throw new IllegalArgumentException("at most one of drive_extra, im_extra may be non-null");
        }
        // The list is stored as an immutable copy, so later changes to the caller's list or to a
        // builder's list do not reach this message.
        this.operations = Internal.immutableCopyOf("operations", operations);
        this.document = document;
        this.parent = parent;
        this.entity_domain = entity_domain;
        this.file_biz_domain = file_biz_domain;
        this.backend_raw_data = backend_raw_data;
        this.trace_id = trace_id;
        this.exempt_rules = exempt_rules;
        this.cache_first = cache_first;
        this.extra_policy_entity = extra_policy_entity;
        this.owner_user_id = owner_user_id;
        this.owner_tenant_id = owner_tenant_id;
        this.drive_extra = drive_extra;
        this.im_extra = im_extra;
    }

    @Override
    public PermissionValidateRequest.PermissionValidateRequestBuilder newBuilder() {
        PermissionValidateRequest.PermissionValidateRequestBuilder builder = new PermissionValidateRequestBuilder();
        // The builder gets a fresh mutable copy, so edits such as add work on the builder and
        // leave this message's list unchanged.
        builder.operations = Internal.copyOf("operations", this.operations);
        builder.document = this.document;
        builder.parent = this.parent;
        builder.entityDomain = this.entity_domain;
        builder.fileBizDomain = this.file_biz_domain;
        builder.backendRawData = this.backend_raw_data;
        builder.traceId = this.trace_id;
        builder.exemptRules = this.exempt_rules;
        builder.cacheFirst = this.cache_first;
        builder.extraPolicyEntity = this.extra_policy_entity;
        builder.ownerUserId = this.owner_user_id;
        builder.ownerTenantId = this.owner_tenant_id;
        // Assigning both fields directly is fine here because the message already holds at most
        // one of them.
        builder.driveExtra = this.drive_extra;
        builder.imExtra = this.im_extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code, so ids, trace data and raw backend data do not
        // appear in the string.
        return PermissionValidateRequest.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    /**
     * The fields are public and may be assigned directly, but setting both extras that way
     * bypasses the setters and makes build() throw.
     */
    public static final class PermissionValidateRequestBuilder extends Message.Builder<PermissionValidateRequest, PermissionValidateRequest.PermissionValidateRequestBuilder> implements ValueSlotD<PermissionValidateRequest> {

        public List<Operation> operations;
        public DocID document;
        public DocID parent;
        public EntityDomain entityDomain;
        public FileBizDomain fileBizDomain;
        public String backendRawData;
        public String traceId;
        public PermissionExemptRules exemptRules;
        public Boolean cacheFirst;
        public ExtraPolicyEntity extraPolicyEntity;
        public String ownerUserId;
        public String ownerTenantId;
        public DriveExtraInfo driveExtra;
        public IMExtraInfo imExtra;

        /**
         * Starts with an empty mutable list so that decode can append operations straight away.
         */
        public PermissionValidateRequestBuilder() {
            this.operations = Internal.newMutableList();
        }

        @Override
        public PermissionValidateRequest build() {
            // document is the only field build() checks for presence before constructing the
            // message.
            if (this.document == null) {
                throw Internal.missingRequiredFields(this.document, "document");
            }
            return new PermissionValidateRequest(this.operations, this.document, this.parent, this.entityDomain, this.fileBizDomain, this.backendRawData, this.traceId, this.exemptRules, this.cacheFirst, this.extraPolicyEntity, this.ownerUserId, this.ownerTenantId, this.driveExtra, this.imExtra, super.buildUnknownFields());
        }

        /**
         * Setting one extra clears the other, so a builder never holds both through these setters;
         * passing null leaves both cleared.
         */
        public PermissionValidateRequest.PermissionValidateRequestBuilder setDriveExtra(DriveExtraInfo driveExtra) {
            this.driveExtra = driveExtra;
            this.imExtra = null;
            return this;
        }

        public PermissionValidateRequest.PermissionValidateRequestBuilder setImExtra(IMExtraInfo imExtra) {
            this.imExtra = imExtra;
            this.driveExtra = null;
            return this;
        }
    }
}
