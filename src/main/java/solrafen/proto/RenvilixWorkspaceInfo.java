/*
 * Describes a workspace with six required scalar fields and a required nested
 * WorkspaceAllowActions message, and converts it to and from protobuf bytes with Wire. Decoding
 * fills a Builder tag by tag, handing tag 7 to WorkspaceAllowActions.ADAPTER, and build() throws
 * if any field is still null. Encoding writes tags 1 to 7 in order and then the unknown fields
 * kept from decoding, and encodedSize() mirrors those steps. Any new field has to be added to the
 * constructor, newBuilder(), decode(), encode(), encodedSize() and build() together.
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

public final class RenvilixWorkspaceInfo extends Message<RenvilixWorkspaceInfo, RenvilixWorkspaceInfo.Builder> {
  public static final ProtoAdapter<RenvilixWorkspaceInfo> ADAPTER = new ProtoAdapter_RenvilixWorkspaceInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for scope; build() does not apply it, so a missing tag 5 still throws.
   */
  public static final Integer DEFAULT_SCOPE = 0;

  /**
   * 空间名
   */
  public final String name;

  /**
   * 图标信息
   */
  public final String icon;

  /**
   * String stored under tag 3; it is distinct from the long nesting token used inside decode().
   */
  public final String token;

  /**
   * 封面信息
   */
  public final String cover;

  /**
   * 场景信息
   */
  public final Integer scope;

  /**
   * 空间描述
   */
  public final String space_description;

  /**
   * 空间权限相关字段
   */
  public final WorkspaceAllowActions allow_actions;

  /**
   * Accepts nulls without checking them; only Builder.build() enforces that every field is set.
   */
  public RenvilixWorkspaceInfo(String name, String icon, String token, String cover, Integer scope, String space_description, WorkspaceAllowActions allow_actions) {
    this(name, icon, token, cover, scope, space_description, allow_actions, ByteString.EMPTY);
  }

  public RenvilixWorkspaceInfo(String name, String icon, String token, String cover, Integer scope, String space_description, WorkspaceAllowActions allow_actions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.icon = icon;
    this.token = token;
    this.cover = cover;
    this.scope = scope;
    this.space_description = space_description;
    this.allow_actions = allow_actions;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.icon = icon;
    builder.token = token;
    builder.cover = cover;
    builder.scope = scope;
    builder.space_description = space_description;
    builder.allow_actions = allow_actions;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return RenvilixWorkspaceInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_RenvilixWorkspaceInfo extends ProtoAdapter<RenvilixWorkspaceInfo> {
    ProtoAdapter_RenvilixWorkspaceInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RenvilixWorkspaceInfo.class);
    }

    @Override
    public RenvilixWorkspaceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This long is the reader's marker for the nested message and must be passed to
      // endMessage(); it is unrelated to the token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.icon = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.token = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.cover = ProtoAdapter.STRING.decode(reader); break;
          // INT32 writes negative scopes as sign-extended 10-byte varints, so scope -1 takes 11
          // bytes with its key, while scope 5 takes 2.
          case 5: builder.scope = ProtoAdapter.INT32.decode(reader); break;
          case 6: builder.space_description = ProtoAdapter.STRING.decode(reader); break;
          // A repeated tag 7 replaces the earlier nested message rather than merging with it.
          case 7: builder.allow_actions = WorkspaceAllowActions.ADAPTER.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are stored with their encoding and written back by encode(), which
            // keeps data from a newer schema.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, RenvilixWorkspaceInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cover);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scope);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.space_description);
      WorkspaceAllowActions.ADAPTER.encodeWithTag(writer, 7, value.allow_actions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(RenvilixWorkspaceInfo value) {
      // Must equal the byte count of encode() exactly, because an enclosing message uses it as
      // this message's length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.cover)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.scope)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.space_description)
          + WorkspaceAllowActions.ADAPTER.encodedSizeWithTag(7, value.allow_actions)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<RenvilixWorkspaceInfo, Builder> {
    public String name;

    public String icon;

    public String token;

    public String cover;

    public Integer scope;

    public String space_description;

    public WorkspaceAllowActions allow_actions;

    public Builder() {
    }

    @Override
    public RenvilixWorkspaceInfo build() {
      // Checks presence only, so empty strings and scope 0 are accepted.
      if (name == null
          || icon == null
          || token == null
          || cover == null
          || scope == null
          || space_description == null
          || allow_actions == null) {
        // Builds the exception from value-and-name pairs, so it can name the fields whose values
        // are null.
        throw Internal.missingRequiredFields(name, "name",
            icon, "icon",
            token, "token",
            cover, "cover",
            scope, "scope",
            space_description, "space_description",
            allow_actions, "allow_actions");
      }
      return new RenvilixWorkspaceInfo(name, icon, token, cover, scope, space_description, allow_actions, super.buildUnknownFields());
    }
  }
}
