/*
 * Pairs two required Long identifiers, type_id and instance_id, in an immutable proto2 message
 * that ADAPTER encodes and decodes. Both creation paths, Builder.b and ADAPTER.c, throw when
 * either value is missing, so no instance holds only one of them. f writes type_id under 1 and
 * instance_id under 2, g writes the same pieces in reverse, and n adds up their sizes. Unknown
 * tags survive a decode in unknownFields and are written back by both encoders.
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
import app.util5.ArgsHelper

public class MoltenFfiInstanceMsg(
  public val type_id: Long,
  public val instance_id: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoltenFfiInstanceMsg, MoltenFfiInstanceMsg.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type_id = type_id
    builder.instance_id = instance_id
    builder.a(unknownFields)
    return builder
  }

  public override fun toString(): String = "${this::class.simpleName}@${hashCode()}"

  public fun copy(
    type_id: Long = this.type_id,
    instance_id: Long = this.instance_id,
    unknownFields: ByteString = this.unknownFields,
  ): MoltenFfiInstanceMsg = MoltenFfiInstanceMsg(type_id, instance_id, unknownFields)

  public class Builder : Message.a_2<MoltenFfiInstanceMsg, Builder>() {
    @JvmField
    public var type_id: Long? = null

    @JvmField
    public var instance_id: Long? = null

    // Checks type_id before instance_id, so when both are unset the thrown error names type_id.
    public override fun b(): MoltenFfiInstanceMsg = MoltenFfiInstanceMsg(
      type_id = type_id ?: throw ArgsHelper.illegalState(type_id, "type_id"),
      instance_id = instance_id ?: throw ArgsHelper.illegalState(instance_id, "instance_id"),
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoltenFfiInstanceMsg> = object :
        ProtoAdapter<MoltenFfiInstanceMsg>(
      FieldEncoding.LENGTH_DELIMITED, 
      `MoltenFfiInstanceMsg`::class, 
      "type.googleapis.com/welvira.proto_kmp.MoltenFfiInstanceMsg", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      public override fun c(reader: n_2): MoltenFfiInstanceMsg {
        var type_id: Long? = null
        var instance_id: Long? = null
        val startPosition = reader.c()
        // A tag repeated in the input overwrites the earlier value; a missing tag leaves its local
        // null, and the constructor call below then throws.
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> type_id = ProtoAdapter.u.c(reader)
            2 -> instance_id = ProtoAdapter.u.c(reader)
            else -> reader.j(tag)
          }
        }
        // Taken only after the loop ends, so it covers every tag that reader.j was given.
        val unknownFields = reader.d(startPosition)
        return MoltenFfiInstanceMsg(
          type_id = type_id ?: throw ArgsHelper.illegalState(type_id, "type_id"),
          instance_id = instance_id ?: throw ArgsHelper.illegalState(instance_id, "instance_id"),
          unknownFields = unknownFields
        )
      }

      public override fun f(writer: r_2, `value`: MoltenFfiInstanceMsg): Unit {
        ProtoAdapter.u.l(writer, 1, value.type_id)
        ProtoAdapter.u.l(writer, 2, value.instance_id)
        writer.a(value.unknownFields)
      }

      // Mirrors f step for step in reverse: unknown fields first, then instance_id under 2, then
      // type_id under 1; keep the two orders in sync when adding fields.
      public override fun g(writer: v_2, `value`: MoltenFfiInstanceMsg): Unit {
        writer.j(value.unknownFields)
        ProtoAdapter.u.m(writer, 2, value.instance_id)
        ProtoAdapter.u.m(writer, 1, value.type_id)
      }

      // Adds the sizes of the same three pieces that f and g write, so a field added to the
      // encoders must be added here too.
      public override fun n(`value`: MoltenFfiInstanceMsg): Int = 0 +
          ProtoAdapter.u.o(1, value.type_id) +
          ProtoAdapter.u.o(2, value.instance_id) + value.unknownFields.size
    }

    private const val serialVersionUID: Long = 0L
  }
}
