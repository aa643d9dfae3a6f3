/*
 * Defines an immutable message with an optional ret of type FuncReturnX7f6dcb3f0fed546f, an
 * optional err of type FuncErrorX6fd51799fa8096ca, an optional _molten_ctx byte string, and the
 * unknownFields bytes it carries. It can be built with the constructor, with copy, or with a
 * Builder that newBuilder prepares and b finalizes. Encoding and decoding go through the companion
 * ADAPTER for field numbers 1, 2 and 255. Because c, f, g and n each enumerate those fields, a
 * field change must touch all of them.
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
 * The constructor places no constraint between ret and err, so both can be present or absent
 * together.
 */
public class FuncResultXb4244cd6740a4f77(
  ret: FuncReturnX7f6dcb3f0fed546f? = null,
  err: FuncErrorX6fd51799fa8096ca? = null,
  _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultXb4244cd6740a4f77, FuncResultXb4244cd6740a4f77.Builder>(ADAPTER, unknownFields) {
  public val ret: FuncReturnX7f6dcb3f0fed546f? = ret

  public val err: FuncErrorX6fd51799fa8096ca? = err

  public val _molten_ctx: ByteString? = _molten_ctx

  /**
   * Defaults are the current values, so naming one argument, for example copy(_molten_ctx = null),
   * changes only that field.
   */
  public fun copy(
    ret: FuncReturnX7f6dcb3f0fed546f? = this.ret,
    err: FuncErrorX6fd51799fa8096ca? = this.err,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncResultXb4244cd6740a4f77 = FuncResultXb4244cd6740a4f77(ret, err, _molten_ctx, unknownFields)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ret = ret
    builder.err = err
    builder._molten_ctx = _molten_ctx
    // Unknown bytes are passed to the builder together with the named fields.
    builder.a(unknownFields)
    return builder
  }

  /**
   * Prints the simple class name and the hash code, leaving out all field contents.
   */
  override fun toString(): String =
      FuncResultXb4244cd6740a4f77::class.simpleName + "@" + hashCode()

  public class Builder : Message.a_2<FuncResultXb4244cd6740a4f77, Builder>() {
    @JvmField
    public var ret: FuncReturnX7f6dcb3f0fed546f? = null

    @JvmField
    public var err: FuncErrorX6fd51799fa8096ca? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Builder fields that were never set arrive in the message as null.
    override fun b(): FuncResultXb4244cd6740a4f77 = FuncResultXb4244cd6740a4f77(
      ret = ret,
      err = err,
      _molten_ctx = _molten_ctx,
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncResultXb4244cd6740a4f77> = object :
        ProtoAdapter<FuncResultXb4244cd6740a4f77>(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncResultXb4244cd6740a4f77::class, 
      "type.googleapis.com/welvira.proto_kmp.FuncResultXb4244cd6740a4f77", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      override fun c(reader: n_2): FuncResultXb4244cd6740a4f77 {
        var ret: FuncReturnX7f6dcb3f0fed546f? = null
        var err: FuncErrorX6fd51799fa8096ca? = null
        var _molten_ctx: ByteString? = null
        // Captured before reading any tags, then given to reader.d at the end to yield
        // unknownFields.
        val start = reader.c()
        while (true) {
          // -1 breaks out of the loop. A repeated tag 1, 2 or 255 keeps its last value. Unlisted
          // tags are sent to reader.j.
          when (val tag = reader.e()) {
            -1 -> break
            1 -> ret = FuncReturnX7f6dcb3f0fed546f.ADAPTER.c(reader)
            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.c(reader)
            255 -> _molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        return FuncResultXb4244cd6740a4f77(
          ret = ret,
          err = err,
          _molten_ctx = _molten_ctx,
          unknownFields = reader.d(start)
        )
      }

      // Fields are written in ascending order 1, 2, 255, followed by the unknown bytes.
      override fun f(writer: r_2, value: FuncResultXb4244cd6740a4f77) {
        FuncReturnX7f6dcb3f0fed546f.ADAPTER.l(writer, 1, value.ret)
        FuncErrorX6fd51799fa8096ca.ADAPTER.l(writer, 2, value.err)
        ProtoAdapter.I.l(writer, 255, value._molten_ctx)
        writer.a(value.unknownFields)
      }

      // Writes the same parts as f in reverse order, starting with the unknown bytes and ending
      // with field 1, so the two sequences must stay mirrored.
      override fun g(writer: v_2, value: FuncResultXb4244cd6740a4f77) {
        writer.j(value.unknownFields)
        ProtoAdapter.I.m(writer, 255, value._molten_ctx)
        FuncErrorX6fd51799fa8096ca.ADAPTER.m(writer, 2, value.err)
        FuncReturnX7f6dcb3f0fed546f.ADAPTER.m(writer, 1, value.ret)
      }

      // Begins with the byte size of unknownFields and adds a term for each of tags 1, 2 and 255,
      // matching what f and g write.
      override fun n(value: FuncResultXb4244cd6740a4f77): Int {
        var size = value.unknownFields.size
        size += FuncReturnX7f6dcb3f0fed546f.ADAPTER.o(1, value.ret)
        size += FuncErrorX6fd51799fa8096ca.ADAPTER.o(2, value.err)
        size += ProtoAdapter.I.o(255, value._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
