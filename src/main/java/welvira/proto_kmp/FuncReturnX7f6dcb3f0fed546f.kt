/*
 * Wraps a list of Long values as ret, plus an optional _molten_ctx byte string and unknown fields,
 * and ADAPTER converts it to and from the wire. Field 1 is repeated: the decoder c appends one
 * element for each occurrence, while the writers pass the whole list through u.a() in a single
 * call. Nothing here is required, so a message without field 1 gives an empty list rather than an
 * error, and the Builder's b has no null check. newBuilder maps ret to the builder's ids field,
 * and b passes ids back through the constructor.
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

class FuncReturnX7f6dcb3f0fed546f(
    list: List<Long> = emptyList(),
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnX7f6dcb3f0fed546f, FuncReturnX7f6dcb3f0fed546f.Builder>(ADAPTER, unknownFields) {
    // Immutable copy of the list passed in.
    public val ret: List<Long> = ArgsHelper.joinWithPrefix("", (list))

    /**
     * ret goes into ids; because the builder starts with an empty list, a builder whose ids is
     * never touched produces an empty ret.
     */
    public override fun newBuilder(): Builder = Builder().also {
        it.ids = ret
        it._molten_ctx = _molten_ctx
        it.a(unknownFields())
    }

    public override fun toString(): String =
            "${this::class.simpleName}@${hashCode()}"

    /**
     * The default list is the current ret, which goes through ArgsHelper.joinWithPrefix again in
     * the constructor.
     */
    public fun copy(
        list: List<Long> = this.ret,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields(),
    ): FuncReturnX7f6dcb3f0fed546f = FuncReturnX7f6dcb3f0fed546f(list, _molten_ctx, unknownFields)

    public class Builder : Message.a_2<FuncReturnX7f6dcb3f0fed546f, Builder>() {
        @JvmField
        public var ids: List<Long> = emptyList()

        @JvmField
        public var _molten_ctx: ByteString? = null

        public override fun b(): FuncReturnX7f6dcb3f0fed546f =
                FuncReturnX7f6dcb3f0fed546f(list = ids, _molten_ctx = _molten_ctx, unknownFields = c())
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FuncReturnX7f6dcb3f0fed546f> = object : ProtoAdapter<FuncReturnX7f6dcb3f0fed546f>(FieldEncoding.LENGTH_DELIMITED,
                FuncReturnX7f6dcb3f0fed546f::class, "type.googleapis.com/welvira.proto_kmp.FuncReturnX7f6dcb3f0fed546f", Syntax.PROTO_2,
                null, "welvira.proto") {
            // Example: input with field 1 holding 5, then field 255, then field 1 holding 9 gives
            // list0 = [5, 9], because occurrences are appended in arrival order even when other
            // fields sit between them.
            public override fun c(reader: n_2): FuncReturnX7f6dcb3f0fed546f{val list0 = mutableListOf<Long>()
                var _molten_ctx1: ByteString? = null
                val t = reader.c()
                while (true) {
                    val f = reader.e()
                    when(f) { 
                        -1 -> break
                        1 -> list0.add(u.c(reader))
                        255 -> _molten_ctx1 = I.c(reader)
                        else -> reader.j(f.toInt())
                    }
                }
                // The value from reader.c before the loop is handed back here, so the two calls
                // must wrap the whole loop.
                val un = reader.d(t)
                return FuncReturnX7f6dcb3f0fed546f(list = list0, _molten_ctx = _molten_ctx1, unknownFields = un)
            }

            // The whole ret list goes out under field number 1 in one u.a().l call, whereas c
            // reads it back one element at a time.
            public override fun f(writer: r_2, value: FuncReturnX7f6dcb3f0fed546f){u.a().l(writer, 1, value.ret)
                I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields())
            }

            // Makes the writes of f in the opposite order; any new field has to be kept in step
            // across f, g and n.
            public override fun g(reverseWriter: v_2, value: FuncReturnX7f6dcb3f0fed546f){
                reverseWriter.j(value.unknownFields())
                I.m(reverseWriter, 255, value._molten_ctx)
                u.a().m(reverseWriter, 1, value.ret)}

            // The size is the unknown-field byte count plus the u.a().o result for the list and
            // the I.o result for field 255.
            public override fun n(`value`: FuncReturnX7f6dcb3f0fed546f): Int = value.unknownFields().size + u.a().o(1, value.ret)+ I.o(255, value._molten_ctx)
        }
    }
}
