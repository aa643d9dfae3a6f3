/*
 * Reads any JSON primitive into a String and writes it back as a JSON string. Numbers are
 * normalized through Long, Float or Double so their text is stable. It only works with a
 * JsonDecoder, and it fails on arrays and objects.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class NumberAsStringSerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "NumberAsStringSerializer", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): String {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("NumberAsStringSerializer only works with JSON")
        val element = jsonDecoder.decodeJsonElement()
        if (element !is JsonPrimitive)
            error("Expected primitive for IntAsString, but was: $element")

        // Example traces: "abc" stays abc, 42 becomes "42" through Long, 1.5 becomes "1.5" through
        // Float, and true falls through to its raw content "true". A JSON null is also a
        // primitive, and its content "null" is returned as is.
        return if (element.isString) {
            element.content
        } else if (element.longOrNull != null) {
            element.long.toString()
        } else if (element.floatOrNull?.let { it.isFinite() && it.toString().toDouble() == element.double } == true) {
            // A fractional value that a float holds without loss is rendered through Float, so 0.1 comes
            // back as "0.1" and not with double digits.
            element.floatOrNull.toString()
        } else if (element.doubleOrNull != null) {
            // Reached for fractions that Float cannot hold exactly; the value is printed with
            // Double precision.
            element.double.toString()
        } else {
            element.content
        }


    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

}
