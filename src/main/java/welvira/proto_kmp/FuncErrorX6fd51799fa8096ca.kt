/*
 * Defines a proto2 message that holds a required LiveQueryError in field 1, an optional byte
 * string in field 255, and any unknown fields it was read with. Instances come from the
 * constructor, from copy, or from Builder, and newBuilder puts all three values back into a
 * Builder. The companion ADAPTER decodes by reading tags until the reader gives -1, then requires
 * err the same way Builder does. It encodes through two writer methods and reports a size that
 * must agree with the fields they write.
 */
package welvira.proto_kmp

import app.util5.ArgsHelper
import com.fenmero.wire.FieldEncoding
import com.fenmero.wire.Message
import com.fenmero.wire.ProtoAdapter
import com.fenmero.wire.Syntax
import com.fenmero.wire.n_2
import com.fenmero.wire.r_2
import com.fenmero.wire.v_2
import okio.ByteString

/**
 * err has no default and can never be null, while _molten_ctx stays null when absent and
 * unknownFields defaults to empty.
 */
class FuncErrorX6fd51799fa8096ca(
    val err: LiveQueryError,
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncErrorX6fd51799fa8096ca, FuncErrorX6fd51799fa8096ca.Builder>(ADAPTER, unknownFields) {
    /**
     * Only the arguments passed are replaced, so by default the copy keeps this message's unknown
     * fields.
     */
    fun copy(
        err: LiveQueryError = this.err,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields(),
    ): FuncErrorX6fd51799fa8096ca = FuncErrorX6fd51799fa8096ca(err, _molten_ctx, unknownFields)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.err = err
        builder.moltenCtx = _molten_ctx
        builder.a(unknownFields())
        return builder
    }

    /**
     * Built only from the simple class name and hashCode, so field values never show up in logs.
     */
    override fun toString(): String = "${FuncErrorX6fd51799fa8096ca::class.simpleName}@${hashCode()}"

    class Builder : Message.a_2<FuncErrorX6fd51799fa8096ca, FuncErrorX6fd51799fa8096ca.Builder>() {
        @JvmField
        var err: LiveQueryError? = null
        @JvmField
        var moltenCtx: ByteString? = null

        override fun b(): FuncErrorX6fd51799fa8096ca {
            // A Builder whose err was never set fails here with an illegal-state error, while a
            // null moltenCtx is allowed through.
            val d = err ?: throw ArgsHelper.illegalState(err, "err")
            return FuncErrorX6fd51799fa8096ca(err = d, _molten_ctx = this.moltenCtx, unknownFields = c())
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FuncErrorX6fd51799fa8096ca> = object : ProtoAdapter<FuncErrorX6fd51799fa8096ca>(
            FieldEncoding.LENGTH_DELIMITED,
            FuncErrorX6fd51799fa8096ca::class,
            "type.googleapis.com/welvira.proto_kmp.FuncErrorX6fd51799fa8096ca",
            Syntax.PROTO_2,
            null,
            "welvira.proto"
        ) {
            override fun c(reader: n_2): FuncErrorX6fd51799fa8096ca {
                var err: LiveQueryError? = null
                var moltenCtx: ByteString? = null
                val ticket = reader.c()
                while(true) {
                    val tag = reader.e()
                    if (tag == -1) {
                            break
                    }
                    // If a tag appears twice, the later value wins because each match just
                    // reassigns the local variable.
                    when (tag) {
                        1 -> err = LiveQueryError.ADAPTER.c(reader)
                        255 -> moltenCtx = I.c(reader)
                        else -> reader.j(tag)
                    }
                }
                val unknownFields = reader.d(ticket)
                // A stream with no field 1 fails here, even when field 255 was read.
                return FuncErrorX6fd51799fa8096ca(
                    err = err ?: throw ArgsHelper.illegalState(err, "err"),
                    _molten_ctx = moltenCtx,
                    unknownFields = unknownFields
                )
            }

            override fun f(writer: r_2, value: FuncErrorX6fd51799fa8096ca) {
                LiveQueryError.ADAPTER.l(writer, 1, value.err)
                I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields())
            }

            // Writes the same fields as f but in reverse order: unknown fields first, then 255,
            // then 1.
            override fun g(writer: v_2, value: FuncErrorX6fd51799fa8096ca) {
                writer.j(value.unknownFields())
                I.m(writer, 255, value._molten_ctx)
                LiveQueryError.ADAPTER.m(writer, 1, value.err)
            }

            // For example, a 3-byte err entry plus a 4-byte field 255 entry and 2 bytes of unknown
            // fields gives 9.
            override fun n(value: FuncErrorX6fd51799fa8096ca): Int {
                val encodedSize0 = LiveQueryError.ADAPTER.o(1, value.err)
                val encodedSize1 = I.o(255, value._molten_ctx)
                return value.unknownFields().size + encodedSize0 + encodedSize1
            }
        }
    }
}
