// Stand-in for the protobuf runtime that the generated `welvira.proto_kmp` messages were built
// against (a Kotlin Wire runtime under the package com.fenmero.wire, with some members under
// shrunk names: n_2 = ProtoReader, r_2 = ProtoWriter, v_2 = ReverseProtoWriter, d_2 = the enum
// adapter, w_2 = the enum type). No registry serves it under this package. The wire format is read
// and written by the served wire-runtime 2.2.0 (com.squareup.wire); this file adds the message,
// builder and adapter types, unknown-field keeping and the reverse writer.
package com.fenmero.wire

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.io.Serializable
import java.util.ArrayDeque
import kotlin.reflect.KClass

typealias FieldEncoding = com.squareup.wire.FieldEncoding
typealias n_2 = ProtoReader
typealias r_2 = ProtoWriter
typealias v_2 = ReverseProtoWriter
typealias w_2 = WireEnum

enum class Syntax { PROTO_2, PROTO_3 }

interface WireEnum {
    val value: Int
}

/**
 * Unlike Wire's Message, which serializes through writeReplace as its encoded bytes, this class
 * has no writeReplace, so Java serialization writes its fields as they stand, and the transient
 * adapter is not among them.
 */
abstract class Message<M : Message<M, B>, B : Message.Builder<M, B>>(
    @Transient private val adapter: ProtoAdapter<M>,
    val unknownFields: ByteString,
) : Serializable {

    fun unknownFields(): ByteString = unknownFields

    abstract fun newBuilder(): B

    @Suppress("UNCHECKED_CAST")
    fun encode(): ByteArray = adapter.encode(this as M)

    abstract class Builder<M : Message<M, B>, B : Builder<M, B>> {
        private var unknownFieldsBuffer: Buffer? = null

        @Suppress("UNCHECKED_CAST")
        fun addUnknownFields(unknownFields: ByteString): B {
            if (unknownFields.size > 0) {
                (unknownFieldsBuffer ?: Buffer().also { unknownFieldsBuffer = it }).write(unknownFields)
            }
            return this as B
        }

        fun buildUnknownFields(): ByteString = unknownFieldsBuffer?.snapshot() ?: ByteString.EMPTY

        fun a(unknownFields: ByteString): B = addUnknownFields(unknownFields)

        fun c(): ByteString = buildUnknownFields()

        abstract fun build(): M
    }

    /** The builder under its shrunk names: b() builds. */
    abstract class a_2<M : Message<M, B>, B : Builder<M, B>> : Builder<M, B>() {
        abstract fun b(): M

        override fun build(): M = b()
    }
}

/** Reads one message; unknown fields are kept per message and handed back at its end. */
class ProtoReader(source: okio.BufferedSource) {
    private val reader = com.squareup.wire.ProtoReader(source)
    private val unknownFields = ArrayDeque<Buffer>()

    fun beginMessage(): Long {
        unknownFields.push(Buffer())
        return reader.beginMessage()
    }

    fun nextTag(): Int = reader.nextTag()

    fun endMessageAndGetUnknownFields(token: Long): ByteString {
        reader.endMessage(token)
        return unknownFields.pop().readByteString()
    }

    fun readUnknownField(tag: Int) {
        val encoding = reader.peekFieldEncoding()
        val value: Any = when (encoding) {
            FieldEncoding.VARINT -> reader.readVarint64()
            FieldEncoding.FIXED32 -> reader.readFixed32()
            FieldEncoding.FIXED64 -> reader.readFixed64()
            else -> reader.readBytes()
        }
        addUnknownField(tag, encoding, value)
    }

    fun addUnknownField(tag: Int, fieldEncoding: FieldEncoding, value: Any?) {
        val writer = com.squareup.wire.ProtoWriter(unknownFields.peek() ?: return)
        writer.writeTag(tag, fieldEncoding)
        when (fieldEncoding) {
            FieldEncoding.VARINT -> writer.writeVarint64((value as Number).toLong())
            FieldEncoding.FIXED32 -> writer.writeFixed32((value as Number).toInt())
            FieldEncoding.FIXED64 -> writer.writeFixed64((value as Number).toLong())
            else -> (value as ByteString).let { writer.writeVarint32(it.size); writer.writeBytes(it) }
        }
    }

    fun forEachTag(tagHandler: (Int) -> Unit): ByteString {
        val token = beginMessage()
        while (true) {
            val tag = nextTag()
            if (tag == -1) break
            tagHandler(tag)
        }
        return endMessageAndGetUnknownFields(token)
    }

    internal fun readVarint32(): Int = reader.readVarint32()
    internal fun readVarint64(): Long = reader.readVarint64()
    internal fun readBytes(): ByteString = reader.readBytes()
    internal fun readString(): String = reader.readString()

