/*
 * Defines a proto2 message with a required LiveQueryContext at tag 1 and an optional byte string
 * at tag 255, plus the ADAPTER that sizes, writes and reads it. Instances come from the
 * constructor, copy or the Builder. encodedSize, encode and encodeReverse visit the same fields
 * and tags, so the computed size agrees with the bytes written. Both build and decode throw when
 * context is missing, so every instance holds one.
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
import protoutil.illegalState

public class FuncParamsXe9c2367bde7669b5(
  public val context: LiveQueryContext,
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncParamsXe9c2367bde7669b5, FuncParamsXe9c2367bde7669b5.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Both fields and the unknown fields are carried into the fresh builder, so building it
   * unchanged gives an equal message and bytes from unrecognised tags survive.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    context = this@FuncParamsXe9c2367bde7669b5.context
    _molten_ctx = this@FuncParamsXe9c2367bde7669b5._molten_ctx
    addUnknownFields(unknownFields)
  }

  /**
   * Prints only the class name and hash code, as in "FuncParamsXe9c2367bde7669b5@12345", never the
   * field contents.
   */
  public override fun toString(): String = FuncParamsXe9c2367bde7669b5::class.simpleName + "@" +
      hashCode()

  public fun copy(
    context: LiveQueryContext = this.context,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncParamsXe9c2367bde7669b5 = FuncParamsXe9c2367bde7669b5(context, _molten_ctx, unknownFields)

  public class Builder : Message.Builder<FuncParamsXe9c2367bde7669b5, Builder>() {
    @JvmField
    public var context: LiveQueryContext? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // A null context throws through illegalState here, while a null _molten_ctx is simply kept.
    public override fun build(): FuncParamsXe9c2367bde7669b5 = FuncParamsXe9c2367bde7669b5(
      context = context ?: throw illegalState(context, "context"),
      _molten_ctx = _molten_ctx,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncParamsXe9c2367bde7669b5> = object :
        ProtoAdapter<FuncParamsXe9c2367bde7669b5>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsXe9c2367bde7669b5::class,
      "type.googleapis.com/welvira.proto_kmp.FuncParamsXe9c2367bde7669b5", 
      Syntax.PROTO_2,
      null, 
      "welvira.proto"
    ) {
      public override fun encodedSize(`value`: FuncParamsXe9c2367bde7669b5): Int {
        var size = value.unknownFields.size
        size += LiveQueryContext.ADAPTER.encodedSizeWithTag(1, value.context)
        // Under protobuf's key rule, tag 255 with length-delimited type gives key 2042, a two-byte
        // varint, so a 3-byte _molten_ctx adds 2 + 1 + 3 = 6 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FuncParamsXe9c2367bde7669b5) {
        LiveQueryContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same pieces as encode but in exactly reversed order: unknown bytes, then tag
      // 255, then tag 1.
      public override fun encodeReverse(writer: ReverseProtoWriter,
          `value`: FuncParamsXe9c2367bde7669b5) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeReverseWithTag(writer, 255, value._molten_ctx)
        LiveQueryContext.ADAPTER.encodeReverseWithTag(writer, 1, value.context)
      }

      public override fun decode(reader: ProtoReader): FuncParamsXe9c2367bde7669b5 {
        var context: LiveQueryContext? = null
        var _molten_ctx: ByteString? = null
        // forEachTag runs the block once per tag and returns the bytes that readUnknownField
        // collected, so unrecognised tags are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> context = LiveQueryContext.ADAPTER.decode(reader)
            255 -> _molten_ctx = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 1 never appeared, decoding fails here with the same illegalState error as
        // Builder.build.
        return FuncParamsXe9c2367bde7669b5(
          context = context ?: throw illegalState(context, "context"),
          _molten_ctx = _molten_ctx,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
