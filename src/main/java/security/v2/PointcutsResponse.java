/*
 * Models a reply carrying a repeated list of PointCut messages under field number 1, using the
 * Wire runtime. Decoding collects each field-1 record into the builder's list and stores any other
 * field as unknown bytes. Encoding writes the list first and then the unknown bytes, and
 * encodedSize sums the same two parts so a length prefix matches what encode writes. Instances
 * hold an unmodifiable copy of the list, while builders hold a mutable one.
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

import codec.RawTypeAdapter;
import codec.RawTypeBuilder;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PointcutsResponse extends Message<PointcutsResponse, PointcutsResponse.PointcutsResponseBuilder> {
   public static final PointcutsResponseAdapter RAW_TYPE_ADAPTER = new PointcutsResponseAdapter();
   /**
    * Same object as RAW_TYPE_ADAPTER, exposed under the general adapter type.
    */
   public static final ProtoAdapter<PointcutsResponse> ADAPTER = RAW_TYPE_ADAPTER;
   public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
         .c(new OptionsExt.OptionsExtBuilder().enabled(Boolean.TRUE).build()).build();
   public final List<PointCut> pointcuts;
   private static final long serialVersionUID = 0L;

   public PointcutsResponse(List<PointCut> pointcuts) {
      this(pointcuts, ByteString.EMPTY);
   }

   public PointcutsResponse(List<PointCut> pointcuts, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Copied into an unmodifiable list, so later changes to the caller's list do not reach this
      // message.
      this.pointcuts = Internal.immutableCopyOf("pointcuts", pointcuts);
   }

   @Override
   public PointcutsResponse.PointcutsResponseBuilder newBuilder() {
      PointcutsResponse.PointcutsResponseBuilder builder = new PointcutsResponse.PointcutsResponseBuilder();
      // A fresh mutable copy, so adding to the builder's list leaves this message untouched.
      builder.pointcuts = Internal.copyOf("pointcuts", this.pointcuts);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      String className = PointcutsResponse.class.getName();
      return "" + className + '@' + Integer.toHexString(this.hashCode()) + "";
   }

   public static final class PointcutsResponseBuilder extends Message.Builder<PointcutsResponse, PointcutsResponse.PointcutsResponseBuilder> implements RawTypeBuilder<PointcutsResponse> {
      /**
       * Starts empty; build() passes this list to the constructor, which copies it.
       */
      public List<PointCut> pointcuts = Internal.newMutableList();

      @Override
      public PointcutsResponse build() {
         return new PointcutsResponse(this.pointcuts, super.buildUnknownFields());
      }
   }

   private static final class PointcutsResponseAdapter extends ProtoAdapter<PointcutsResponse> implements RawTypeAdapter<PointcutsResponse> {
      @Override
      public PointcutsResponse decode(ProtoReader reader) throws IOException {
         PointcutsResponse.PointcutsResponseBuilder builder = new PointcutsResponse.PointcutsResponseBuilder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            FieldEncoding fieldEncoding;
            Object value;
            switch(tag) {
            case 1:
               // Each field-1 record holds one PointCut, and records are appended in wire order,
               // so three records give a three-element list.
               builder.pointcuts.add(PointCut.ADAPTER.decode(reader));
               break;
            default:
               fieldEncoding = reader.peekFieldEncoding();
               ProtoAdapter<?> protoAdapter = fieldEncoding.rawProtoAdapter();
               value = protoAdapter.decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, PointcutsResponse value) throws IOException {
         // Each element is written as its own tag-1 length-delimited record; an empty list writes
         // nothing.
         PointCut.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pointcuts);
         // Unknown fields go last, after the known field.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(PointcutsResponse value) {
         // Must total exactly the bytes encode writes; a field added to encode has to be added
         // here too.
         return PointCut.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pointcuts) + value.unknownFields().size();
      }

      PointcutsResponseAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, PointcutsResponse.class);
      }
   }
}
