/*
 * Wraps one required LiveQuerySnapshot under tag 1 and an optional byte payload under tag 255,
 * with encoding and decoding done by the companion ADAPTER. Decoding loops over tags until -1 and
 * collects the two fields. Other tags go to reader.j. The message is built only once snapshot is
 * known. Build and decode both throw through ArgsHelper.throw_required when snapshot is absent.
 * The unknownFields() bytes follow the message through newBuilder, copy, f, g and n.
 */
package welvira.proto_kmp

import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.n_2
import com.fenmero.wire.r_2
import com.fenmero.wire.v_2
import app.util5.ArgsHelper
import okio.ByteString

public class FuncParamsX8be6996bf5953deb(
  val snapshot: LiveQuerySnapshot,
  val _molten_ctx: ByteString? = null,
  unknownFieldsBytes: ByteString = ByteString.EMPTY,
) : Message<FuncParamsX8be6996bf5953deb, FuncParamsX8be6996bf5953deb.Builder>(ADAPTER,
    unknownFieldsBytes) {
  /**
   * Puts _molten_ctx into the Builder field spelled molten_ctx and passes unknownFields() to
   * builder.a.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.snapshot = snapshot
    builder.molten_ctx = _molten_ctx
    builder.a(unknownFields())
    return builder
  }

  /**
   * The string holds only the class name and hashCode(), never the snapshot contents.
   */
  override fun toString(): String = "${FuncParamsX8be6996bf5953deb::class.simpleName}@${hashCode()}"

  /**
   * Omitted arguments keep the current values, including the unknown-field bytes.
   */
  public fun copy(
    snapshot: LiveQuerySnapshot = this.snapshot,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFieldsBytes: ByteString = this.unknownFields(),
  ): FuncParamsX8be6996bf5953deb = FuncParamsX8be6996bf5953deb(snapshot, _molten_ctx, unknownFieldsBytes)

  public class Builder : Message.a_2<FuncParamsX8be6996bf5953deb, Builder>() {
    @JvmField
    public var snapshot: LiveQuerySnapshot? = null

    @JvmField
    public var molten_ctx: ByteString? = null

    // Unset snapshot throws here; molten_ctx may remain null.
    override fun b(): FuncParamsX8be6996bf5953deb = FuncParamsX8be6996bf5953deb(
      snapshot = snapshot ?: throw ArgsHelper.throw_required(snapshot, "snapshot"),
      _molten_ctx = molten_ctx,
      unknownFieldsBytes = c()
      )
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FuncParamsX8be6996bf5953deb> = object :
        ProtoAdapter<FuncParamsX8be6996bf5953deb>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX8be6996bf5953deb::class,
      "type.googleapis.com/welvira.proto_kmp.FuncParamsX8be6996bf5953deb",
      Syntax.PROTO_2, 
      null, "welvira.proto"
    ) {
      // Example: tags 255 then 1 set both fields, and order does not matter. Input without tag 1
      // reaches the return with snapshot null and throws. A repeated tag keeps its last value.
      override fun c(reader: n_2): FuncParamsX8be6996bf5953deb {
        val token = reader.c()
        var snapshot: LiveQuerySnapshot? = null
        var molten_ctx: ByteString? = null
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> snapshot = LiveQuerySnapshot.ADAPTER.c(reader)
            255 -> molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFieldsBytes = reader.d(token)
        return FuncParamsX8be6996bf5953deb(
          snapshot = snapshot ?: throw ArgsHelper.throw_required(snapshot, "snapshot"),
          _molten_ctx = molten_ctx,
          unknownFieldsBytes = unknownFieldsBytes
          )
      }

      // Writes tag 1, then 255, then the unknownFields() bytes.
      override fun f(writer: r_2, `value`: FuncParamsX8be6996bf5953deb) {
        LiveQuerySnapshot.ADAPTER.l(writer, 1, `value`.snapshot)
        ProtoAdapter.I.l(writer, 255, `value`._molten_ctx)
        writer.a(`value`.unknownFields())
      }

      // Reverse of f's order: unknown bytes, then 255, then 1. Adding a field means changing f, g
      // and n together.
      override fun g(writer: v_2, `value`: FuncParamsX8be6996bf5953deb) {
        writer.j(`value`.unknownFields())
        ProtoAdapter.I.m(writer, 255, `value`._molten_ctx)
        LiveQuerySnapshot.ADAPTER.m(writer, 1, `value`.snapshot)
      }

      // Counts the unknownFields() bytes plus o() for tags 1 and 255, matching what f and g write.
      override fun n(`value`: FuncParamsX8be6996bf5953deb): Int {
        var size = `value`.unknownFields().size
        size += LiveQuerySnapshot.ADAPTER.o(1, `value`.snapshot)
        size += ProtoAdapter.I.o(255, `value`._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
