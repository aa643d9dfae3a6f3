/*
 * Defines a proto2 message whose single required field is a MoltenFfiInstanceMsg under tag 1, with
 * an optional byte string under tag 255, plus its builder and ProtoAdapter. Both the builder's b
 * and the adapter's c refuse to produce a message without the callback. The methods f, g and n
 * each cover tags 1 and 255 together with the unknown fields, so the three must list the same
 * fields.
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
 * The callback parameter is non-null, so an instance always carries one; _molten_ctx and
 * unknownFields fall back to null and an empty ByteString.
 */
class FuncParamsX0cc1ce23af9c04e3(
    val callback: MoltenFfiInstanceMsg,
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FuncParamsX0cc1ce23af9c04e3, FuncParamsX0cc1ce23af9c04e3.Builder>(ADAPTER,
        unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.callback = callback
        builder.moltenCtx = _molten_ctx
        builder.a(unknownFields)
        return builder
    }

    /**
     * Defaults keep every current value, so copy() with no arguments gives a new instance with the
     * same callback, context bytes and unknown fields.
     */
    fun copy(
        callback: MoltenFfiInstanceMsg = this.callback,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields
    ): FuncParamsX0cc1ce23af9c04e3 = FuncParamsX0cc1ce23af9c04e3(callback, _molten_ctx,
            unknownFields)

    class Builder : Message.a_2<FuncParamsX0cc1ce23af9c04e3, Builder>() {
        @JvmField
        var callback: MoltenFfiInstanceMsg? = null

        @JvmField
        var moltenCtx: ByteString? = null

        // callback is the only check: a null callback makes b throw the result of
        // ArgsHelper.missingRequiredFields, whereas a null moltenCtx passes straight through.
        override fun b(): FuncParamsX0cc1ce23af9c04e3 = FuncParamsX0cc1ce23af9c04e3(
            callback = callback ?: throw ArgsHelper.missingRequiredFields(callback,
                    "callback"),
            _molten_ctx = moltenCtx,
            unknownFields = c()
        )
    }
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FuncParamsX0cc1ce23af9c04e3> =
        object :
        ProtoAdapter<FuncParamsX0cc1ce23af9c04e3>(FieldEncoding.LENGTH_DELIMITED,
                FuncParamsX0cc1ce23af9c04e3::class,
                "type.googleapis.com/welvira.proto_kmp.FuncParamsX0cc1ce23af9c04e3", Syntax.PROTO_2,
                null,
                "welvira.proto") {
            // A later tag 1 replaces an earlier one because callback is reassigned on each
            // occurrence; without any tag 1 the loop leaves it null and the return throws.
            override fun c(reader: n_2): FuncParamsX0cc1ce23af9c04e3 {
                var callback: MoltenFfiInstanceMsg? = null
                var moltenCtx: ByteString? = null
                val token = reader.c()
                while (true) {
                    // Tag -1 stops reading, and tags other than 1 and 255 are handed to reader.j.
                    when (val tag = reader.e()) {
                        -1 -> break
                        1 -> callback = MoltenFfiInstanceMsg.ADAPTER.c(reader)
                        255 -> moltenCtx = ProtoAdapter.I.c(reader)
                        else -> reader.j(tag)
                    }
                }
                // Unknown fields are collected before the required fields are checked
                val unknownFields = reader.d(token)
                return FuncParamsX0cc1ce23af9c04e3(
                    callback = callback ?: throw ArgsHelper.missingRequiredFields(callback, "callback"),
                    _molten_ctx = moltenCtx,
                    unknownFields = unknownFields
                )
            }

            override fun f(writer: r_2, value: FuncParamsX0cc1ce23af9c04e3) {
                // Tag 1 is written before tag 255, and the unknown fields come last.
                MoltenFfiInstanceMsg.ADAPTER.l(writer, 1, value.callback)
                ProtoAdapter.I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields)
            }

            override fun g(writer: v_2, value: FuncParamsX0cc1ce23af9c04e3) {
                // Reverse of f, writing the unknown fields, then tag 255, then tag 1.
                writer.j(value.unknownFields)
                ProtoAdapter.I.m(writer, 255, value._molten_ctx)
                MoltenFfiInstanceMsg.ADAPTER.m(writer, 1, value.callback)
            }

            override fun n(value: FuncParamsX0cc1ce23af9c04e3): Int {
                // Total is the unknownFields byte count plus the sizes for tags 1 and 255,
                // matching what f and g write.
                var size = value.unknownFields.size
                size += MoltenFfiInstanceMsg.ADAPTER.o(1, value.callback)
                size += ProtoAdapter.I.o(255, value._molten_ctx)
                return size
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Shows the class name and hash code only, never the callback or the context bytes.
     */
    override fun toString(): String = this::class.simpleName + "@" + hashCode()
}
