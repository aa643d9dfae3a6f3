/*
 * Holds a required LiveQueryDiffs result in ret, an optional _molten_ctx byte string and any
 * unrecognized field bytes, and ADAPTER converts it to and from the wire. Decoding runs through
 * the adapter's c, which loops over field numbers and then builds the instance. Encoding runs
 * through f, or through g for a reverse writer, and n gives the encoded size. newBuilder loads ret
 * into the builder's diffs field and b turns it back into ret, so both the decode path and the
 * builder path require a non-null result.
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

class FuncReturnX3378b0362c79f1ae(
    val ret: LiveQueryDiffs,
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FuncReturnX3378b0362c79f1ae, FuncReturnX3378b0362c79f1ae.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field into a fresh Builder; ret goes into the field named diffs, so code that
     * edits through the builder must set diffs, not a field called ret.
     */
    public override fun newBuilder(): Builder = Builder().also {
        it.diffs = ret
        it._molten_ctx = _molten_ctx
        it.a(unknownFields())
    }

    /**
     * Prints only the class name and hash code, so field values do not appear in output produced
     * by this method.
     */
    public override fun toString(): String =
            "${this::class.simpleName}@${hashCode()}"

    public fun copy(
        ret: LiveQueryDiffs = this.ret,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields(),
    ): FuncReturnX3378b0362c79f1ae = FuncReturnX3378b0362c79f1ae(ret, _molten_ctx, unknownFields)

    public class Builder : Message.a_2<FuncReturnX3378b0362c79f1ae, Builder>() {
        @JvmField
        public var diffs: LiveQueryDiffs? = null

        @JvmField
        public var _molten_ctx: ByteString? = null

        // If diffs was never set, this throws whatever ArgsHelper.illegalState returns, because
        // ret is not nullable; _molten_ctx may stay null.
        public override fun b(): FuncReturnX3378b0362c79f1ae =
                FuncReturnX3378b0362c79f1ae(ret = diffs ?: throw ArgsHelper.illegalState(diffs, ""), _molten_ctx = _molten_ctx, unknownFields = c())
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FuncReturnX3378b0362c79f1ae> = object : ProtoAdapter<FuncReturnX3378b0362c79f1ae>(FieldEncoding.LENGTH_DELIMITED,
                FuncReturnX3378b0362c79f1ae::class, "type.googleapis.com/welvira.proto_kmp.FuncReturnX3378b0362c79f1ae", Syntax.PROTO_2,
                null, "welvira.proto") {
            public override fun c(reader: n_2): FuncReturnX3378b0362c79f1ae{var ret0: LiveQueryDiffs? = null
                var _molten_ctx1: ByteString? = null
                // t is taken before the loop and passed to reader.d after it, so this pair must
                // enclose the whole loop.
                val t = reader.c()
                while (true) {
                    val f = reader.e()
                    when(f) { 
                        -1 -> break
                        // Each occurrence of field 1 replaces ret0, so if field 1 appears twice
                        // the later value is kept.
                        1 -> ret0 = LiveQueryDiffs.ADAPTER.c(reader)
                        255 -> _molten_ctx1 = I.c(reader)
                        else -> reader.j(f.toInt())
                    }
                }
                val un = reader.d(t)
                // A message that lacks field 1 throws here instead of producing an instance.
                return FuncReturnX3378b0362c79f1ae(ret = ret0 ?: throw ArgsHelper.illegalState(ret0, ""), _molten_ctx = _molten_ctx1, unknownFields = un)
            }

            // Writes field 1, then field 255, then the stored unknown fields; n must count these
            // same three parts.
            public override fun f(writer: r_2, value: FuncReturnX3378b0362c79f1ae){LiveQueryDiffs.ADAPTER.l(writer, 1, value.ret)
                I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields())
            }

            // Makes the same writes as f in the opposite order, so a new field has to be added to
            // f, g and n alike.
            public override fun g(reverseWriter: v_2, value: FuncReturnX3378b0362c79f1ae){
                reverseWriter.j(value.unknownFields())
                I.m(reverseWriter, 255, value._molten_ctx)
                LiveQueryDiffs.ADAPTER.m(reverseWriter, 1, value.ret)}

            // Sums the unknown-field byte count with the o result for field 1 and the o result for
            // field 255.
            public override fun n(`value`: FuncReturnX3378b0362c79f1ae): Int = value.unknownFields().size + LiveQueryDiffs.ADAPTER.o(1, value.ret)+ I.o(255, value._molten_ctx)
        }
    }
}
