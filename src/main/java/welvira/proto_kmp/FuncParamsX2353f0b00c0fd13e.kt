/*
 * Defines a proto2 message with a required LiveQuerySnapshot under tag 1, a repeated
 * LiveQueryIndexPath list under tag 2 and an optional byte string under tag 255, plus its builder
 * and ProtoAdapter. Unlike the single-value fields, the list is built by appending during decoding
 * and goes through LiveQueryIndexPath.ADAPTER.a() when writing and sizing. Only the snapshot is
 * required, and an empty list is a valid value in the constructor, builder and adapter alike.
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
 * index_paths here is a plain constructor parameter rather than a property; the stored property
 * below is derived from it.
 */
class FuncParamsX2353f0b00c0fd13e(
    val snapshot: LiveQuerySnapshot,
    index_paths: List<LiveQueryIndexPath> = emptyList(),
    val _molten_ctx: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FuncParamsX2353f0b00c0fd13e, FuncParamsX2353f0b00c0fd13e.Builder>(ADAPTER,
        unknownFields) {
    /**
     * Holds what ArgsHelper.withPrefix returns for the given list under the label index_paths, and
     * newBuilder and copy read this property rather than the raw argument.
     */
    val index_paths: List<LiveQueryIndexPath> = ArgsHelper.withPrefix("index_paths", index_paths)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshot = snapshot
        builder.indexPaths = index_paths
        builder.moltenCtx = _molten_ctx
        builder.a(unknownFields)
        return builder
    }

    /**
     * A new index_paths passed here goes through the same withPrefix step in the constructor.
     */
    fun copy(
        snapshot: LiveQuerySnapshot = this.snapshot,
        index_paths: List<LiveQueryIndexPath> = this.index_paths,
        _molten_ctx: ByteString? = this._molten_ctx,
        unknownFields: ByteString = this.unknownFields
    ): FuncParamsX2353f0b00c0fd13e = FuncParamsX2353f0b00c0fd13e(snapshot, index_paths, _molten_ctx,
            unknownFields)

    class Builder : Message.a_2<FuncParamsX2353f0b00c0fd13e, Builder>() {
        @JvmField
        var snapshot: LiveQuerySnapshot? = null

        // Defaults to an empty list rather than null, so b never fails for this field.
        @JvmField
        var indexPaths: List<LiveQueryIndexPath> = emptyList()

        @JvmField
        var moltenCtx: ByteString? = null

        // Only a null snapshot makes b throw; indexPaths and moltenCtx are passed through as they
        // are.
        override fun b(): FuncParamsX2353f0b00c0fd13e = FuncParamsX2353f0b00c0fd13e(
            snapshot = snapshot ?: throw ArgsHelper.missingRequiredFields(snapshot,
                    "snapshot"),
            index_paths = indexPaths,
            _molten_ctx = moltenCtx,
            unknownFields = c()
        )
    }
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FuncParamsX2353f0b00c0fd13e> =
        object :
        ProtoAdapter<FuncParamsX2353f0b00c0fd13e>(FieldEncoding.LENGTH_DELIMITED,
                FuncParamsX2353f0b00c0fd13e::class,
                "type.googleapis.com/welvira.proto_kmp.FuncParamsX2353f0b00c0fd13e", Syntax.PROTO_2,
                null,
                "welvira.proto") {
            override fun c(reader: n_2): FuncParamsX2353f0b00c0fd13e {
                var snapshot: LiveQuerySnapshot? = null
                // A mutable list rather than a nullable var, so every tag-2 entry is appended in
                // arrival order: two entries give a two-element list, none gives an empty one.
                val index_paths = mutableListOf<LiveQueryIndexPath>()
                var moltenCtx: ByteString? = null
                val token = reader.c()
                while (true) {
                    when (val tag = reader.e()) {
                        -1 -> break
                        // A repeated tag 1 keeps only the last snapshot, and a stream without tag
                        // 1 throws at the return below.
                        1 -> snapshot = LiveQuerySnapshot.ADAPTER.c(reader)
                        2 -> index_paths.add(LiveQueryIndexPath.ADAPTER.c(reader))
                        255 -> moltenCtx = ProtoAdapter.I.c(reader)
                        else -> reader.j(tag)
                    }
                }
                // Unknown fields are collected before the required fields are checked
                val unknownFields = reader.d(token)
                return FuncParamsX2353f0b00c0fd13e(
                    snapshot = snapshot ?: throw ArgsHelper.missingRequiredFields(snapshot, "snapshot"),
                    index_paths = index_paths,
                    _molten_ctx = moltenCtx,
                    unknownFields = unknownFields
                )
            }

            override fun f(writer: r_2, value: FuncParamsX2353f0b00c0fd13e) {
                LiveQuerySnapshot.ADAPTER.l(writer, 1, value.snapshot)
                // The whole list goes out under tag 2 in one call, between the snapshot and tag
                // 255.
                LiveQueryIndexPath.ADAPTER.a().l(writer, 2, value.index_paths)
                ProtoAdapter.I.l(writer, 255, value._molten_ctx)
                writer.a(value.unknownFields)
            }

            override fun g(writer: v_2, value: FuncParamsX2353f0b00c0fd13e) {
                // Reverse of f, writing the unknown fields, then tags 255, 2 and 1.
                writer.j(value.unknownFields)
                ProtoAdapter.I.m(writer, 255, value._molten_ctx)
                LiveQueryIndexPath.ADAPTER.a().m(writer, 2, value.index_paths)
                LiveQuerySnapshot.ADAPTER.m(writer, 1, value.snapshot)
            }

            override fun n(value: FuncParamsX2353f0b00c0fd13e): Int {
                // Sums the unknownFields byte count with the sizes for tags 1, 2 and 255, the same
                // three fields that f and g write.
                var size = value.unknownFields.size
                size += LiveQuerySnapshot.ADAPTER.o(1, value.snapshot)
                size += LiveQueryIndexPath.ADAPTER.a().o(2, value.index_paths)
                size += ProtoAdapter.I.o(255, value._molten_ctx)
                return size
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Only the class name and hash code are printed, not the snapshot or the list.
     */
    override fun toString(): String = this::class.simpleName + "@" + hashCode()
}
