/*
 * Holds a message whose `ret` is a repeated bytes field (tag 1) and whose `_molten_ctx` is an
 * optional bytes field (tag 255), plus unrecognised fields. No field is required, so Builder.build
 * and decode never reject input, and an absent `ret` is an empty list. The constructor passes
 * `ret` through ArgsHelper.joinWithPrefix before storing it. The companion ADAPTER's decode, both
 * encode methods and encodedSize must stay in step whenever a field changes.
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
import app.util5.ArgsHelper

public class FuncReturnXdf7a3246720be995(
  `ret`: List<ByteString> = emptyList(),
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnXdf7a3246720be995, FuncReturnXdf7a3246720be995.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The stored list is whatever ArgsHelper.joinWithPrefix returns for the given list, not
   * necessarily the argument itself.
   */
  public val `ret`: List<ByteString> = ArgsHelper.joinWithPrefix("", `ret`)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // Assigns the stored list, so a later build passes it through joinWithPrefix again.
    builder.`ret` = this.`ret`
    builder._molten_ctx = this._molten_ctx
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun toString(): String = "${FuncReturnXdf7a3246720be995::class.simpleName}@" +
      "${hashCode()}"

  public fun copy(
    `ret`: List<ByteString> = this.`ret`,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncReturnXdf7a3246720be995 = FuncReturnXdf7a3246720be995(`ret`, _molten_ctx, unknownFields)

  public class Builder : Message.Builder<FuncReturnXdf7a3246720be995, Builder>() {
    @JvmField
    public var `ret`: List<ByteString> = emptyList()

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Builds with no checks, because an unset `ret` stays an empty list and `_molten_ctx` may be
    // null.
    public override fun build(): FuncReturnXdf7a3246720be995 = FuncReturnXdf7a3246720be995(`ret`,
        _molten_ctx, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncReturnXdf7a3246720be995> = object :
        ProtoAdapter<FuncReturnXdf7a3246720be995>(FieldEncoding.LENGTH_DELIMITED,
        FuncReturnXdf7a3246720be995::class,
        "type.googleapis.com/welvira.proto_kmp.FuncReturnXdf7a3246720be995",
        Syntax.PROTO_2, null, "welvira.proto") {
      public override fun decode(reader: ProtoReader): FuncReturnXdf7a3246720be995 {
        // Created before beginMessage so each tag 1 occurrence can be appended as the loop meets
        // it.
        val `ret` = ArrayList<ByteString>()
        val unknownFields = reader.beginMessage()
        var _molten_ctx: ByteString? = null
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // Each occurrence appends, keeping wire order: tag 1 with A and then tag 1 with B
            // gives [A, B].
            1 -> `ret`.add(BYTES.decode(reader))
            // A repeated tag 255 overwrites, so the last occurrence wins.
            255 -> _molten_ctx = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FuncReturnXdf7a3246720be995(`ret`, _molten_ctx,
            reader.endMessageAndGetUnknownFields(unknownFields))
      }

      public override fun encode(writer: ProtoWriter, `value`: FuncReturnXdf7a3246720be995) {
        // The whole list is encoded under tag 1, and the reverse encode below emits the same list
        // in the opposite position.
        BYTES.asRepeated().encodeWithTag(writer, 1, `value`.`ret`)
        BYTES.encodeWithTag(writer, 255, `value`._molten_ctx)
        writer.writeBytes(`value`.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: FuncReturnXdf7a3246720be995) {
        writer.writeBytes(`value`.unknownFields)
        BYTES.encodeWithTag(writer, 255, `value`._molten_ctx)
        BYTES.asRepeated().encodeWithTag(writer, 1, `value`.`ret`)
      }

      // Sums unknown bytes, the tagged size of the repeated list and the optional field, and must
      // match what encode writes.
      public override fun encodedSize(`value`: FuncReturnXdf7a3246720be995): Int =
          `value`.unknownFields.size +
          BYTES.asRepeated().encodedSizeWithTag(1, `value`.`ret`) +
          BYTES.encodedSizeWithTag(255, `value`._molten_ctx)
    }

    private const val serialVersionUID: Long = 0L
  }
}
