/*
 * Carries a required Long result in ret, with an optional _molten_ctx byte string and unknown
 * fields, and ADAPTER converts it to and from the wire. The decoder c collects field 1 and field
 * 255 into nullable holders and then builds the instance, failing if field 1 never appeared.
 * Encoding goes through f or, for a reverse writer, through g in the opposite order, and n gives
 * the size. The Builder keeps value as a nullable Long so that an unset value is distinct from 0,
 * and b rejects a builder where value was never assigned.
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

class FuncReturnX8aca6862443785fc(
    val ret: Long,
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnX8aca6862443785fc, FuncReturnX8aca6862443785fc.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder = Builder().also {
        // ret goes into the builder field named value, not a field named ret.
        it.value = ret
        it._molten_ctx = _molten_ctx
        it.a(unknownFields())
    }

    public override fun toString(): String =
            "${this::class.simpleName}@${hashCode()}"

    public fun copy(
        ret: Long = this.ret,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields(),
    ): FuncReturnX8aca6862443785fc = FuncReturnX8aca6862443785fc(ret, _molten_ctx, unknownFields)

    public class Builder : Message.a_2<FuncReturnX8aca6862443785fc, Builder>() {
        // Null means unset; 0L is a real result and passes b.
        @JvmField
        public var value: Long? = null

        @JvmField
        public var _molten_ctx: ByteString? = null

        // Throws whatever ArgsHelper.illegalState returns when value is still null.
        public override fun b(): FuncReturnX8aca6862443785fc =
                FuncReturnX8aca6862443785fc(ret = value ?: throw ArgsHelper.illegalState(value, ""), _molten_ctx = _molten_ctx, unknownFields = c())
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FuncReturnX8aca6862443785fc> = object : ProtoAdapter<FuncReturnX8aca6862443785fc>(FieldEncoding.LENGTH_DELIMITED,
                FuncReturnX8aca6862443785fc::class, "type.googleapis.com/welvira.proto_kmp.FuncReturnX8aca6862443785fc", Syntax.PROTO_2,
                null, "welvira.proto") {
            public override fun c(reader: n_2): FuncReturnX8aca6862443785fc{var ret0: Long? = null
                var _molten_ctx1: ByteString? = null
                val t = reader.c()
                while (true) {
                    val f = reader.e()
                    when(f) { 
                        -1 -> break
                        // Later occurrences overwrite earlier ones: field 1 read as 7 and then as
                        // 3 leaves ret0 = 3.
                        1 -> ret0 = u.c(reader)
                        255 -> _molten_ctx1 = I.c(reader)
                        else -> reader.j(f.toInt())
                    }
                }
                val un = reader.d(t)
                // Without field 1 this throws, so a message holding only field 255 cannot be
                // decoded.
                return FuncReturnX8aca6862443785fc(ret = ret0 ?: throw ArgsHelper.illegalState(ret0, ""), _molten_ctx = _molten_ctx1, unknownFields = un)
            }

            // Order is field 1, then field 255, then unknown fields; g makes the same writes in
            // reverse.
            public override fun f(writer: r_2, value: FuncReturnX8aca6862443785fc){u.l(writer, 1, value.ret)
                I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields())
            }

            public override fun g(reverseWriter: v_2, value: FuncReturnX8aca6862443785fc){
                reverseWriter.j(value.unknownFields())
                I.m(reverseWriter, 255, value._molten_ctx)
                u.m(reverseWriter, 1, value.ret)}

            // Must count the same parts that f writes: unknown-field bytes plus the o results for
            // fields 1 and 255.
            public override fun n(`value`: FuncReturnX8aca6862443785fc): Int = value.unknownFields().size + u.o(1, value.ret)+ I.o(255, value._molten_ctx)
        }
    }
}
