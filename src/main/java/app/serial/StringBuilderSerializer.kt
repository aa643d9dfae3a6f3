/*
 * Stores a StringBuilder as a JSON or other primitive string. Decoding returns a new builder
 * holding the decoded text, and encoding writes the builder's current contents.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringBuilderSerializer : KSerializer<StringBuilder> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "StringBuilder", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): StringBuilder = StringBuilder(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StringBuilder) = encoder.encodeString(value.toString())

}
