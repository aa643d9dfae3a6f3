/*
 * Defines the Wire protobuf messages for a shared screen's sketches: ByteMetadata wraps
 * SketchData, which holds a transfer mode and a list of per-shape SketchAckData. Each message
 * pairs an immutable class with a Builder and a companion ADAPTER. In each adapter, encodedSize,
 * encode and decode go through the same tags. A nested field is handled by calling the inner
 * ADAPTER, so decoding ByteMetadata reaches SketchData and then each SketchAckData. Tags an
 * adapter doesn't know are kept as unknown fields and written back on encode.
 */
package com.ss.android.lark.pb.videoconference.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireEnum
import okio.ByteString

/** The screen share part of a meeting's in-meeting data, as the sketch messages name it. */
object InMeetingData {
    /**
     * Holds no data; it only scopes the enum under InMeetingData.ScreenSharedData.
     */
    object ScreenSharedData {
        /** How a shared screen's sketches reach the others: as sketch data, or drawn into the video. */
        enum class SketchTransferMode(private val wireValue: Int) : WireEnum {
            /**
             * The wire numbers start at 1. No constant has 0, so a 0 on the wire matches no mode.
             */
            BY_DATA(1),
            BY_VIDEO(2);

            override fun getValue(): Int = wireValue

            companion object {
                /**
                 * SketchData uses this shared enum adapter for its field 1. fromValue(2) gives
                 * BY_VIDEO, while fromValue(3) gives null, and the adapter then throws
                 * EnumConstantNotFoundException.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<SketchTransferMode> = ProtoAdapter.newEnumAdapter(SketchTransferMode::class.java)

                /** The mode of a wire value; null for one this build doesn't know (Wire's enum adapter looks this up). */
                @JvmStatic
                fun fromValue(value: Int): SketchTransferMode? = values().firstOrNull { it.wireValue == value }
            }
        }
    }
}

/** The acknowledgement of one sketch shape (1: shape_id). */
class SketchAckData(
    @JvmField val shape_id: String?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SketchAckData, SketchAckData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also { it.shape_id = shape_id; it.addUnknownFields(unknownFields()) }

    class Builder : Message.Builder<SketchAckData, Builder>() {
        @JvmField var shape_id: String? = null
        override fun build() = SketchAckData(shape_id, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SketchAckData> = object : ProtoAdapter<SketchAckData>(FieldEncoding.LENGTH_DELIMITED, SketchAckData::class.java) {
            // A null shape_id counts 0 bytes, but an empty string still counts 2: its key byte and
            // a zero length byte.
            override fun encodedSize(value: SketchAckData) =
                ProtoAdapter.STRING.sizeIfSet(1, value.shape_id) + value.unknownFields().size

            override fun encode(writer: ProtoWriter, value: SketchAckData) {
                ProtoAdapter.STRING.writeIfSet(writer, 1, value.shape_id)
                writer.writeBytes(value.unknownFields())
            }

            // Reads until nextTag returns -1; if tag 1 appears more than once, the last string is
            // kept.
            override fun decode(reader: ProtoReader): SketchAckData {
                val builder = Builder()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> builder.shape_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.peekFieldEncoding().let { builder.addUnknownField(tag, it, it.rawProtoAdapter().decode(reader)) }
                    }
                }
                reader.endMessage(token)
                return builder.build()
            }
        }
    }
}

