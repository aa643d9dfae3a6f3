/*
 * Defines an immutable proto2 error message made of a LiveQueryErrorCode and a text, and both are
 * required. The companion ADAPTER decodes, writes forward and in reverse, and sizes the message
 * over tags 1 and 2. Decoding and Builder.b both throw when either field is missing. newBuilder
 * and copy carry the unknown fields into the new value.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.n_2
import com.fenmero.wire.r_2
import com.fenmero.wire.v_2
import kotlin.jvm.JvmField
import okio.ByteString
import app.util5.ArgsHelper

class LiveQueryError(
  val code: LiveQueryErrorCode,
  val message: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveQueryError, LiveQueryError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.message = message
    // Carries the unknown fields over to the builder.
    builder.a(unknownFields())
    return builder
  }

  fun copy(
    code: LiveQueryErrorCode = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields()
  ): LiveQueryError = LiveQueryError(code, message, unknownFields)

  override fun toString(): String = LiveQueryError::class.simpleName + "@" + hashCode()

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQueryError> = object :
        ProtoAdapter<LiveQueryError>(FieldEncoding.LENGTH_DELIMITED, LiveQueryError::class,
        "type.googleapis.com/welvira.proto_kmp.LiveQueryError", Syntax.PROTO_2, null,
        "welvira.proto") {
      // Decodes a message; an unrecognised code value is kept as an unknown varint field.
      override fun c(reader: n_2): LiveQueryError {
        // Both start null so the required checks after the loop can detect a missing tag.
        var code: LiveQueryErrorCode? = null
        var message: String? = null
        val token = reader.c()
        while (true) {
          when (val tag = reader.e()) {
            -1 -> break
            // If the enum adapter throws, code stays null, and the raw number is recorded through
            // reader.a under the same tag. A message whose only code is unrecognised therefore
            // still fails the required check below.
            1 -> try {
              code = LiveQueryErrorCode.ADAPTER.c(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.a(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.J.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFields = reader.d(token)
        // The code check runs before the message check, so a message missing both fields reports
        // code.
        return LiveQueryError(code = code ?: throw ArgsHelper.illegalState(code, "code"), message
            = message ?: throw ArgsHelper.illegalState(message, "message"), unknownFields =
            unknownFields)
      }

      // Writes the fields in tag order, followed by the unknown fields.
      override fun f(writer: r_2, value: LiveQueryError) {
        // The code is written through LiveQueryErrorCode.ADAPTER, so the number on the wire is the
        // constant's value, such as 2 for DIFFS_ERROR.
        LiveQueryErrorCode.ADAPTER.l(writer, 1, value.code)
        ProtoAdapter.J.l(writer, 2, value.message)
        writer.a(value.unknownFields())
      }

      // The reverse writer takes the unknown fields first and the fields in descending tag order.
      override fun g(writer: v_2, value: LiveQueryError) {
        writer.j(value.unknownFields())
        ProtoAdapter.J.m(writer, 2, value.message)
        LiveQueryErrorCode.ADAPTER.m(writer, 1, value.code)
      }

      // Encoded size of all fields plus the unknown fields.
      override fun n(value: LiveQueryError): Int = LiveQueryErrorCode.ADAPTER.o(1, value.code) +
          ProtoAdapter.J.o(2, value.message) + value.unknownFields().size
    }

    private const val serialVersionUID: Long = 0
  }

  public class Builder : Message.a_2<LiveQueryError, Builder>() {
    @JvmField
    public var code: LiveQueryErrorCode? = null

    @JvmField
    public var message: String? = null

    // Builds the message; code and message are required.
    override fun b(): LiveQueryError = LiveQueryError(code = code ?: throw
        ArgsHelper.illegalState(code, "code"), message = message ?: throw
        ArgsHelper.illegalState(message, "message"), unknownFields = c())
  }
}
