/*
 * Defines a proto2 message with three optional fields: ret as field 1, err as field 2 and
 * _molten_ctx as field 255, plus retained unknownFields. Instances are immutable, so changes go
 * through copy or through newBuilder, and Builder.b() then makes a fresh instance. The companion
 * ADAPTER holds the wire logic: c reads the fields back, f and g write them in opposite orders,
 * and n totals their sizes, so all four must list the same field numbers. No code requires exactly
 * one of ret and err to be set.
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
 * Every field defaults to null, so a result can exist with neither ret nor err, or with both;
 * callers have to check each one.
 */
public class FuncResultXb7d5cbdbfee7825b(
    public val ret: FuncReturnX1269280c1e17806e? = null,
    public val err: FuncErrorX6fd51799fa8096ca? = null,
    public val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultXb7d5cbdbfee7825b, FuncResultXb7d5cbdbfee7825b.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three fields into a fresh Builder and passes unknownFields to builder.a; later
     * edits to the Builder's vars leave this message unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ret = ret
        builder.err = err
        builder._molten_ctx = _molten_ctx
        builder.a(unknownFields)
        return builder
    }

    /**
     * Prints only the simple class name and hashCode(), so ret, err and _molten_ctx never show up
     * in the output.
     */
    override fun toString(): String {
        return "${FuncResultXb7d5cbdbfee7825b::class.simpleName}@${hashCode()}"
    }

    /**
     * Each parameter defaults to the current value, so copy(err = null) keeps ret, _molten_ctx and
     * unknownFields and clears only err.
     */
    public fun copy(
        ret: FuncReturnX1269280c1e17806e? = this.ret,
        err: FuncErrorX6fd51799fa8096ca? = this.err,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields,
    ): FuncResultXb7d5cbdbfee7825b = FuncResultXb7d5cbdbfee7825b(ret, err, _molten_ctx, unknownFields)

    public class Builder :
        Message.a_2<FuncResultXb7d5cbdbfee7825b, Builder>() {
        @JvmField
        public var ret: FuncReturnX1269280c1e17806e? = null

        @JvmField
        public var err: FuncErrorX6fd51799fa8096ca? = null

        @JvmField
        public var _molten_ctx: ByteString? = null

        override fun b(): FuncResultXb7d5cbdbfee7825b = FuncResultXb7d5cbdbfee7825b(
            ret = ret,
            err = err,
            _molten_ctx = _molten_ctx,
            unknownFields = c()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FuncResultXb7d5cbdbfee7825b> =
            object : ProtoAdapter<FuncResultXb7d5cbdbfee7825b>(
                FieldEncoding.LENGTH_DELIMITED, 
                FuncResultXb7d5cbdbfee7825b::class, 
                "type.googleapis.com/welvira.proto_kmp.FuncResultXb7d5cbdbfee7825b",
                Syntax.PROTO_2, 
                null, 
                "welvira.proto"
            ) {
                // Loops until reader.e() returns -1, and a repeated tag overwrites the earlier
                // value, so two field-1 entries leave the later ret. The token from reader.c()
                // goes back to reader.d to form unknownFields, and any tag other than 1, 2 or 255
                // is handed to reader.j.
                override fun c(reader: n_2): FuncResultXb7d5cbdbfee7825b {
                    var ret: FuncReturnX1269280c1e17806e? = null
                    var err: FuncErrorX6fd51799fa8096ca? = null
                    var _molten_ctx: ByteString? = null
                    val token = reader.c()
                    while (true) {
                        when (val tag = reader.e()) {
                            -1 -> break
                            // The nested decoder throws when its own field 1 is absent, so a
                            // result whose ret lacks a snapshot fails here rather than yielding a
                            // partial message.
                            1 -> ret = FuncReturnX1269280c1e17806e.ADAPTER.c(reader)
                            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.c(reader)
                            255 -> _molten_ctx = I.c(reader)
                            else -> reader.j(tag)
                        }
                    }
                    return FuncResultXb7d5cbdbfee7825b(
                        ret = ret,
                        err = err,
                        _molten_ctx = _molten_ctx,
                        unknownFields = reader.d(token)
                    )
                }

                // Writes field 1, then 2, then 255, then unknownFields; the null ret and err
                // values are passed to l as well.
                override fun f(writer: r_2, value: FuncResultXb7d5cbdbfee7825b) {
                    FuncReturnX1269280c1e17806e.ADAPTER.l(writer, 1, value.ret)
                    FuncErrorX6fd51799fa8096ca.ADAPTER.l(writer, 2, value.err)
                    I.l(writer, 255, value._molten_ctx)
                    writer.a(value.unknownFields)
                }

                // Mirrors f in reverse, with unknownFields first and then 255, 2 and 1; a new
                // field must go into both methods at opposite positions.
                override fun g(writer: v_2, value: FuncResultXb7d5cbdbfee7825b) {
                    writer.j(value.unknownFields)
                    I.m(writer, 255, value._molten_ctx)
                    FuncErrorX6fd51799fa8096ca.ADAPTER.m(writer, 2, value.err)
                    FuncReturnX1269280c1e17806e.ADAPTER.m(writer, 1, value.ret)
                }

                // Adds unknownFields.size to the o result for fields 1, 2 and 255; for example,
                // with 10 unknown bytes the total is 10 plus those three values.
                override fun n(value: FuncResultXb7d5cbdbfee7825b): Int = 
                    value.unknownFields.size.plus(FuncReturnX1269280c1e17806e.ADAPTER.o(1, value.ret))

                
                    .plus(FuncErrorX6fd51799fa8096ca.ADAPTER.o(2, value.err))

                    .plus(I.o(255, value._molten_ctx))
            }

        private const val serialVersionUID: Long = 0L
    }
}