/** A shared screen's sketch metadata (1: sketch_transfer_mode, 2: ack_datas). */
class SketchData(
    @JvmField val sketch_transfer_mode: InMeetingData.ScreenSharedData.SketchTransferMode?,
    @JvmField val ack_datas: List<SketchAckData>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SketchData, SketchData.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets its own mutable copy of ack_datas, so it never shares its list with this
     * message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.sketch_transfer_mode = sketch_transfer_mode
        it.ack_datas = ack_datas.toMutableList()
        it.addUnknownFields(unknownFields())
    }

    class Builder : Message.Builder<SketchData, Builder>() {
        @JvmField var sketch_transfer_mode: InMeetingData.ScreenSharedData.SketchTransferMode? = null
        @JvmField var ack_datas: MutableList<SketchAckData> = mutableListOf()
        /**
         * toList freezes a copy, so acks added to the builder later don't reach the built message.
         */
        override fun build() = SketchData(sketch_transfer_mode, ack_datas.toList(), buildUnknownFields())
    }

    companion object {
        /**
         * A short name for the mode adapter, read once when the companion is set up. The size and
         * write helpers accept it like any other ProtoAdapter.
         */
        private val MODE = InMeetingData.ScreenSharedData.SketchTransferMode.ADAPTER

        @JvmField
        val ADAPTER: ProtoAdapter<SketchData> = object : ProtoAdapter<SketchData>(FieldEncoding.LENGTH_DELIMITED, SketchData::class.java) {
            // Example: mode BY_VIDEO with two acks whose shape_ids are "a" and "b". Field 1 takes
            // 2 bytes (key and varint 2). Each ack takes a key byte, a length byte and a 3-byte
            // body, so the total is 2 + 5 + 5 = 12.
            override fun encodedSize(value: SketchData) =
                MODE.sizeIfSet(1, value.sketch_transfer_mode) +
                    SketchAckData.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ack_datas) + value.unknownFields().size

            override fun encode(writer: ProtoWriter, value: SketchData) {
                MODE.writeIfSet(writer, 1, value.sketch_transfer_mode)
                // Writes one tag-2 field per ack in list order; an empty list writes nothing.
                SketchAckData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ack_datas)
                writer.writeBytes(value.unknownFields())
            }

            override fun decode(reader: ProtoReader): SketchData {
                val builder = Builder()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An unknown mode number, such as 3, leaves the field null and is not
                        // stored among the unknown fields. Encoding this message again therefore
                        // writes no field 1, and the remaining fields still decode.
                        1 -> try {
                            builder.sketch_transfer_mode = MODE.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // a mode this build doesn't know stays unset
                        }
                        // Each ack is appended, so the list keeps wire order, and a message with
                        // no acks gives an empty list rather than null.
                        2 -> builder.ack_datas.add(SketchAckData.ADAPTER.decode(reader))
                        else -> reader.peekFieldEncoding().let { builder.addUnknownField(tag, it, it.rawProtoAdapter().decode(reader)) }
                    }
                }
                reader.endMessage(token)
                return builder.build()
            }
        }
    }
}

/** The metadata carried with a meeting's data as bytes (1: sketch_data). */
class ByteMetadata(
    @JvmField val sketch_data: SketchData?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ByteMetadata, ByteMetadata.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also { it.sketch_data = sketch_data; it.addUnknownFields(unknownFields()) }

    class Builder : Message.Builder<ByteMetadata, Builder>() {
        @JvmField var sketch_data: SketchData? = null
        override fun build() = ByteMetadata(sketch_data, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ByteMetadata> = object : ProtoAdapter<ByteMetadata>(FieldEncoding.LENGTH_DELIMITED, ByteMetadata::class.java) {
            // An absent sketch_data counts 0. A present one counts a key byte, a length varint and
            // SketchData's own encodedSize.
            override fun encodedSize(value: ByteMetadata) =
                SketchData.ADAPTER.sizeIfSet(1, value.sketch_data) + value.unknownFields().size

            override fun encode(writer: ProtoWriter, value: ByteMetadata) {
                SketchData.ADAPTER.writeIfSet(writer, 1, value.sketch_data)
                writer.writeBytes(value.unknownFields())
            }

            override fun decode(reader: ProtoReader): ByteMetadata {
                val builder = Builder()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // The nested bytes go to SketchData's adapter; a second tag-1 field
                        // replaces the first instead of merging with it.
                        1 -> builder.sketch_data = SketchData.ADAPTER.decode(reader)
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
 * Skips null fields the same way sizeIfSet does, so the counted size matches the bytes written.
 */
private fun <T> ProtoAdapter<T>.writeIfSet(writer: ProtoWriter, tag: Int, value: T?) {
    if (value != null) encodeWithTag(writer, tag, value)
}