    fun c(): Long = beginMessage()
    fun e(): Int = nextTag()
    fun d(token: Long): ByteString = endMessageAndGetUnknownFields(token)
    fun j(tag: Int) = readUnknownField(tag)
    fun a(tag: Int, fieldEncoding: FieldEncoding, value: Any?) = addUnknownField(tag, fieldEncoding, value)
}

/** Writes fields front to back. */
class ProtoWriter(sink: okio.BufferedSink) {
    private val writer = com.squareup.wire.ProtoWriter(sink)

    fun writeBytes(value: ByteString) = writer.writeBytes(value)
    fun writeString(value: String) = writer.writeString(value)
    fun writeTag(tag: Int, fieldEncoding: FieldEncoding) = writer.writeTag(tag, fieldEncoding)
    fun writeVarint32(value: Int) = writer.writeVarint32(value)
    fun writeVarint64(value: Long) = writer.writeVarint64(value)

    fun a(value: ByteString) = writeBytes(value)
}

/** Writes fields back to front: each write goes before everything written so far. */
class ReverseProtoWriter {
    private val chunks = ArrayDeque<ByteString>()

    var byteCount: Int = 0
        private set

    fun writeBytes(value: ByteString) {
        chunks.addFirst(value)
        byteCount += value.size
    }

    fun writeString(value: String) = writeBytes(value.encodeUtf8())

    fun writeTag(tag: Int, fieldEncoding: FieldEncoding) = forward { it.writeTag(tag, fieldEncoding) }
    fun writeVarint32(value: Int) = forward { it.writeVarint32(value) }
    fun writeVarint64(value: Long) = forward { it.writeVarint64(value) }

    private fun forward(write: (ProtoWriter) -> Unit) {
        val buffer = Buffer()
        write(ProtoWriter(buffer))
        writeBytes(buffer.readByteString())
    }

    fun toByteString(): ByteString = Buffer().also { out -> chunks.forEach { out.write(it) } }.readByteString()

    fun j(value: ByteString) = writeBytes(value)
}

