/*
 * Holds a tab's content as a choice between a stage model and a main content model, and converts
 * it to and from protobuf wire format through ADAPTER. The constructor allows at most one of the
 * two to be set, and either or both may be null. Builder's setters clear the other field, and
 * decode uses them, so when a stream carries both tags the one read last wins.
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

public final class TabContent extends Message<TabContent, TabContent.Builder> {
  public static final ProtoAdapter<TabContent> ADAPTER = new ProtoAdapter<TabContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TabContent.class) {
    @Override
    public int encodedSize(TabContent value) {
      // Each branch is counted only when set, matching the checks in encode.
      return (value.stage_content != null ? StageModel.ADAPTER.encodedSizeWithTag(1, value.stage_content) : 0)
          + (value.main_content != null ? ContentModel.ADAPTER.encodedSizeWithTag(2, value.main_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TabContent value) throws IOException {
      if (value.stage_content != null) {
        StageModel.ADAPTER.encodeWithTag(writer, 1, value.stage_content);
      }
      if (value.main_content != null) {
        ContentModel.ADAPTER.encodeWithTag(writer, 2, value.main_content);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TabContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Using the setter instead of assigning the field means a later tag 2 clears this value:
          // stage followed by main yields main only.
          case 1: builder.setStageContent(StageModel.ADAPTER.decode(reader)); break;
          case 2: builder.setMainContent(ContentModel.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public final StageModel stage_content;

  public final ContentModel main_content;

  public TabContent(StageModel stage_content, ContentModel main_content) {
    this(stage_content, main_content, ByteString.EMPTY);
  }

  public TabContent(StageModel stage_content, ContentModel main_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the one-of rule on every construction path, including build(); having both null is
    // allowed.
    if (Internal.countNonNull(stage_content, main_content) > 1) {
      throw new IllegalArgumentException("at most one of stage_content, main_content may be non-null");
    }
    this.stage_content = stage_content;
    this.main_content = main_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both fields directly; the constructor already guarantees that at most one is
    // non-null.
    builder.stage_content = stage_content;
    builder.main_content = main_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return TabContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<TabContent, Builder> {
    public StageModel stage_content;

    public ContentModel main_content;

    public Builder() {
    }

    @Override
    public TabContent build() {
      // There are no null checks: empty content is valid. If both public fields were assigned
      // directly, the constructor throws IllegalArgumentException.
      return new TabContent(stage_content, main_content, super.buildUnknownFields());
    }

    /**
     * Sets main_content and clears stage_content, keeping the at-most-one rule that the
     * constructor checks.
     */
    public Builder setMainContent(ContentModel main_content) {
      this.main_content = main_content;
      this.stage_content = null;
      return this;
    }

    /**
     * Mirror of setMainContent: sets stage_content and clears main_content.
     */
    public Builder setStageContent(StageModel stage_content) {
      this.stage_content = stage_content;
      this.main_content = null;
      return this;
    }
  }
}
