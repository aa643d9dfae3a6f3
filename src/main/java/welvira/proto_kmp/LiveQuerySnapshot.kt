/*
 * Wraps a single required Long, version, as an immutable proto2 message, with ADAPTER converting
 * it to and from bytes. Decoding and Builder.b both reject a message that has no version, so every
 * instance holds a real value. Data under any tag other than 1 is preserved in unknownFields and
 * written back by both f and g, so a re-encode keeps fields this class does not model.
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

public class LiveQuerySnapshot(
  public val version: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveQuerySnapshot, LiveQuerySnapshot.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.a(unknownFields)
    return builder
  }

  public override fun toString(): String = "${this::class.simpleName}@${hashCode()}"

  public fun copy(
    version: Long = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): LiveQuerySnapshot = LiveQuerySnapshot(version, unknownFields)

  public class Builder : Message.a_2<LiveQuerySnapshot, Builder>() {
    @JvmField
    public var version: Long? = null

    // Throws if version was never set, because the constructor takes a non-null Long and the
    // Builder's null means "unset".
    public override fun b(): LiveQuerySnapshot = LiveQuerySnapshot(
      version = version ?: throw ArgsHelper.illegalState(version, "version"),
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveQuerySnapshot> = object : ProtoAdapter<LiveQuerySnapshot>(
      FieldEncoding.LENGTH_DELIMITED, 
      `LiveQuerySnapshot`::class, 
      "type.googleapis.com/welvira.proto_kmp.LiveQuerySnapshot", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      public override fun c(reader: n_2): LiveQuerySnapshot {
        var version: Long? = null
        val startPosition = reader.c()
        // Only tag 1 is read; a repeated tag 1 keeps the last value, and every other tag goes to
        // reader.j instead of failing the decode.
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> version = ProtoAdapter.u.c(reader)
            else -> reader.j(tag)
          }
        }
        // The position taken from reader.c before the loop is handed to reader.d here, and the
        // result becomes unknownFields.
        val unknownFields = reader.d(startPosition)
        return LiveQuerySnapshot(
          version = version ?: throw ArgsHelper.illegalState(version, "version"),
          unknownFields = unknownFields
        )
      }

      public override fun f(writer: r_2, `value`: LiveQuerySnapshot): Unit {
        ProtoAdapter.u.l(writer, 1, value.version)
        writer.a(value.unknownFields)
      }

      // Same two pieces as f but in reverse order: unknown fields first, then version.
      public override fun g(writer: v_2, `value`: LiveQuerySnapshot): Unit {
        writer.j(value.unknownFields)
        ProtoAdapter.u.m(writer, 1, value.version)
      }

      public override fun n(`value`: LiveQuerySnapshot): Int = 0 +
          ProtoAdapter.u.o(1, value.version) + value.unknownFields.size
    }

    private const val serialVersionUID: Long = 0L
  }
}
