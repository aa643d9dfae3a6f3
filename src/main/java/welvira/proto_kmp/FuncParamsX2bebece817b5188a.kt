/*
 * Holds two required sub-messages, snapshot and index_path, plus an optional byte payload,
 * _molten_ctx, under tag 255, and converts them to and from tagged binary data. The companion
 * ADAPTER does the conversion: c reads tags until -1, f writes the fields in tag order, g writes
 * them in reverse, and n adds up their sizes. The Builder and the decode path share one rule: if
 * snapshot or index_path is missing, construction throws through ArgsHelper.throw_required, while
 * _molten_ctx may stay null. The unknownFields() bytes are carried through newBuilder, copy, both
 * writers and the size count.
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

public class FuncParamsX2bebece817b5188a(
  val snapshot: LiveQuerySnapshot,
  val index_path: LiveQueryIndexPath,
  val _molten_ctx: ByteString? = null,
  unknownFieldsBytes: ByteString = ByteString.EMPTY,
) : Message<FuncParamsX2bebece817b5188a, FuncParamsX2bebece817b5188a.Builder>(ADAPTER,
    unknownFieldsBytes) {
  /**
   * The constructor's _molten_ctx goes into the Builder's molten_ctx, so a rename must touch both
   * spellings; unknownFields() is handed to builder.a.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.snapshot = snapshot
    builder.index_path = index_path
    builder.molten_ctx = _molten_ctx
    builder.a(unknownFields())
    return builder
  }

  /**
   * Only the simple class name and hashCode() go into the string, so no field contents appear in
   * it.
   */
  override fun toString(): String = "${FuncParamsX2bebece817b5188a::class.simpleName}@${hashCode()}"

  /**
   * Each argument defaults to the current value, so copy(index_path = p) replaces only index_path
   * and keeps snapshot, _molten_ctx and the unknown-field bytes.
   */
  public fun copy(
    snapshot: LiveQuerySnapshot = this.snapshot,
    index_path: LiveQueryIndexPath = this.index_path,
    _molten_ctx: ByteString? = this._molten_ctx,
    unknownFieldsBytes: ByteString = this.unknownFields(),
  ): FuncParamsX2bebece817b5188a = FuncParamsX2bebece817b5188a(snapshot, index_path, _molten_ctx,
      unknownFieldsBytes)

  /**
   * All fields start null, so they can be set in any order; the required checks wait until b().
   */
  public class Builder : Message.a_2<FuncParamsX2bebece817b5188a, Builder>() {
    @JvmField
    public var snapshot: LiveQuerySnapshot? = null

    @JvmField
    public var index_path: LiveQueryIndexPath? = null

    @JvmField
    public var molten_ctx: ByteString? = null

    // If snapshot or index_path is still null, this throws through ArgsHelper.throw_required; a
    // null molten_ctx is accepted.
    override fun b(): FuncParamsX2bebece817b5188a = FuncParamsX2bebece817b5188a(
      snapshot = snapshot ?: throw ArgsHelper.throw_required(snapshot, "snapshot"),
      index_path = index_path ?: throw ArgsHelper.throw_required(index_path, "index_path"),
      _molten_ctx = molten_ctx,
      unknownFieldsBytes = c()
      )
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FuncParamsX2bebece817b5188a> = object :
        ProtoAdapter<FuncParamsX2bebece817b5188a>(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX2bebece817b5188a::class,
      "type.googleapis.com/welvira.proto_kmp.FuncParamsX2bebece817b5188a",
      Syntax.PROTO_2, 
      null, "welvira.proto"
    ) {
      // Example: input with only tag 2 leaves snapshot null, so the return below throws. If tag 1
      // appears twice, the later value overwrites the earlier one.
      override fun c(reader: n_2): FuncParamsX2bebece817b5188a {
        val token = reader.c()
        var snapshot: LiveQuerySnapshot? = null
        var index_path: LiveQueryIndexPath? = null
        var molten_ctx: ByteString? = null
        while (true) {
          val tag = reader.e()
          when (tag) {
            -1 -> break
            1 -> snapshot = LiveQuerySnapshot.ADAPTER.c(reader)
            2 -> index_path = LiveQueryIndexPath.ADAPTER.c(reader)
            255 -> molten_ctx = ProtoAdapter.I.c(reader)
            else -> reader.j(tag)
          }
        }
        val unknownFieldsBytes = reader.d(token)
        return FuncParamsX2bebece817b5188a(
          snapshot = snapshot ?: throw ArgsHelper.throw_required(snapshot, "snapshot"),
          index_path = index_path ?: throw ArgsHelper.throw_required(index_path, "index_path"),
          _molten_ctx = molten_ctx,
          unknownFieldsBytes = unknownFieldsBytes
          )
      }

      // Writes tags 1, 2 and 255 in ascending order, then the unknownFields() bytes.
      override fun f(writer: r_2, `value`: FuncParamsX2bebece817b5188a) {
        LiveQuerySnapshot.ADAPTER.l(writer, 1, `value`.snapshot)
        LiveQueryIndexPath.ADAPTER.l(writer, 2, `value`.index_path)
        ProtoAdapter.I.l(writer, 255, `value`._molten_ctx)
        writer.a(`value`.unknownFields())
      }

      // Same calls as f in reverse order: unknown-field bytes first, then 255, 2, 1. When adding a
      // field, keep f, g and n in step.
      override fun g(writer: v_2, `value`: FuncParamsX2bebece817b5188a) {
        writer.j(`value`.unknownFields())
        ProtoAdapter.I.m(writer, 255, `value`._molten_ctx)
        LiveQueryIndexPath.ADAPTER.m(writer, 2, `value`.index_path)
        LiveQuerySnapshot.ADAPTER.m(writer, 1, `value`.snapshot)
      }

      // Sum of the unknownFields() byte count and the o() result for each of the three tags
      // written by f and g.
      override fun n(`value`: FuncParamsX2bebece817b5188a): Int {
        var size = `value`.unknownFields().size
        size += LiveQuerySnapshot.ADAPTER.o(1, `value`.snapshot)
        size += LiveQueryIndexPath.ADAPTER.o(2, `value`.index_path)
        size += ProtoAdapter.I.o(255, `value`._molten_ctx)
        return size
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
