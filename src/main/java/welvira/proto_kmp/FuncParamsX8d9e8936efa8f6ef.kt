/*
 * Carries one required Long, pointer, under tag 1 and an optional byte payload, _molten_ctx, under
 * tag 255. The companion ADAPTER reads tags until -1 and writes the fields forward in f and
 * backward in g, and n gives the size. Build and decode both reject a missing pointer through
 * ArgsHelper.throw_required. A pointer of 0 is an ordinary value, not a missing one.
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

public class FuncParamsX8d9e8936efa8f6ef(
  val pointer: Long,
  val _molten_ctx: ByteString? = null,
  unknownFieldsBytes: ByteString = ByteString.EMPTY,
) : Message<FuncParamsX8d9e8936efa8f6ef, FuncParamsX8d9e8936efa8f6ef.Builder>(ADAPTER,
    unknownFieldsBytes) {
  /**
   * pointer is copied as a value, and _molten_ctx lands in molten_ctx; unknownFields() goes to
   * builder.a.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.pointer = pointer
    builder.molten_ctx = _molten_ctx
    builder.a(unknownFields())
    return builder
  }

  override fun toString(): String = "${FuncParamsX8d9e8936efa8f6ef::class.simpleName}@${hashCode()}"

  /**
   * With no arguments, copy returns a new instance holding the same pointer, payload and unknown
   * bytes.
   */
  public fun copy(
    pointer: Long = this.pointer,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFieldsBytes: ByteString = this.unknownFields(),
  ): FuncParamsX8d9e8936efa8f6ef = FuncParamsX8d9e8936efa8f6ef(pointer, _molten_ctx, unknownFieldsBytes)

  public class Builder : Message.a_2<FuncParamsX8d9e8936efa8f6ef, Builder>() {
    // Nullable so that "not set" can be told apart from 0L.
    @JvmField
    public var pointer: Long? = null

    @JvmField
    public var molten_ctx: ByteString? = null

    // pointer = 0L builds fine; only null throws through ArgsHelper.throw_required.
    override fun b(): FuncParamsX8d9e8936efa8f6ef = FuncParamsX8d9e8936efa8f6ef(
      pointer = pointer ?: throw ArgsHelper.throw_required(pointer, "pointer"),
      _molten_ctx = molten_ctx,
      unknownFieldsBytes = c()
      )
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FuncParamsX8d9e8936efa8f6ef> = object :
        ProtoAdapter<FuncParamsX8d9e8936efa8f6ef>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX8d9e8936efa8f6ef::class,
      "type.googleapis.com/welvira.proto_kmp.FuncParamsX8d9e8936efa8f6ef",
      Syntax.PROTO_2, 
      null, "welvira.proto"
    ) {
      // Example: input holding tag 1 with 42 and no tag 255 yields pointer 42 and a null
      // _molten_ctx. Without tag 1, the return throws.
      override fun c(reader: n_2): FuncParamsX8d9e8936efa8f6ef {
        val token = reader.c()
        var pointer: Long? = null
        var molten_ctx: ByteString? = null
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> pointer = ProtoAdapter.u.c(reader)
            255 -> molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFieldsBytes = reader.d(token)
        return FuncParamsX8d9e8936efa8f6ef(
          pointer = pointer ?: throw ArgsHelper.throw_required(pointer, "pointer"),
          _molten_ctx = molten_ctx,
          unknownFieldsBytes = unknownFieldsBytes
          )
      }

      // Tag 1 first, then 255, then the unknownFields() bytes.
      override fun f(writer: r_2, `value`: FuncParamsX8d9e8936efa8f6ef) {
        ProtoAdapter.u.l(writer, 1, `value`.pointer)
        ProtoAdapter.I.l(writer, 255, `value`._molten_ctx)
        writer.a(`value`.unknownFields())
      }

      // Reversed relative to f; keep the two in step with n when fields change.
      override fun g(writer: v_2, `value`: FuncParamsX8d9e8936efa8f6ef) {
        writer.j(`value`.unknownFields())
        ProtoAdapter.I.m(writer, 255, `value`._molten_ctx)
        ProtoAdapter.u.m(writer, 1, `value`.pointer)
      }

      // Size is the unknownFields() byte count plus o() for tags 1 and 255.
      override fun n(`value`: FuncParamsX8d9e8936efa8f6ef): Int {
        var size = `value`.unknownFields().size
        size += ProtoAdapter.u.o(1, `value`.pointer)
        size += ProtoAdapter.I.o(255, `value`._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
