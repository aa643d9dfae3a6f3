/*
 * Defines an immutable message with an optional ret of type FuncReturnXdf7a3246720be995, an
 * optional err of type FuncErrorX6fd51799fa8096ca, an optional raw _molten_ctx byte string, and
 * the unknownFields bytes it carries along. Values are made through the constructor, through copy,
 * or through a Builder that newBuilder fills in and b finishes. The companion ADAPTER reads and
 * writes field numbers 1, 2 and 255. Its methods c, f, g and n must therefore list the same
 * fields, so a field added to one has to be added to all four.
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

/**
 * Nothing in the constructor forbids ret and err from both being set or both being null.
 */
public class FuncResultX459b85b6466be864(
  ret: FuncReturnXdf7a3246720be995? = null,
  err: FuncErrorX6fd51799fa8096ca? = null,
  _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultX459b85b6466be864, FuncResultX459b85b6466be864.Builder>(ADAPTER, unknownFields) {
  public val ret: FuncReturnXdf7a3246720be995? = ret

  public val err: FuncErrorX6fd51799fa8096ca? = err

  public val _molten_ctx: ByteString? = _molten_ctx

  /**
   * Each parameter defaults to the current value, so copy(err = null) keeps ret, _molten_ctx and
   * unknownFields and clears only err.
   */
  public fun copy(
    ret: FuncReturnXdf7a3246720be995? = this.ret,
    err: FuncErrorX6fd51799fa8096ca? = this.err,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncResultX459b85b6466be864 = FuncResultX459b85b6466be864(ret, err, _molten_ctx, unknownFields)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ret = ret
    builder.err = err
    builder._molten_ctx = _molten_ctx
    // The unknown bytes are handed to the builder along with the three named fields.
    builder.a(unknownFields)
    return builder
  }

  /**
   * The output holds only the simple class name and the hash code, never field contents.
   */
  override fun toString(): String =
      FuncResultX459b85b6466be864::class.simpleName + "@" + hashCode()

  public class Builder : Message.a_2<FuncResultX459b85b6466be864, Builder>() {
    @JvmField
    public var ret: FuncReturnXdf7a3246720be995? = null

    @JvmField
    public var err: FuncErrorX6fd51799fa8096ca? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Fields left unset on the builder become null in the built message.
    override fun b(): FuncResultX459b85b6466be864 = FuncResultX459b85b6466be864(
      ret = ret,
      err = err,
      _molten_ctx = _molten_ctx,
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncResultX459b85b6466be864> = object :
        ProtoAdapter<FuncResultX459b85b6466be864>(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncResultX459b85b6466be864::class,
      "type.googleapis.com/welvira.proto_kmp.FuncResultX459b85b6466be864", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      override fun c(reader: n_2): FuncResultX459b85b6466be864 {
        var ret: FuncReturnXdf7a3246720be995? = null
        var err: FuncErrorX6fd51799fa8096ca? = null
        var _molten_ctx: ByteString? = null
        // start is read before the loop so that reader.d(start) can produce unknownFields once the
        // loop ends.
        val start = reader.c()
        while (true) {
          // Tag -1 ends the loop. Tags 1, 2 and 255 each overwrite their variable, so if a tag
          // appears twice the later value wins. Every other tag goes to reader.j.
          when (val tag = reader.e()) {
            -1 -> break
            1 -> ret = FuncReturnXdf7a3246720be995.ADAPTER.c(reader)
            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.c(reader)
            255 -> _molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        return FuncResultX459b85b6466be864(
          ret = ret,
          err = err,
          _molten_ctx = _molten_ctx,
          unknownFields = reader.d(start)
        )
      }

      // Writes field 1, then 2, then 255, and then the unknown bytes.
      override fun f(writer: r_2, value: FuncResultX459b85b6466be864) {
        FuncReturnXdf7a3246720be995.ADAPTER.l(writer, 1, value.ret)
        FuncErrorX6fd51799fa8096ca.ADAPTER.l(writer, 2, value.err)
        ProtoAdapter.I.l(writer, 255, value._molten_ctx)
        writer.a(value.unknownFields)
      }

      // Emits the same parts as f in exactly the reverse order, with the unknown bytes first and
      // field 1 last, so keep the two mirrored when fields change.
      override fun g(writer: v_2, value: FuncResultX459b85b6466be864) {
        writer.j(value.unknownFields)
        ProtoAdapter.I.m(writer, 255, value._molten_ctx)
        FuncErrorX6fd51799fa8096ca.ADAPTER.m(writer, 2, value.err)
        FuncReturnXdf7a3246720be995.ADAPTER.m(writer, 1, value.ret)
      }

      // Starts from the byte length of unknownFields and adds one term for each of tags 1, 2 and
      // 255, the same tags that f and g write.
      override fun n(value: FuncResultX459b85b6466be864): Int {
        var size = value.unknownFields.size
        size += FuncReturnXdf7a3246720be995.ADAPTER.o(1, value.ret)
        size += FuncErrorX6fd51799fa8096ca.ADAPTER.o(2, value.err)
        size += ProtoAdapter.I.o(255, value._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
