/*
 * Holds two required Long values, index and section, as an immutable proto2 message and turns it
 * into bytes and back through the companion ADAPTER. ADAPTER.c fills nullable locals from tags 1
 * and 2 and then calls the constructor, and Builder.b runs the same null check. The encoders f and
 * g emit the same three pieces in opposite order, and n adds up their sizes. Data under other tags
 * is kept in unknownFields and carried through newBuilder, copy and both encoders.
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

public class LiveQueryIndexPath(
  public val index: Long,
  public val section: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveQueryIndexPath, LiveQueryIndexPath.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.section = section
    builder.a(unknownFields)
    return builder
  }

  /**
   * Prints only the class name and hash code, for example LiveQueryIndexPath@12345, and never the
   * index or section values.
   */
  public override fun toString(): String = "${this::class.simpleName}@${hashCode()}"

  public fun copy(
    index: Long = this.index,
    section: Long = this.section,
    unknownFields: ByteString = this.unknownFields,
  ): LiveQueryIndexPath = LiveQueryIndexPath(index, section, unknownFields)

  public class Builder : Message.a_2<LiveQueryIndexPath, Builder>() {
    @JvmField
    public var index: Long? = null

    @JvmField
    public var section: Long? = null

    // A fresh Builder holds null in both fields, so calling b before setting index and section
    // throws whatever ArgsHelper.illegalState returns for the first missing one.
    public override fun b(): LiveQueryIndexPath = LiveQueryIndexPath(
      index = index ?: throw ArgsHelper.illegalState(index, "index"),
      section = section ?: throw ArgsHelper.illegalState(section, "section"),
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQueryIndexPath> = object :
        ProtoAdapter<LiveQueryIndexPath>(
      FieldEncoding.LENGTH_DELIMITED, 
      `LiveQueryIndexPath`::class, 
      "type.googleapis.com/welvira.proto_kmp.LiveQueryIndexPath", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      public override fun c(reader: n_2): LiveQueryIndexPath {
        var index: Long? = null
        var section: Long? = null
        val startPosition = reader.c()
        // If tag 1 or 2 appears twice, the later assignment overwrites the earlier one, so the
        // last occurrence wins; the tags may come in either order.
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> index = ProtoAdapter.u.c(reader)
            2 -> section = ProtoAdapter.u.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFields = reader.d(startPosition)
        return LiveQueryIndexPath(
          index = index ?: throw ArgsHelper.illegalState(index, "index"),
          section = section ?: throw ArgsHelper.illegalState(section, "section"),
          unknownFields = unknownFields
        )
      }

      public override fun f(writer: r_2, `value`: LiveQueryIndexPath): Unit {
        ProtoAdapter.u.l(writer, 1, value.index)
        ProtoAdapter.u.l(writer, 2, value.section)
        writer.a(value.unknownFields)
      }

      // Runs the exact reverse of f: unknown fields first, then section under 2, then index under
      // 1.
      public override fun g(writer: v_2, `value`: LiveQueryIndexPath): Unit {
        writer.j(value.unknownFields)
        ProtoAdapter.u.m(writer, 2, value.section)
        ProtoAdapter.u.m(writer, 1, value.index)
      }

      public override fun n(`value`: LiveQueryIndexPath): Int = 0 +
          ProtoAdapter.u.o(1, value.index) +
          ProtoAdapter.u.o(2, value.section) + value.unknownFields.size
    }

    private const val serialVersionUID: Long = 0L
  }
}
