/*
 * Defines a proto2 message carrying two required LiveQuerySnapshot values under tags 1 and 2 and
 * an optional byte string under tag 255, together with its builder and ProtoAdapter. Decoding in c
 * reads tags until -1, passes unmatched tags to reader.j, and refuses to build the message when
 * either snapshot is absent. The builder's b enforces the same rule. The two writing methods f and
 * g emit the same fields in opposite orders, and n totals the sizes of those fields, so a field
 * added to one of the three has to be added to all of them.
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

/**
 * Both snapshot parameters are non-null, so an instance can only exist with both set; built
 * directly, _molten_ctx defaults to null and unknownFields to an empty ByteString.
 */
class FuncParamsX029d806014a2fc63(
    val snapshot_from: LiveQuerySnapshot,
    val snapshot_to: LiveQuerySnapshot,
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FuncParamsX029d806014a2fc63, FuncParamsX029d806014a2fc63.Builder>(ADAPTER, unknownFields)
{
    /**
     * Copies each field into a fresh Builder and passes unknownFields along as well, so the
     * builder starts from this message's current values.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotFrom = snapshot_from
        builder.snapshotTo = snapshot_to
        builder.moltenCtx = _molten_ctx
        builder.a(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(snapshot_to = x) replaces only
     * snapshot_to and keeps the other snapshot, _molten_ctx and the unknown fields.
     */
    fun copy(
        snapshot_from: LiveQuerySnapshot = this.snapshot_from,
        snapshot_to: LiveQuerySnapshot = this.snapshot_to,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields
    ): FuncParamsX029d806014a2fc63 = FuncParamsX029d806014a2fc63(snapshot_from, snapshot_to, _molten_ctx, unknownFields)

    /**
     * Every field starts null and nothing is checked until b runs.
     */
    class Builder : Message.a_2<FuncParamsX029d806014a2fc63, Builder>() {
        @JvmField
        var snapshotFrom: LiveQuerySnapshot? = null

        @JvmField
        var snapshotTo: LiveQuerySnapshot? = null

        @JvmField
        var moltenCtx: ByteString? = null

        // Throws the result of ArgsHelper.missingRequiredFields when snapshotFrom or snapshotTo is
        // still null; snapshotFrom is checked first, so with both unset the error names
        // snapshot_from, while moltenCtx may stay null.
        override fun b(): FuncParamsX029d806014a2fc63 = FuncParamsX029d806014a2fc63(
            snapshot_from = snapshotFrom ?: throw ArgsHelper.missingRequiredFields(snapshotFrom,
                    "snapshot_from"),
            snapshot_to = snapshotTo ?: throw ArgsHelper.missingRequiredFields(snapshotTo,
                    "snapshot_to"),
            _molten_ctx = moltenCtx,
            unknownFields = c()
        )
    }
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FuncParamsX029d806014a2fc63> =
        object :
        ProtoAdapter<FuncParamsX029d806014a2fc63>(FieldEncoding.LENGTH_DELIMITED,
                FuncParamsX029d806014a2fc63::class,
                "type.googleapis.com/welvira.proto_kmp.FuncParamsX029d806014a2fc63", Syntax.PROTO_2,
                null,
                "welvira.proto") {
            // Each snapshot var starts null and is reassigned on every matching tag, so if tag 1
            // appears twice the later snapshot wins; a stream that never holds tag 1 or tag 2 ends
            // in the missing-field throw below.
            override fun c(reader: n_2): FuncParamsX029d806014a2fc63 {
                var snapshotFrom: LiveQuerySnapshot? = null
                var snapshotTo: LiveQuerySnapshot? = null
                var moltenCtx: ByteString? = null
                val token = reader.c()
                while (true) {
                    // Tag -1 ends the loop; any tag other than 1, 2 or 255 goes to reader.j with
                    // its number.
                    when (val tag = reader.e()) {
                        -1 -> break
                        1 -> snapshotFrom = LiveQuerySnapshot.ADAPTER.c(reader)
                        2 -> snapshotTo = LiveQuerySnapshot.ADAPTER.c(reader)
                        255 -> moltenCtx = ProtoAdapter.I.c(reader)
                        else -> reader.j(tag)
                    }
                }
                // Unknown fields are collected before the required fields are checked
                val unknownFields = reader.d(token)
                return FuncParamsX029d806014a2fc63(
                    snapshot_from = snapshotFrom ?: throw ArgsHelper.missingRequiredFields(snapshotFrom,
                            "snapshot_from"),
                    snapshot_to = snapshotTo ?: throw ArgsHelper.missingRequiredFields(snapshotTo,
                            "snapshot_to"),
                    _molten_ctx = moltenCtx,
                    unknownFields = unknownFields
                )
            }

            override fun f(writer: r_2, value: FuncParamsX029d806014a2fc63) {
                // Fields go out in ascending tag order 1, 2, 255, with the unknown fields appended
                // after them.
                LiveQuerySnapshot.ADAPTER.l(writer, 1, value.snapshot_from)
                LiveQuerySnapshot.ADAPTER.l(writer, 2, value.snapshot_to)
                ProtoAdapter.I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields)
            }

            override fun g(writer: v_2, value: FuncParamsX029d806014a2fc63) {
                // Exact reverse of f, with unknown fields first and then tags 255, 2 and 1, so any
                // change to the field order in f must be mirrored here.
                writer.j(value.unknownFields)
                ProtoAdapter.I.m(writer, 255, value._molten_ctx)
                LiveQuerySnapshot.ADAPTER.m(writer, 2,
                        value.snapshot_to)
                LiveQuerySnapshot.ADAPTER.m(writer, 1,
                        value.snapshot_from)
            }

            override fun n(value: FuncParamsX029d806014a2fc63): Int {
                // Starts from the byte count of unknownFields, e.g. 4 for a four-byte ByteString,
                // then adds each field's size for the same tags that f and g write.
                var size = value.unknownFields.size
                size += LiveQuerySnapshot.ADAPTER.o(1, value.snapshot_from)
                size += LiveQuerySnapshot.ADAPTER.o(2, value.snapshot_to)
                size += ProtoAdapter.I.o(255, value._molten_ctx)
                return size
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Prints only the simple class name and hash code, so field contents never appear in the
     * output.
     */
    override fun toString(): String = this::class.simpleName + "@" + hashCode()
}
