/*
 * A protocol buffer message with no declared fields that keeps any fields it receives as raw
 * unknown-field bytes. Decoding stores every tag it reads as an unknown field. Encoding writes
 * those bytes back unchanged, and the builder carries them across copies.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.ProtoReader
import com.fenmero.wire.ProtoWriter
import com.fenmero.wire.ReverseProtoWriter
import com.fenmero.wire.Syntax
import okio.ByteString

class __molten_ffi_placeholder(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<__molten_ffi_placeholder, __molten_ffi_placeholder.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with this message's unknown fields, so calling build() on an unchanged
   * builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String = "${__molten_ffi_placeholder::class.simpleName}@${hashCode()}"

  fun copy(unknownFields: ByteString = this.unknownFields): __molten_ffi_placeholder =
      __molten_ffi_placeholder(unknownFields)

  class Builder : Message.Builder<__molten_ffi_placeholder, Builder>() {
    override fun build(): __molten_ffi_placeholder = __molten_ffi_placeholder(
      unknownFields = buildUnknownFields(),
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<__molten_ffi_placeholder> = object :
        ProtoAdapter<__molten_ffi_placeholder>(
      FieldEncoding.LENGTH_DELIMITED, 
      __molten_ffi_placeholder::class, 
      "type.googleapis.com/welvira.proto_kmp.__molten_ffi_placeholder", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      // With no declared fields, the encoded size is just the length of the kept unknown-field
      // bytes, so an empty message encodes to zero bytes.
      override fun encodedSize(`value`: __molten_ffi_placeholder): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: __molten_ffi_placeholder) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: __molten_ffi_placeholder) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): __molten_ffi_placeholder {
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields, which
        // closes this message and collects what was read.
        val endintg__ffi_placeholder__ = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of the message. Every other tag belongs to a field not
          // declared here, so readUnknownField keeps it for re-encoding.
          val tagI__ffi_placeholder__ = reader.nextTag()
          when (tagI__ffi_placeholder__) {
            -1 -> break
            else -> reader.readUnknownField(tagI__ffi_placeholder__)
          }
        }
        val unknownFieldsI__ffi_placeholder__ = reader.endMessageAndGetUnknownFields(endintg__ffi_placeholder__)
        return __molten_ffi_placeholder(
          unknownFields = unknownFieldsI__ffi_placeholder__
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
