/*
 * Tests the JSON helpers: lenient object parsing, list and set serializers that write thread-safe
 * collections as plain JSON arrays, and a serializer that reads any JSON primitive as its literal
 * text and writes it back as a quoted string.
 */
package serialization

import app.serial.CopyOnWriteArrayListSerializer
import app.serial.NumberAsStringSerializer
import app.serial.SetWrapperSerializer
import collections.ConcurrentSafeSet
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

class JsonHelperTest {

    @Test
    fun lenientParseGivesAnObjectAndBadInputAnEmptyOne() {
        // Unquoted keys and values are accepted. A valid array that is not an object, or truncated
        // input, gives an empty object and does not throw.
        assertEquals("b", parseJsonObject("{a: b}")["a"]!!.jsonPrimitive.content)
        assertTrue(parseJsonObject("[1,2]").isEmpty())
        assertTrue(parseJsonObject("{").isEmpty())
    }

    @Test
    fun wrappedCollectionsKeepThePlainListAndSetFormat() {
        val list = CopyOnWriteArrayList(listOf("x", "y"))
        val listSerializer = CopyOnWriteArrayListSerializer(String.serializer())
        val text = json.encodeToString(listSerializer, list)
        // The wrapper serializer writes the same array text a plain List would, and decoding that
        // text gives an equal list back.
        assertEquals("[\"x\",\"y\"]", text)
        assertEquals(list, json.decodeFromString(listSerializer, text))

        val setSerializer = SetWrapperSerializer(Int.serializer())
        // The duplicate 3 collapses on decode, so "[3,1,3]" gives the two elements 1 and 3.
        val set = json.decodeFromString(setSerializer, "[3,1,3]")
        assertEquals(setOf(1, 3), set)
        assertEquals(set, json.decodeFromString(setSerializer, json.encodeToString(setSerializer, ConcurrentSafeSet(setOf(1, 3)))))
    }

    @Test
    fun numbersAndStringsBothReadAsStringsAndAreWrittenQuoted() {
        val numbers = ListSerializer(NumberAsStringSerializer())
        // Integers, decimals, strings and booleans all come back as their literal text: 12 becomes
        // "12", and true becomes "true".
        assertEquals(listOf("12", "0.1", "abc", "true"), json.decodeFromString(numbers, "[12, 0.1, \"abc\", true]"))
        assertEquals("\"7\"", json.encodeToString(NumberAsStringSerializer(), "7"))
    }

    @Test
    fun aNumberBeyondFloatPrecisionKeepsItsDigits() {
        // The sixteen significant digits come back exactly as written.
        assertEquals("3.141592653589793", json.decodeFromString(NumberAsStringSerializer(), "3.141592653589793"))
    }
}
