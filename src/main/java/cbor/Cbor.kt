/*
 * Models CBOR items as a sealed hierarchy and converts them to and from bytes. The encoder writes
 * each item as a head (the major type plus a length or value), followed by its payload, and
 * recurses into arrays and maps. The decoder reads the same layout back from a ByteBuffer. Two map
 * helpers split entries by the kind of their key. Major type 6, and additional info from 28 to 31,
 * make the decoder throw.
 */
package cbor

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** One CBOR data item (RFC 8949): integers, byte and text strings, arrays, maps and simple values. */
sealed class CborItem

data class CborInteger(val value: Long) : CborItem()

/**
 * Arrays compare by identity, so equals and hashCode are overridden to compare contents.
 */
class CborByteString(val bytes: ByteArray) : CborItem() {
    override fun equals(other: Any?) = other is CborByteString && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
}

data class CborTextString(val value: String) : CborItem()

data class CborArray(val items: List<CborItem>) : CborItem()

/** A map keeps its entries in the order given; that order is the order they are encoded in. */
data class CborMap(val entries: List<Pair<CborItem, CborItem>>) : CborItem()

data class CborSimple(val value: Int) : CborItem()

/** The entries with integer keys, by key, and the rest. */
fun CborMap.splitIntKeys(): Pair<Map<Long, CborItem>, List<Pair<CborItem, CborItem>>> {
    /**
     * partition keeps the original order within each half.
     */
    val (ints, rest) = entries.partition { it.first is CborInteger }
    /**
     * When integer keys repeat, associate keeps the value of the last such entry.
     */
    return ints.associate { (it.first as CborInteger).value to it.second } to rest
}

/** The entries with text keys, by key, and the rest. */
fun CborMap.splitStringKeys(): Pair<Map<String, CborItem>, List<Pair<CborItem, CborItem>>> {
    val (texts, rest) = entries.partition { it.first is CborTextString }
    // The same rule holds for text keys: the last repeated key wins.
    return texts.associate { (it.first as CborTextString).value to it.second } to rest
}

object CborEncoder {
    /**
     * Writes into a fresh in-memory stream and returns the whole encoding at once.
     */
    fun encode(item: CborItem): ByteArray = ByteArrayOutputStream().also { write(it, item) }.toByteArray()

    private fun head(out: ByteArrayOutputStream, major: Int, length: Long) {
        // The major type occupies the top three bits of the first byte.
        val m = major shl 5
        when {
            // Values below 24 fit in the low five bits; for example, major 0 with value 10 is the
            // single byte 0x0A.
            length < 24 -> out.write(m or length.toInt())
            // Values from 24 to 255 take the marker 24 plus one byte, so 100 encodes as 0x18 0x64.
            length < 0x100 -> { out.write(m or 24); out.write(length.toInt()) }
            length < 0x10000 -> { out.write(m or 25); bytes(out, length, 2) }
            // Values below 2^32 take four bytes after marker 26; anything larger takes eight bytes
            // after marker 27.
            length < 0x100000000L -> { out.write(m or 26); bytes(out, length, 4) }
            else -> { out.write(m or 27); bytes(out, length, 8) }
        }
    }

    private fun bytes(out: ByteArrayOutputStream, value: Long, count: Int) {
        // Big-endian: the most significant of the count bytes is written first.
        for (i in count - 1 downTo 0) out.write((value shr (8 * i)).toInt() and 0xFF)
    }

    private fun write(out: ByteArrayOutputStream, item: CborItem) {
        // A negative n is stored as major 1 with -1 - n, so -1 becomes 0x20 and -10 becomes 0x29.
        when (item) {
            is CborInteger -> if (item.value >= 0) head(out, 0, item.value) else head(out, 1, -1 - item.value)
            is CborByteString -> { head(out, 2, item.bytes.size.toLong()); out.write(item.bytes) }
            is CborTextString -> item.value.toByteArray(Charsets.UTF_8).let { head(out, 3, it.size.toLong()); out.write(it) }
            is CborArray -> { head(out, 4, item.items.size.toLong()); item.items.forEach { write(out, it) } }
            is CborMap -> {
                // The head counts pairs, not items, so a map of two entries starts with 0xA2.
                head(out, 5, item.entries.size.toLong())
                item.entries.forEach { write(out, it.first); write(out, it.second) }
            }
            is CborSimple -> head(out, 7, item.value.toLong())
        }
    }
}

object CborDecoder {
    /** Reads one item from the buffer's position and leaves the buffer just past it. */
    fun decode(buffer: ByteBuffer): CborItem {
        // The mask turns the signed byte into 0 to 255.
        val initial = buffer.get().toInt() and 0xFF
        val major = initial shr 5
        val info = initial and 0x1F
        val length = when {
            info < 24 -> info.toLong()
            info == 24 -> (buffer.get().toLong() and 0xFF)
            // Wrapped buffers read big-endian by default, matching the encoder; the mask keeps the
            // value unsigned.
            info == 25 -> (buffer.getShort().toLong() and 0xFFFF)
            info == 26 -> (buffer.getInt().toLong() and 0xFFFFFFFFL)
            info == 27 -> buffer.getLong()
            else -> throw IllegalArgumentException("Unsupported CBOR additional info $info")
        }
        return when (major) {
            0 -> CborInteger(length)
            // Reverses the encoder's mapping: length 9 gives -10.
            1 -> CborInteger(-1 - length)
            // The length is cut to Int, and a buffer holding fewer bytes throws
            // BufferUnderflowException.
            2 -> CborByteString(ByteArray(length.toInt()).also { buffer.get(it) })
            3 -> CborTextString(String(ByteArray(length.toInt()).also { buffer.get(it) }, Charsets.UTF_8))
            4 -> CborArray(List(length.toInt()) { decode(buffer) })
            // Kotlin evaluates left to right, so the key is read before the value, in the
            // encoder's pair order.
            5 -> CborMap(List(length.toInt()) { decode(buffer) to decode(buffer) })
            // A simple value keeps the raw number from its head.
            7 -> CborSimple(length.toInt())
            else -> throw IllegalArgumentException("Unsupported CBOR major type $major")
        }
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it.
     */
    fun decode(bytes: ByteArray): CborItem = decode(ByteBuffer.wrap(bytes))
}
