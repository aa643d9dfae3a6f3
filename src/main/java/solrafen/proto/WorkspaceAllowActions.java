/*
 * Holds five required boolean permission flags as an immutable protobuf message and converts it to
 * and from the wire format through the Wire library. Instances come from the constructors, from
 * AllowActionsBuilder.build, or from ADAPTER.decode. Decode fills a builder field by field and
 * then builds it, so a decoded message must carry all five tags. newBuilder goes the other way,
 * copying a message back into a builder for edits. Tags the adapter does not know are kept as
 * unknown fields and written back out after the known ones, so they survive a decode-encode round
 * trip.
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

public final class WorkspaceAllowActions extends Message<WorkspaceAllowActions, WorkspaceAllowActions.AllowActionsBuilder> {
  /**
   * Shared adapter handed to the Message superclass in the constructor; decoding, encoding and
   * size calculation all go through it.
   */
  public static final ProtoAdapter<WorkspaceAllowActions> ADAPTER = new AllowActionsAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_MANAGE = false;

  public static final Boolean DEFAULT_MOVE_IN = false;

  public static final Boolean DEFAULT_MOVE_OUT = false;

  public static final Boolean DEFAULT_EDIT = false;

  public static final Boolean DEFAULT_VIEW = false;

  public final Boolean manage;

  public final Boolean move_in;

  public final Boolean move_out;

  public final Boolean edit;

  public final Boolean view;

  public WorkspaceAllowActions(Boolean manage, Boolean move_in, Boolean move_out, Boolean edit,
      Boolean view) {
    this(manage, move_in, move_out, edit, view, ByteString.EMPTY);
  }

  /**
   * Both the other constructor and build end here. Fields are stored as given with no null check,
   * so only build enforces that all five are set.
   */
  public WorkspaceAllowActions(Boolean manage, Boolean move_in, Boolean move_out, Boolean edit,
      Boolean view, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.manage = manage;
    this.move_in = move_in;
    this.move_out = move_out;
    this.edit = edit;
    this.view = view;
  }

  @Override
  public AllowActionsBuilder newBuilder() {
    AllowActionsBuilder builder = new AllowActionsBuilder();
    builder.manage = manage;
    builder.moveIn = move_in;
    builder.moveOut = move_out;
    builder.edit = edit;
    builder.view = view;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return WorkspaceAllowActions.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class AllowActionsBuilder extends Message.Builder<WorkspaceAllowActions, AllowActionsBuilder> {
    public Boolean manage;

    public Boolean moveIn;

    public Boolean moveOut;

    public Boolean edit;

    public Boolean view;

    public AllowActionsBuilder() {
    }

    @Override
    public WorkspaceAllowActions build() {
      if (manage == null
          || moveIn == null
          || moveOut == null
          || edit == null
          || view == null) {
        throw Internal.missingRequiredFields(manage, "manage", moveIn, "move_in", moveOut, "move_out", edit, "edit", view, "view");
      }
      return new WorkspaceAllowActions(manage, moveIn, moveOut, edit, view, super.buildUnknownFields());
    }
  }

  private static final class AllowActionsAdapter extends ProtoAdapter<WorkspaceAllowActions> {
    AllowActionsAdapter() {
      // LENGTH_DELIMITED means this message is written with a length prefix when it is nested as a
      // field of another message.
      super(FieldEncoding.LENGTH_DELIMITED, WorkspaceAllowActions.class);
    }

    @Override
    public int encodedSize(WorkspaceAllowActions value) {
      // Must sum the same tags as encode, or a length prefix computed from it will disagree with
      // the bytes actually written. Each set flag costs one key byte (tag 1 gives 1<<3|0 = 8) and
      // one value byte, so all five flags with no unknown fields come to 10 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.manage)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.move_in)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.move_out)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.edit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.view)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WorkspaceAllowActions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.manage);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.move_in);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.move_out);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.edit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.view);
      // Unknown fields go after the known tags, so re-encoding a decoded message keeps tags this
      // class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WorkspaceAllowActions decode(ProtoReader reader) throws IOException {
      AllowActionsBuilder builder = new AllowActionsBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.manage = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.moveIn = ProtoAdapter.BOOL.decode(reader); break;
          case 3: builder.moveOut = ProtoAdapter.BOOL.decode(reader); break;
          case 4: builder.edit = ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.view = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored so
            // that encode can replay it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token returned by beginMessage; the pair bounds this message within the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