abstract class ProtoAdapter<E>(
    val fieldEncoding: FieldEncoding,
    val type: KClass<*>?,
    val typeUrl: String?,
    val syntax: Syntax,
    val identity: E? = null,
    val sourceFile: String? = null,
) {
    class EnumConstantNotFoundException(@JvmField val value: Int, type: KClass<*>?) :
        IllegalArgumentException("Unknown enum tag $value for ${type?.java?.name}")

    // Each adapter overrides one name of each pair; the other hands on to it.
    open fun decode(reader: ProtoReader): E = c(reader)
    open fun c(reader: n_2): E = decode(reader)
    open fun encode(writer: ProtoWriter, value: E): Unit = f(writer, value)
    open fun f(writer: r_2, value: E): Unit = encode(writer, value)
    open fun encodedSize(value: E): Int = n(value)
    open fun n(value: E): Int = encodedSize(value)
    open fun encode(writer: ReverseProtoWriter, value: E): Unit = g(writer, value)
    open fun g(writer: v_2, value: E): Unit = encodeReverse(writer, value)
    open fun encodeReverse(writer: ReverseProtoWriter, value: E) {
        val buffer = Buffer()
        encode(ProtoWriter(buffer), value)
        writer.writeBytes(buffer.readByteString())
    }

    open fun encodeWithTag(writer: ProtoWriter, tag: Int, value: E?) {
        if (value == null) return
        writer.writeTag(tag, fieldEncoding)
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint32(encodedSize(value))
        encode(writer, value)
    }

    open fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: E?) {
        if (value == null) return
        val start = writer.byteCount
        encode(writer, value)
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint32(writer.byteCount - start)
        writer.writeTag(tag, fieldEncoding)
    }

    open fun encodedSizeWithTag(tag: Int, value: E?): Int {
        if (value == null) return 0
        val size = encodedSize(value)
        val lengthSize = if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) varint32Size(size) else 0
        return varint32Size(tag shl 3) + lengthSize + size
    }

    fun encodeReverseWithTag(writer: ReverseProtoWriter, tag: Int, value: E?): Unit = encodeWithTag(writer, tag, value)
    fun l(writer: r_2, tag: Int, value: E?) = encodeWithTag(writer, tag, value)
    fun m(writer: v_2, tag: Int, value: E?) = encodeWithTag(writer, tag, value)
    fun o(tag: Int, value: E?): Int = encodedSizeWithTag(tag, value)

    /** The message's bytes, written back to front as the generated code prefers. */
    fun encode(value: E): ByteArray {
        val writer = ReverseProtoWriter()
        encode(writer, value)
        return writer.toByteString().toByteArray()
    }

    fun decode(bytes: ByteArray): E = decode(ProtoReader(Buffer().write(bytes)))

    fun asRepeated(): ProtoAdapter<List<E>> = RepeatedAdapter(this)
    fun a(): ProtoAdapter<List<E>> = asRepeated()

    private class RepeatedAdapter<E>(private val element: ProtoAdapter<E>) :
        ProtoAdapter<List<E>>(element.fieldEncoding, List::class, null, element.syntax, emptyList()) {
        override fun decode(reader: ProtoReader): List<E> = listOf(element.decode(reader))
        override fun encode(writer: ProtoWriter, value: List<E>) {
            throw UnsupportedOperationException("Repeated values are written with their tag")
        }
        override fun encodedSize(value: List<E>): Int {
            throw UnsupportedOperationException("Repeated values are sized with their tag")
        }
        override fun encode(writer: ReverseProtoWriter, value: List<E>) {
            throw UnsupportedOperationException("Repeated values are written with their tag")
        }

        override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
            value?.forEach { element.encodeWithTag(writer, tag, it) }
        }

        override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: List<E>?) {
            value?.asReversed()?.forEach { element.encodeWithTag(writer, tag, it) }
        }

        override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int =
            value?.sumOf { element.encodedSizeWithTag(tag, it) } ?: 0
    }

    companion object {
        internal fun varint32Size(value: Int): Int = if (value < 0) 10 else varint64Size(value.toLong())

        internal fun varint64Size(value: Long): Int {
            var size = 1
            var rest = value ushr 7
            while (rest != 0L) {
                size++
                rest = rest ushr 7
            }
            return size
        }

        @JvmField
        val BOOL: ProtoAdapter<Boolean> = object : ProtoAdapter<Boolean>(FieldEncoding.VARINT, Boolean::class, null, Syntax.PROTO_2, false) {
            override fun decode(reader: ProtoReader): Boolean = when (val v = reader.readVarint32()) {
                0 -> false
                1 -> true
                else -> throw java.io.IOException("Invalid boolean value 0x%02x".format(v))
            }
            override fun encode(writer: ProtoWriter, value: Boolean) = writer.writeVarint32(if (value) 1 else 0)
            override fun encode(writer: ReverseProtoWriter, value: Boolean) = writer.writeVarint32(if (value) 1 else 0)
            override fun encodedSize(value: Boolean): Int = 1
        }

        @JvmField
        val INT64: ProtoAdapter<Long> = object : ProtoAdapter<Long>(FieldEncoding.VARINT, Long::class, null, Syntax.PROTO_2, 0L) {
            override fun decode(reader: ProtoReader): Long = reader.readVarint64()
            override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(value)
            override fun encode(writer: ReverseProtoWriter, value: Long) = writer.writeVarint64(value)
            override fun encodedSize(value: Long): Int = varint64Size(value)
        }

        @JvmField
        val STRING: ProtoAdapter<String> = object : ProtoAdapter<String>(FieldEncoding.LENGTH_DELIMITED, String::class, null, Syntax.PROTO_2, "") {
            override fun decode(reader: ProtoReader): String = reader.readString()
            override fun encode(writer: ProtoWriter, value: String) = writer.writeString(value)
            override fun encode(writer: ReverseProtoWriter, value: String) = writer.writeString(value)
            override fun encodedSize(value: String): Int = value.encodeUtf8().size
        }

        @JvmField
        val BYTES: ProtoAdapter<ByteString> = object : ProtoAdapter<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString::class, null, Syntax.PROTO_2, ByteString.EMPTY) {
            override fun decode(reader: ProtoReader): ByteString = reader.readBytes()
            override fun encode(writer: ProtoWriter, value: ByteString) = writer.writeBytes(value)
            override fun encode(writer: ReverseProtoWriter, value: ByteString) = writer.writeBytes(value)
            override fun encodedSize(value: ByteString): Int = value.size
        }

        // The shrunk names under which the generated messages read the built-in adapters.
        @JvmField val j: ProtoAdapter<Boolean> = BOOL
        @JvmField val u: ProtoAdapter<Long> = INT64
        @JvmField val J: ProtoAdapter<String> = STRING
        @JvmField val I: ProtoAdapter<ByteString> = BYTES
    }
}

/** The adapter of a generated enum: the constant's value goes on the wire as a varint. */
abstract class d_2<E : WireEnum>(type: KClass<E>, syntax: Syntax, identity: E?) :
    ProtoAdapter<E>(FieldEncoding.VARINT, type, null, syntax, identity) {

    /** The constant for a wire value, or null when it is unknown. */
    abstract fun B(value: Int): E?

    override fun decode(reader: ProtoReader): E {
        val value = reader.readVarint32()
        return B(value) ?: throw EnumConstantNotFoundException(value, type)
    }

    override fun encode(writer: ProtoWriter, value: E) = writer.writeVarint32(value.value)
    override fun encode(writer: ReverseProtoWriter, value: E) = writer.writeVarint32(value.value)
    override fun encodedSize(value: E): Int = varint32Size(value.value)
}
