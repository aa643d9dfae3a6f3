/*
 * Defines a proto2 result message that carries an optional ret of type FuncReturnXb05c0e03c1bfe022
 * at field 1, an optional err at field 2 and _molten_ctx bytes at field 255, keeping unknownFields
 * alongside. Changes go through copy or through a Builder taken from newBuilder and finished with
 * b(). The companion ADAPTER reads with c, writes through f and g in opposite field orders, and
 * sizes with n. Because these four methods repeat the same field numbers, a new field has to be
 * added in each of them.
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
 * All fields are nullable with null defaults, so the type does not enforce that ret and err are
 * exclusive, and an instance with both null is valid.
 */
public class FuncResultXe00992b71e45afcc(
    public val ret: FuncReturnXb05c0e03c1bfe022? = null,
    public val err: FuncErrorX6fd51799fa8096ca? = null,
    public val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncResultXe00992b71e45afcc, FuncResultXe00992b71e45afcc.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves ret, err and _molten_ctx into a new Builder and gives unknownFields to builder.a; the
     * Builder holds its own vars, so this instance stays as it is.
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
     * Shows the class name and hashCode() only, leaving every field value out of the string.
     */
    override fun toString(): String {
        return "${FuncResultXe00992b71e45afcc::class.simpleName}@${hashCode()}"
    }

    /**
     * Omitted arguments keep the current values, so copy(ret = null) clears ret and leaves err,
     * _molten_ctx and unknownFields unchanged.
     */
    public fun copy(
        ret: FuncReturnXb05c0e03c1bfe022? = this.ret,
        err: FuncErrorX6fd51799fa8096ca? = this.err,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields,
    ): FuncResultXe00992b71e45afcc = FuncResultXe00992b71e45afcc(ret, err, _molten_ctx, unknownFields)

    /**
     * Starts with every field null, and b() forwards the fields unchecked, so an untouched Builder
     * yields a message with nothing set.
     */
    public class Builder :
        Message.a_2<FuncResultXe00992b71e45afcc, Builder>() {
        @JvmField
        public var ret: FuncReturnXb05c0e03c1bfe022? = null

        @JvmField
        public var err: FuncErrorX6fd51799fa8096ca? = null

        @JvmField
        public var _molten_ctx: ByteString? = null

        override fun b(): FuncResultXe00992b71e45afcc = FuncResultXe00992b71e45afcc(
            ret = ret,
            err = err,
            _molten_ctx = _molten_ctx,
            unknownFields = c()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FuncResultXe00992b71e45afcc> =
            object : ProtoAdapter<FuncResultXe00992b71e45afcc>(
                FieldEncoding.LENGTH_DELIMITED, 
                FuncResultXe00992b71e45afcc::class, 
                "type.googleapis.com/welvira.proto_kmp.FuncResultXe00992b71e45afcc",
                Syntax.PROTO_2, 
                null, 
                "welvira.proto"
            ) {
                // Reads until reader.e() yields -1; a tag seen twice keeps only its last value,
                // since each branch reassigns. Tags other than 1, 2 and 255 reach reader.j, and
                // reader.d(token) turns the token from reader.c() into unknownFields.
                override fun c(reader: n_2): FuncResultXe00992b71e45afcc {
                    var ret: FuncReturnXb05c0e03c1bfe022? = null
                    var err: FuncErrorX6fd51799fa8096ca? = null
                    var _molten_ctx: ByteString? = null
                    val token = reader.c()
                    while (true) {
                        when (val tag = reader.e()) {
                            -1 -> break
                            1 -> ret = FuncReturnXb05c0e03c1bfe022.ADAPTER.c(reader)
                            2 -> err = FuncErrorX6fd51799fa8096ca.ADAPTER.c(reader)
                            // Field 255 is read with I.c, while fields 1 and 2 use the ADAPTER.c
                            // of their own message types.
                            255 -> _molten_ctx = I.c(reader)
                            else -> reader.j(tag)
                        }
                    }
                    return FuncResultXe00992b71e45afcc(
                        ret = ret,
                        err = err,
                        _molten_ctx = _molten_ctx,
                        unknownFields = reader.d(token)
                    )
                }

                // Order is field 1, field 2, field 255 and finally unknownFields, and fields that
                // are null are still handed to l.
                override fun f(writer: r_2, value: FuncResultXe00992b71e45afcc) {
                    FuncReturnXb05c0e03c1bfe022.ADAPTER.l(writer, 1, value.ret)
                    FuncErrorX6fd51799fa8096ca.ADAPTER.l(writer, 2, value.err)
                    I.l(writer, 255, value._molten_ctx)
                    writer.a(value.unknownFields)
                }

                // The reverse of f's order: unknownFields, then 255, 2 and 1; keep the two methods
                // as mirror images.
                override fun g(writer: v_2, value: FuncResultXe00992b71e45afcc) {
                    writer.j(value.unknownFields)
                    I.m(writer, 255, value._molten_ctx)
                    FuncErrorX6fd51799fa8096ca.ADAPTER.m(writer, 2, value.err)
                    FuncReturnXb05c0e03c1bfe022.ADAPTER.m(writer, 1, value.ret)
                }

                // Total of unknownFields.size and o for each of fields 1, 2 and 255; for example,
                // 4 unknown bytes give 4 plus those three results.
                override fun n(value: FuncResultXe00992b71e45afcc): Int = 
                    value.unknownFields.size.plus(FuncReturnXb05c0e03c1bfe022.ADAPTER.o(1, value.ret))

                
                    .plus(FuncErrorX6fd51799fa8096ca.ADAPTER.o(2, value.err))

                    .plus(I.o(255, value._molten_ctx))
            }

        private const val serialVersionUID: Long = 0L
    }
}
