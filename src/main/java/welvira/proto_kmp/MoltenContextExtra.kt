/*
 * Carries one optional ByteString, _molten_ctx, stored under field number 255, as a proto2 message
 * with its own ADAPTER. Unlike the required-field messages, neither Builder.b nor ADAPTER.c checks
 * for a missing value, so an instance may hold null and still be built or decoded. Other tags are
 * kept in unknownFields, and newBuilder, copy and both encoders pass them along unchanged.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.n_2
import com.fenmero.wire.r_2
import com.fenmero.wire.v_2
import okio.ByteString

public class MoltenContextExtra(
  public val _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoltenContextExtra, MoltenContextExtra.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder._molten_ctx = _molten_ctx
    builder.a(unknownFields)
    return builder
  }

  public override fun toString(): String = "${this::class.simpleName}@${hashCode()}"

  public fun copy(
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): MoltenContextExtra = MoltenContextExtra(_molten_ctx, unknownFields)

  public class Builder : Message.a_2<MoltenContextExtra, Builder>() {
    @JvmField
    public var _molten_ctx: ByteString? = null

    // Passes a null _molten_ctx straight through, so an empty Builder yields a message with no
    // context and only its unknown fields.
    public override fun b(): MoltenContextExtra = MoltenContextExtra(
      _molten_ctx = _molten_ctx,
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoltenContextExtra> = object :
        ProtoAdapter<MoltenContextExtra>(
      FieldEncoding.LENGTH_DELIMITED, 
      `MoltenContextExtra`::class, 
      "type.googleapis.com/welvira.proto_kmp.MoltenContextExtra", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      public override fun c(reader: n_2): MoltenContextExtra {
        var _molten_ctx: ByteString? = null
        val startPosition = reader.c()
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            // The number 255 must stay the same here and in f, g and n; any other tag, including
            // 1, goes to reader.j and ends up in unknownFields.
            255 -> _molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        return MoltenContextExtra(
          _molten_ctx = _molten_ctx,
          unknownFields = reader.d(startPosition)
        )
      }

      // Writes _molten_ctx under 255 and then the unknown fields; g emits the same two pieces in
      // reverse order.
      public override fun f(writer: r_2, `value`: MoltenContextExtra): Unit {
        ProtoAdapter.I.l(writer, 255, value._molten_ctx)
        writer.a(value.unknownFields)
      }

      public override fun g(writer: v_2, `value`: MoltenContextExtra): Unit {
        writer.j(value.unknownFields)
        ProtoAdapter.I.m(writer, 255, value._molten_ctx)
      }

      // Starts from the unknown-field size and then adds the field's size; the order of addition
      // does not change the total.
      public override fun n(`value`: MoltenContextExtra): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.I.o(255, value._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
