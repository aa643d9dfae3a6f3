/*
 * Wire protobuf message that carries one string, response_json, in field 1, and keeps any
 * unrecognised fields as raw bytes. ResponseAdapter decodes a stream into a ResponseBuilder and
 * builds the immutable message from it. Encoding writes field 1 and then the saved unknown bytes.
 * newBuilder copies both back into a builder so a changed copy can be built.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import app.codec.ValueSlotC;
import app.codec.ValueSlotD;

import java.io.IOException;

import okio.ByteString;

public final class SetPublicPermissionResponse
  extends Message<SetPublicPermissionResponse, SetPublicPermissionResponse.ResponseBuilder>
{
  private static final long serialVersionUID=0L;

  /**
   * Both constants hold the same adapter instance. ADAPTER exposes it under the generic
   * ProtoAdapter type that is handed to the Message superclass.
   */
  public static final ResponseAdapter RAW_TYPE_ADAPTER=new ResponseAdapter();

  public static final ProtoAdapter<SetPublicPermissionResponse> ADAPTER= RAW_TYPE_ADAPTER;

  public final String response_json;

  public SetPublicPermissionResponse(String responseJson)
  {
    this(responseJson,ByteString.EMPTY);
  }

  public SetPublicPermissionResponse(String responseJson,ByteString unknownFields)
  {
    super(ADAPTER,unknownFields);
    this.response_json=responseJson;
  }

  @Override
  public ResponseBuilder newBuilder()
  {
    ResponseBuilder rb=new ResponseBuilder();
    rb.responseJson=response_json;
    rb.addUnknownFields(unknownFields());
    return rb;
  }

  @Override
  public String toString()
  {
    // The JSON value is left out: only the class name and the hex hash code appear.
    return SetPublicPermissionResponse.class.getName()+'@'+Integer.toHexString(hashCode());
  }

  private static final class ResponseAdapter
    extends ProtoAdapter<SetPublicPermissionResponse>
    implements ValueSlotC<SetPublicPermissionResponse>
  {
    ResponseAdapter()
    {
      super(FieldEncoding.LENGTH_DELIMITED,SetPublicPermissionResponse.class);
    }

    @Override
    public SetPublicPermissionResponse decode(ProtoReader reader) throws IOException
    {
      ResponseBuilder rb=new ResponseBuilder();
      // Starting from the empty string lets a message without field 1 still build, because build
      // rejects only null.
      rb.responseJson="";
      long token=reader.beginMessage();
      for(;;)
      {
        // nextTag returns -1 once this message's bytes are used up.
        int tag=reader.nextTag();
        if(tag==-1)
        {
          break;
        }
        else
        {
          switch(tag)
          {
            case 1:
              rb.responseJson=ProtoAdapter.STRING.decode(reader);
              break;
            // Unknown tags are decoded with their own wire encoding and kept on the builder, so
            // encoding the message again writes them back.
            default:
              FieldEncoding fe=reader.peekFieldEncoding();
              Object value=fe.rawProtoAdapter().decode(reader);
              rb.addUnknownField(tag,fe,value);
          }
        }
      }
      reader.endMessage(token);
      return rb.build();
    }

    @Override
    public void encode(ProtoWriter writer,SetPublicPermissionResponse val) throws IOException
    {
      // Writes field 1 first and then appends the raw unknown-field bytes, in the same layout that
      // encodedSize counts.
      ProtoAdapter.STRING.encodeWithTag(writer,1,val.response_json);
      writer.writeBytes(val.unknownFields());
    }

    @Override
    public int encodedSize(SetPublicPermissionResponse val)
    {
      // The size is the tagged field 1 plus the unknown-field byte count. For example, a
      // 2-character ASCII string takes 1 tag byte, 1 length byte and 2 data bytes, so 4 bytes plus
      // the unknown bytes.
      int i=ProtoAdapter.STRING.encodedSizeWithTag(1,val.response_json);
      i+=val.unknownFields().size();
      return i;
    }
  }

  public static final class ResponseBuilder
    extends Message.Builder<SetPublicPermissionResponse, ResponseBuilder>
    implements ValueSlotD<SetPublicPermissionResponse>
  {
    public String responseJson;

    @Override
    public SetPublicPermissionResponse build()
    {
      // The field is required. A builder whose responseJson is still null fails with Wire's
      // missing-required-fields exception.
      if(responseJson==null)
      {
        throw Internal.missingRequiredFields(responseJson,"response_json");
      }
      SetPublicPermissionResponse r=new SetPublicPermissionResponse(this.responseJson,super.buildUnknownFields());
      return r;
    }
  }
}
