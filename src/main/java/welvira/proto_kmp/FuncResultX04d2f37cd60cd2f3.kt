/*
 * Defines a proto2 message with an optional FuncErrorX6fd51799fa8096ca at tag 1 and an optional
 * byte string at tag 255, plus the ADAPTER that sizes, writes and reads it. Every field is
 * nullable, so neither build nor decode throws for a missing field. Unknown tags are kept in
 * unknownFields through decode, newBuilder and copy. encodedSize, encode and encodeReverse cover
 * the same two tags, which keeps the computed size equal to the bytes written.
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

public class FuncResultX04d2f37cd60cd2f3(
  public val err: FuncErrorX6fd51799fa8096ca? = null,
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultX04d2f37cd60cd2f3, FuncResultX04d2f37cd60cd2f3.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder = Builder().apply {
    err = this@FuncResultX04d2f37cd60cd2f3.err
    _molten_ctx = this@FuncResultX04d2f37cd60cd2f3._molten_ctx
    addUnknownFields(unknownFields)
  }

  public override fun toString(): String = FuncResultX04d2f37cd60cd2f3::class.simpleName + "@" +
      hashCode()

  public fun copy(
    err: FuncErrorX6fd51799fa8096ca? = this.err,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncResultX04d2f37cd60cd2f3 = FuncResultX04d2f37cd60cd2f3(err, _molten_ctx, unknownFields)

  public class Builder : Message.Builder<FuncResultX04d2f37cd60cd2f3, Builder>() {
    @JvmField
    public var err: FuncErrorX6fd51799fa8096ca? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // No field is checked here, so a builder with nothing set yields a message whose err and
    // _molten_ctx are both null.
    public override fun build(): FuncResultX04d2f37cd60cd2f3 = FuncResultX04d2f37cd60cd2f3(
      err = err,
      _molten_ctx = _molten_ctx,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncResultX04d2f37cd60cd2f3> = object :
        ProtoAdapter<FuncResultX04d2f37cd60cd2f3>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncResultX04d2f37cd60cd2f3::class,
      "type.googleapis.com/welvira.proto_kmp.FuncResultX04d2f37cd60cd2f3", 
      Syntax.PROTO_2,
      null, 
      "welvira.proto"
    ) {
      public override fun encodedSize(`value`: FuncResultX04d2f37cd60cd2f3): Int {
        var size = value.unknownFields.size
        // Tag 1 with length-delimited type gives key 10, a single byte, so the key for err costs
        // one byte, against two for tag 255.
        size += FuncErrorX6fd51799fa8096ca.ADAPTER.encodedSizeWithTag(1, value.err)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FuncResultX04d2f37cd60cd2f3) {
        FuncErrorX6fd51799fa8096ca.ADAPTER.encodeWithTag(writer, 1, value.err)
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encodeReverse(writer: ReverseProtoWriter,
          `value`: FuncResultX04d2f37cd60cd2f3) {
        // Mirrors encode in reverse: unknown bytes first, then tag 255, then tag 1.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeReverseWithTag(writer, 255, value._molten_ctx)
        FuncErrorX6fd51799fa8096ca.ADAPTER.encodeReverseWithTag(writer, 1, value.err)
      }

      public override fun decode(reader: ProtoReader): FuncResultX04d2f37cd60cd2f3 {
        var err: FuncErrorX6fd51799fa8096ca? = null
        var _molten_ctx: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the second decoded error replaces the first.
            1 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.decode(reader)
            255 -> _molten_ctx = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input carrying neither tag decodes to a message with err and _molten_ctx both null.
        return FuncResultX04d2f37cd60cd2f3(
          err = err,
          _molten_ctx = _molten_ctx,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
