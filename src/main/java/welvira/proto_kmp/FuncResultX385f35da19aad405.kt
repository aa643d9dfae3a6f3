/*
 * Defines a proto2 message with an optional FuncReturnX8aca6862443785fc at tag 1, an optional
 * FuncErrorX6fd51799fa8096ca at tag 2 and an optional byte string at tag 255, plus the ADAPTER
 * that sizes, writes and reads it. The constructor, copy and Builder accept any mix of null and
 * non-null fields, and nothing here requires exactly one of ret and err to be set. encodedSize,
 * encode and encodeReverse visit the same three tags, so the size matches the output. decode keeps
 * unknown tags in unknownFields.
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

/**
 * ret and err are independent nullable fields, so code that reads this message has to handle both
 * being set and both being absent.
 */
public class FuncResultX385f35da19aad405(
  public val ret: FuncReturnX8aca6862443785fc? = null,
  public val err: FuncErrorX6fd51799fa8096ca? = null,
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultX385f35da19aad405, FuncResultX385f35da19aad405.Builder>(ADAPTER,
    unknownFields) {
  /**
   * All three fields and the unknown bytes are carried into the builder, so calling build on an
   * unmodified builder reproduces an equal message.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    ret = this@FuncResultX385f35da19aad405.ret
    err = this@FuncResultX385f35da19aad405.err
    _molten_ctx = this@FuncResultX385f35da19aad405._molten_ctx
    addUnknownFields(unknownFields)
  }

  public override fun toString(): String = FuncResultX385f35da19aad405::class.simpleName + "@" +
      hashCode()

  public fun copy(
    ret: FuncReturnX8aca6862443785fc? = this.ret,
    err: FuncErrorX6fd51799fa8096ca? = this.err,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncResultX385f35da19aad405 = FuncResultX385f35da19aad405(ret, err, _molten_ctx,
      unknownFields)

  public class Builder : Message.Builder<FuncResultX385f35da19aad405, Builder>() {
    @JvmField
    public var ret: FuncReturnX8aca6862443785fc? = null

    @JvmField
    public var err: FuncErrorX6fd51799fa8096ca? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Nothing is validated here, so build never throws for missing fields.
    public override fun build(): FuncResultX385f35da19aad405 = FuncResultX385f35da19aad405(
      ret = ret,
      err = err,
      _molten_ctx = _molten_ctx,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncResultX385f35da19aad405> = object : ProtoAdapter<FuncResultX385f35da19aad405>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncResultX385f35da19aad405::class,
      "type.googleapis.com/welvira.proto_kmp.FuncResultX385f35da19aad405", 
      Syntax.PROTO_2,
      null, 
      "welvira.proto"
    ) {
      public override fun encodedSize(`value`: FuncResultX385f35da19aad405): Int {
        var size = value.unknownFields.size
        // Sizes are summed for tags 1, 2 and 255 plus the unknown bytes. A new field must be added
        // here and also in encode, encodeReverse and decode, or the size will no longer match the
        // bytes written.
        size += FuncReturnX8aca6862443785fc.ADAPTER.encodedSizeWithTag(1,
            value.ret)
        size += FuncErrorX6fd51799fa8096ca.ADAPTER.encodedSizeWithTag(2, value.err)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FuncResultX385f35da19aad405) {
        FuncReturnX8aca6862443785fc.ADAPTER.encodeWithTag(writer, 1, value.ret)
        FuncErrorX6fd51799fa8096ca.ADAPTER.encodeWithTag(writer, 2, value.err)
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encodeReverse(writer: ReverseProtoWriter,
          `value`: FuncResultX385f35da19aad405) {
        // Mirrors encode in reverse: unknown bytes, then tags 255, 2 and 1.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeReverseWithTag(writer, 255, value._molten_ctx)
        FuncErrorX6fd51799fa8096ca.ADAPTER.encodeReverseWithTag(writer, 2, value.err)
        FuncReturnX8aca6862443785fc.ADAPTER.encodeReverseWithTag(writer, 1,
            value.ret)
      }

      public override fun decode(reader: ProtoReader): FuncResultX385f35da19aad405 {
        var ret: FuncReturnX8aca6862443785fc? = null
        var err: FuncErrorX6fd51799fa8096ca? = null
        var _molten_ctx: ByteString? = null
        // Tags may arrive in any order. Each case assigns its own local, and a repeated tag keeps
        // the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ret = FuncReturnX8aca6862443785fc.ADAPTER.decode(reader)
            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.decode(reader)
            255 -> _molten_ctx = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null; for example, input holding only tag 2 gives
        // a message with ret null and err set.
        return FuncResultX385f35da19aad405(
          ret = ret,
          err = err,
          _molten_ctx = _molten_ctx,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
