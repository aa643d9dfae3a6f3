/*
 * Carries two required strings, url under tag 1 and token under tag 2, and converts them to and
 * from protobuf wire format with the Wire library. Decoding fills a Builder through the nested
 * adapter, and build() refuses to finish unless both strings arrived, naming each missing one in
 * the error. Encoding writes tag 1, tag 2, then any unknown fields saved from decoding. newBuilder
 * copies an instance, unknown fields included, back into an editable Builder.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class HomepageCreateRenvilixResult extends Message<HomepageCreateRenvilixResult, HomepageCreateRenvilixResult.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<HomepageCreateRenvilixResult> ADAPTER = new ProtoAdapter_HomepageCreateRenvilixResult();

  public final String url;

  public final String token;

  /**
   * Neither constructor checks for null, so a message made here can lack url or token even though
   * build() would refuse it.
   */
  public HomepageCreateRenvilixResult(String url, String token) {
    this(url, token, okio.ByteString.EMPTY);
  }

  public HomepageCreateRenvilixResult(String url, String token, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.token = token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.token = token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return HomepageCreateRenvilixResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_HomepageCreateRenvilixResult extends ProtoAdapter<HomepageCreateRenvilixResult> {
    ProtoAdapter_HomepageCreateRenvilixResult() {
      super(FieldEncoding.LENGTH_DELIMITED, HomepageCreateRenvilixResult.class);
    }

    @Override
    public int encodedSize(HomepageCreateRenvilixResult value) {
      // Strings are sized by their UTF-8 bytes plus key and length: url = "abc" costs 1 key byte,
      // 1 length byte and 3 data bytes, 5 in all, and a non-ASCII character such as "é" counts as
      // 2 data bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomepageCreateRenvilixResult value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      // Field order here must stay consistent with encodedSize, which sums the same two fields and
      // the unknown fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomepageCreateRenvilixResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's nesting marker from beginMessage, unrelated to the token
      // field; it must be handed back to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url = ProtoAdapter.STRING.decode(reader); break;
          // If a tag repeats, the later string replaces the earlier one.
          case 2: builder.token = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unrecognised tags are decoded by wire type and kept, so they are written back out on
            // encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if either tag 1 or tag 2 never appeared.
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<HomepageCreateRenvilixResult, Builder> {
    public String url;

    public String token;

    public Builder() {
    }

    @Override
    public HomepageCreateRenvilixResult build() {
      // Both fields are checked together so one error reports every missing name, for example both
      // url and token on empty input.
      if (url == null
          || token == null) {
        throw Internal.missingRequiredFields(url, "url",
            token, "token");
      }
      return new HomepageCreateRenvilixResult(url, token, super.buildUnknownFields());
    }
  }
}
