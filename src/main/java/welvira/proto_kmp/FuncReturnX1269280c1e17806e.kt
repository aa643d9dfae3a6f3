/*
 * Defines a proto2 message whose field 1, ret, holds a LiveQuerySnapshot and is required,
 * alongside an optional _molten_ctx at field 255 and retained unknownFields. Both ways of building
 * one from loose parts, Builder.b() and the ADAPTER's decoder c, throw RequiredFields.missing when
 * ret is absent, and the constructor takes a non-null ret. As a result, every instance has a
 * snapshot. The ADAPTER's f and g write the two fields in opposite orders, and n adds their o
 * results to unknownFields.size.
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
import protocheck.RequiredFields

/**
 * ret has no default and is non-null, so direct construction needs a snapshot; only _molten_ctx
 * and unknownFields may be left out.
 */
public class FuncReturnX1269280c1e17806e(
    public val ret: LiveQuerySnapshot,
    public val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnX1269280c1e17806e, FuncReturnX1269280c1e17806e.Builder>(ADAPTER,
    unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ret = ret
        builder._molten_ctx = _molten_ctx
        builder.a(unknownFields)
        return builder
    }

    override fun toString(): String {
        return "${FuncReturnX1269280c1e17806e::class.simpleName}@${hashCode()}"
    }

    /**
     * ret stays non-null here, so copy cannot clear it, while copy(_molten_ctx = null) drops only
     * the context bytes.
     */
    public fun copy(
        ret: LiveQuerySnapshot = this.ret,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields,
    ): FuncReturnX1269280c1e17806e = FuncReturnX1269280c1e17806e(ret, _molten_ctx, unknownFields)

    /**
     * Builder.ret is nullable so that a builder can start empty, and the presence check waits
     * until b().
     */
    public class Builder :
        Message.a_2<FuncReturnX1269280c1e17806e, Builder>() {
        @JvmField
        public var ret: LiveQuerySnapshot? = null

        @JvmField
        public var _molten_ctx: ByteString? = null

        // If ret is still null, this throws instead of returning, so Builder().b() fails even when
        // _molten_ctx has been set.
        override fun b(): FuncReturnX1269280c1e17806e = FuncReturnX1269280c1e17806e(
            ret = ret ?: throw RequiredFields.missing(ret, "ret"),
            _molten_ctx = _molten_ctx,
            unknownFields = c()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FuncReturnX1269280c1e17806e> =
            object : ProtoAdapter<FuncReturnX1269280c1e17806e>(
                FieldEncoding.LENGTH_DELIMITED, 
                FuncReturnX1269280c1e17806e::class, 
                "type.googleapis.com/welvira.proto_kmp.FuncReturnX1269280c1e17806e",
                Syntax.PROTO_2, 
                null, 
                "welvira.proto"
            ) {
                // Input may lack field 1: ret then stays null through the loop, and the check at
                // construction throws. Tags other than 1 and 255 go to reader.j, and the
                // reader.c() token is later passed to reader.d.
                override fun c(reader: n_2): FuncReturnX1269280c1e17806e {
                    var ret: LiveQuerySnapshot? = null
                    var _molten_ctx: ByteString? = null
                    val token = reader.c()
                    while (true) {
                        when (val tag = reader.e()) {
                            -1 -> break
                            1 -> ret = LiveQuerySnapshot.ADAPTER.c(reader)
                            255 -> _molten_ctx = I.c(reader)
                            else -> reader.j(tag)
                        }
                    }
                    return FuncReturnX1269280c1e17806e(
                        ret = ret ?: throw RequiredFields.missing(ret, "ret"),
                        _molten_ctx = _molten_ctx,
                        unknownFields = reader.d(token)
                    )
                }

                // value.ret is never null, so field 1 always reaches l; only field 255 may be
                // null.
                override fun f(writer: r_2, value: FuncReturnX1269280c1e17806e) {
                    LiveQuerySnapshot.ADAPTER.l(writer, 1, value.ret)
                    I.l(writer, 255, value._molten_ctx)
                    writer.a(value.unknownFields)
                }

                // Writes in the opposite order to f: unknownFields, then field 255, then field 1.
                override fun g(writer: v_2, value: FuncReturnX1269280c1e17806e) {
                    writer.j(value.unknownFields)
                    I.m(writer, 255, value._molten_ctx)
                    LiveQuerySnapshot.ADAPTER.m(writer, 1, value.ret)
                }

                // Sums unknownFields.size with the o results for fields 1 and 255; for example, 0
                // unknown bytes leave just those two values.
                override fun n(value: FuncReturnX1269280c1e17806e): Int = 
                    value.unknownFields.size.plus(LiveQuerySnapshot.ADAPTER.o(1, value.ret))

                
                    .plus(I.o(255, value._molten_ctx))
            }

        private const val serialVersionUID: Long = 0L
    }
}
