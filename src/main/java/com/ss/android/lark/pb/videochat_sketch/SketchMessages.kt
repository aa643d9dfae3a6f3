/*
 * Encodes and decodes two protobuf messages with Wire: one sketch shape, and a full fetch answer
 * that holds a step, a version and a list of shapes. Each message is immutable. newBuilder copies
 * a message out into a mutable Builder, and build makes a new message from it. Each companion
 * ADAPTER does the wire work: encodedSize and encode go through the same tags, and null fields are
 * skipped through the private helpers at the end. decode reads tags until the message ends and
 * keeps any tags it doesn't know, so a round trip writes them back unchanged.
 */
package com.ss.android.lark.pb.videochat_sketch

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/** One shape of a meeting's sketch (1: shape_id, 2: shape_type, 3: step, 4: data, the shape's own encoding). */
class SketchDataUnit(
    @JvmField val shape_id: String?,
    @JvmField val shape_type: Int?,
    @JvmField val step: Long?,
    @JvmField val data: ByteString?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SketchDataUnit, SketchDataUnit.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown fields into a fresh Builder, so editing the builder never
     * changes this message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.shape_id = shape_id; it.shape_type = shape_type; it.step = step; it.data = data
        it.addUnknownFields(unknownFields())
    }

    /**
     * decode fills this holder field by field; every field starts null, and a field left null is
     * left out on the wire.
     */
    class Builder : Message.Builder<SketchDataUnit, Builder>() {
        @JvmField var shape_id: String? = null
        @JvmField var shape_type: Int? = null
        @JvmField var step: Long? = null
        @JvmField var data: ByteString? = null
        override fun build() = SketchDataUnit(shape_id, shape_type, step, data, buildUnknownFields())
    }

    companion object {
        /**
         * This one adapter is shared, and FetchAllSketchDataResponse also uses it for its repeated
         * field 3. LENGTH_DELIMITED makes an embedded unit a length-prefixed run of bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SketchDataUnit> = object : ProtoAdapter<SketchDataUnit>(FieldEncoding.LENGTH_DELIMITED, SketchDataUnit::class.java) {
            // This must count exactly what encode writes, because an enclosing message writes this
            // size as the length prefix. Example: shape_id "ab" and shape_type 5, with the others
            // null. Field 1 takes a key byte, a length byte and 2 bytes; field 2 takes a key byte
            // and a one-byte varint, so 6 bytes in all. A negative shape_type takes 10 varint
            // bytes.
            override fun encodedSize(value: SketchDataUnit) =
                ProtoAdapter.STRING.sizeIfSet(1, value.shape_id) + ProtoAdapter.INT32.sizeIfSet(2, value.shape_type) +
                    ProtoAdapter.INT64.sizeIfSet(3, value.step) + ProtoAdapter.BYTES.sizeIfSet(4, value.data) +
                    value.unknownFields().size

            // Writes the fields in tag order, then appends the raw bytes of the unknown fields as
            // they were read.
            override fun encode(writer: ProtoWriter, value: SketchDataUnit) {
                ProtoAdapter.STRING.writeIfSet(writer, 1, value.shape_id)
                ProtoAdapter.INT32.writeIfSet(writer, 2, value.shape_type)
                ProtoAdapter.INT64.writeIfSet(writer, 3, value.step)
                ProtoAdapter.BYTES.writeIfSet(writer, 4, value.data)
                writer.writeBytes(value.unknownFields())
            }

            override fun decode(reader: ProtoReader): SketchDataUnit {
                val builder = Builder()
                // The token from beginMessage goes back to endMessage, so the reader returns to
                // the bounds of the enclosing message.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag gives -1 once this message's bytes are used up. A known tag fills
                    // its builder field. Any other tag is read with the encoding it carries and
                    // stored as an unknown field.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears twice, the last value wins, because each read
                        // overwrites the builder field.
                        1 -> builder.shape_id = ProtoAdapter.STRING.decode(reader)
                        2 -> builder.shape_type = ProtoAdapter.INT32.decode(reader)
                        3 -> builder.step = ProtoAdapter.INT64.decode(reader)
                        4 -> builder.data = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.peekFieldEncoding().let { builder.addUnknownField(tag, it, it.rawProtoAdapter().decode(reader)) }
                    }
                }
                reader.endMessage(token)
                return builder.build()
            }
        }
    }
}

/** The answer to fetching all of a meeting's sketch (1: mcurrent_step, 2: mversion, 3: msketch_units). */
class FetchAllSketchDataResponse(
    @JvmField val mcurrent_step: Long?,
    @JvmField val mversion: Long?,
    @JvmField val msketch_units: List<SketchDataUnit>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchAllSketchDataResponse, FetchAllSketchDataResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * The units are copied with toMutableList, so adding to the builder's list leaves this
     * message's list as it was.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.mcurrent_step = mcurrent_step; it.mversion = mversion; it.msketch_units = msketch_units.toMutableList()
        it.addUnknownFields(unknownFields())
    }

    class Builder : Message.Builder<FetchAllSketchDataResponse, Builder>() {
        @JvmField var mcurrent_step: Long? = null
        @JvmField var mversion: Long? = null
        /**
         * This list starts empty, never null, and decode appends to it.
         */
        @JvmField var msketch_units: MutableList<SketchDataUnit> = mutableListOf()
        /**
         * toList copies the list, so units added to the builder after build() don't appear in the
         * built message.
         */
        override fun build() = FetchAllSketchDataResponse(mcurrent_step, mversion, msketch_units.toList(), buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FetchAllSketchDataResponse> =
            object : ProtoAdapter<FetchAllSketchDataResponse>(FieldEncoding.LENGTH_DELIMITED, FetchAllSketchDataResponse::class.java) {
                // asRepeated counts each unit as its own tag-3 entry with its own length prefix;
                // an empty list adds 0 bytes.
                override fun encodedSize(value: FetchAllSketchDataResponse) =
                    ProtoAdapter.INT64.sizeIfSet(1, value.mcurrent_step) + ProtoAdapter.INT64.sizeIfSet(2, value.mversion) +
                        SketchDataUnit.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msketch_units) + value.unknownFields().size

                override fun encode(writer: ProtoWriter, value: FetchAllSketchDataResponse) {
                    ProtoAdapter.INT64.writeIfSet(writer, 1, value.mcurrent_step)
                    ProtoAdapter.INT64.writeIfSet(writer, 2, value.mversion)
                    // Writes one tag-3 field per unit in list order, and decode rebuilds the list
                    // in that same order.
                    SketchDataUnit.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msketch_units)
                    writer.writeBytes(value.unknownFields())
                }

                override fun decode(reader: ProtoReader): FetchAllSketchDataResponse {
                    val builder = Builder()
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> builder.mcurrent_step = ProtoAdapter.INT64.decode(reader)
                            2 -> builder.mversion = ProtoAdapter.INT64.decode(reader)
                            // Each tag-3 field holds one unit and is appended, so the list keeps
                            // wire order.
                            3 -> builder.msketch_units.add(SketchDataUnit.ADAPTER.decode(reader))
                            else -> reader.peekFieldEncoding().let { builder.addUnknownField(tag, it, it.rawProtoAdapter().decode(reader)) }
                        }
                    }
                    reader.endMessage(token)
                    return builder.build()
                }
            }
    }
}

/** Wire 2.2 writes no absent field itself: these leave a null field out. */
private fun <T> ProtoAdapter<T>.sizeIfSet(tag: Int, value: T?): Int = if (value == null) 0 else encodedSizeWithTag(tag, value)

/**
 * Skips exactly the null fields that sizeIfSet counts as 0, which keeps encodedSize and encode in
 * agreement.
 */
private fun <T> ProtoAdapter<T>.writeIfSet(writer: ProtoWriter, tag: Int, value: T?) {
    if (value != null) encodeWithTag(writer, tag, value)
}
