/*
 * Holds a message with one required bytes field `ret` (tag 1) and one optional bytes field
 * `_molten_ctx` (tag 255), plus unrecognised fields kept as raw bytes. Instances come from the
 * constructor, from copy, or from Builder, whose build rejects a missing `ret`. The companion
 * ADAPTER reads and writes the wire form, and its decode, both encode methods and encodedSize must
 * agree on tags and fields.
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

public class FuncReturnXb05c0e03c1bfe022(
  public val `ret`: ByteString,
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnXb05c0e03c1bfe022, FuncReturnXb05c0e03c1bfe022.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies both fields and the unknown fields, so a later build keeps bytes this version did not
   * recognise.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.`ret` = this.`ret`
    builder._molten_ctx = this._molten_ctx
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Only the class name and hash code appear, never field contents.
   */
  public override fun toString(): String = "${FuncReturnXb05c0e03c1bfe022::class.simpleName}@" +
      "${hashCode()}"

  public fun copy(
    `ret`: ByteString = this.`ret`,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncReturnXb05c0e03c1bfe022 = FuncReturnXb05c0e03c1bfe022(`ret`, _molten_ctx, unknownFields)

  public class Builder : Message.Builder<FuncReturnXb05c0e03c1bfe022, Builder>() {
    @JvmField
    public var `ret`: ByteString? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Throws whatever ArgsHelper.illegalState returns when `ret` was never set, while a null
    // `_molten_ctx` is accepted as absent.
    public override fun build(): FuncReturnXb05c0e03c1bfe022 {
      val retValue = `ret`
      if (retValue == null) {
        throw ArgsHelper.illegalState(`ret`, "")
      }
      val ctxValue = _molten_ctx
      val unknown = buildUnknownFields()
      return FuncReturnXb05c0e03c1bfe022(retValue, ctxValue, unknown)
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncReturnXb05c0e03c1bfe022> = object :
        ProtoAdapter<FuncReturnXb05c0e03c1bfe022>(FieldEncoding.LENGTH_DELIMITED,
        FuncReturnXb05c0e03c1bfe022::class,
        "type.googleapis.com/welvira.proto_kmp.FuncReturnXb05c0e03c1bfe022",
        Syntax.PROTO_2, null, "welvira.proto") {
      public override fun decode(reader: ProtoReader): FuncReturnXb05c0e03c1bfe022 {
        val unknownFields = reader.beginMessage()
        var `ret`: ByteString? = null
        var _molten_ctx: ByteString? = null
        // Assignments overwrite, so if tag 1 arrives twice with bytes A then B, the decoded `ret`
        // is B.
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> `ret` = BYTES.decode(reader)
            255 -> _molten_ctx = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknown = reader.endMessageAndGetUnknownFields(unknownFields)
        // Input without tag 1 fails only here, after the whole message has been read.
        return FuncReturnXb05c0e03c1bfe022(`ret` ?: throw ArgsHelper.illegalState(`ret`, ""),
            _molten_ctx, unknown)
      }

      public override fun encode(writer: ProtoWriter, `value`: FuncReturnXb05c0e03c1bfe022) {
        BYTES.encodeWithTag(writer, 1, `value`.`ret`)
        BYTES.encodeWithTag(writer, 255, `value`._molten_ctx)
        writer.writeBytes(`value`.unknownFields)
      }

      // Mirrors the forward encode in reverse order, writing unknown fields first and tag 1 last,
      // so both writers should produce the same field order.
      public override fun encode(writer: ReverseProtoWriter, `value`: FuncReturnXb05c0e03c1bfe022) {
        writer.writeBytes(`value`.unknownFields)
        BYTES.encodeWithTag(writer, 255, `value`._molten_ctx)
        BYTES.encodeWithTag(writer, 1, `value`.`ret`)
      }

      public override fun encodedSize(`value`: FuncReturnXb05c0e03c1bfe022): Int =
          `value`.unknownFields.size +
          BYTES.encodedSizeWithTag(1, `value`.`ret`) +
          BYTES.encodedSizeWithTag(255, `value`._molten_ctx)
    }

    private const val serialVersionUID: Long = 0L
  }
}
