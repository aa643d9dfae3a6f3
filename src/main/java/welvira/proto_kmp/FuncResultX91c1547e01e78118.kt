/*
 * Defines an immutable message with an optional ret of type FuncReturnX3378b0362c79f1ae, an
 * optional err of type FuncErrorX6fd51799fa8096ca, optional _molten_ctx bytes, and the
 * unknownFields it carries. Instances come from the constructor, from copy, or from a Builder that
 * newBuilder seeds and b completes. The companion ADAPTER is the codec for field numbers 1, 2 and
 * 255. Its decode method c, its writers f and g, and its sizer n each name those fields, so all
 * four change together.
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
 * ret and err are independent: either, both or neither may be non-null.
 */
public class FuncResultX91c1547e01e78118(
  ret: FuncReturnX3378b0362c79f1ae? = null,
  err: FuncErrorX6fd51799fa8096ca? = null,
  _molten_ctx: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultX91c1547e01e78118, FuncResultX91c1547e01e78118.Builder>(ADAPTER, unknownFields) {
  public val ret: FuncReturnX3378b0362c79f1ae? = ret

  public val err: FuncErrorX6fd51799fa8096ca? = err

  public val _molten_ctx: ByteString? = _molten_ctx

  /**
   * Omitted arguments keep this instance's values. For example, copy(ret = null) leaves err,
   * _molten_ctx and unknownFields as they were.
   */
  public fun copy(
    ret: FuncReturnX3378b0362c79f1ae? = this.ret,
    err: FuncErrorX6fd51799fa8096ca? = this.err,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFields: ByteString = this.unknownFields,
  ): FuncResultX91c1547e01e78118 = FuncResultX91c1547e01e78118(ret, err, _molten_ctx, unknownFields)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ret = ret
    builder.err = err
    builder._molten_ctx = _molten_ctx
    // The builder also receives the unknown bytes, not just ret, err and _molten_ctx.
    builder.a(unknownFields)
    return builder
  }

  /**
   * Shows the simple class name and the hash code only, with no field values.
   */
  override fun toString(): String =
      FuncResultX91c1547e01e78118::class.simpleName + "@" + hashCode()

  public class Builder : Message.a_2<FuncResultX91c1547e01e78118, Builder>() {
    @JvmField
    public var ret: FuncReturnX3378b0362c79f1ae? = null

    @JvmField
    public var err: FuncErrorX6fd51799fa8096ca? = null

    @JvmField
    public var _molten_ctx: ByteString? = null

    // Any builder field that was never assigned is passed on as null.
    override fun b(): FuncResultX91c1547e01e78118 = FuncResultX91c1547e01e78118(
      ret = ret,
      err = err,
      _molten_ctx = _molten_ctx,
      unknownFields = c()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FuncResultX91c1547e01e78118> = object :
        ProtoAdapter<FuncResultX91c1547e01e78118>(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncResultX91c1547e01e78118::class, 
      "type.googleapis.com/welvira.proto_kmp.FuncResultX91c1547e01e78118", 
      Syntax.PROTO_2, 
      null, 
      "welvira.proto"
    ) {
      override fun c(reader: n_2): FuncResultX91c1547e01e78118 {
        var ret: FuncReturnX3378b0362c79f1ae? = null
        var err: FuncErrorX6fd51799fa8096ca? = null
        var _molten_ctx: ByteString? = null
        // The position taken here is passed to reader.d after the loop to produce unknownFields.
        val start = reader.c()
        while (true) {
          // The loop stops on -1. For tags 1, 2 and 255 a later occurrence replaces an earlier
          // one. Any other tag is passed to reader.j.
          when (val tag = reader.e()) {
            -1 -> break
            1 -> ret = FuncReturnX3378b0362c79f1ae.ADAPTER.c(reader)
            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.c(reader)
            255 -> _molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        return FuncResultX91c1547e01e78118(
          ret = ret,
          err = err,
          _molten_ctx = _molten_ctx,
          unknownFields = reader.d(start)
        )
      }

      // Output order is field 1, field 2, field 255, and then the unknown bytes.
      override fun f(writer: r_2, value: FuncResultX91c1547e01e78118) {
        FuncReturnX3378b0362c79f1ae.ADAPTER.l(writer, 1, value.ret)
        FuncErrorX6fd51799fa8096ca.ADAPTER.l(writer, 2, value.err)
        ProtoAdapter.I.l(writer, 255, value._molten_ctx)
        writer.a(value.unknownFields)
      }

      // Mirrors f step for step in reverse: unknown bytes, then 255, then 2, then 1. Any new field
      // must be added at the matching mirrored position.
      override fun g(writer: v_2, value: FuncResultX91c1547e01e78118) {
        writer.j(value.unknownFields)
        ProtoAdapter.I.m(writer, 255, value._molten_ctx)
        FuncErrorX6fd51799fa8096ca.ADAPTER.m(writer, 2, value.err)
        FuncReturnX3378b0362c79f1ae.ADAPTER.m(writer, 1, value.ret)
      }

      // The size is the length of unknownFields plus one term per tag (1, 2 and 255), covering the
      // same parts that f and g emit.
      override fun n(value: FuncResultX91c1547e01e78118): Int {
        var size = value.unknownFields.size
        size += FuncReturnX3378b0362c79f1ae.ADAPTER.o(1, value.ret)
        size += FuncErrorX6fd51799fa8096ca.ADAPTER.o(2, value.err)
        size += ProtoAdapter.I.o(255, value._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
