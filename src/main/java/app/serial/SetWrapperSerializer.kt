/*
 * Encodes a ConcurrentSafeSet like a plain set of T, sharing that set serializer's descriptor.
 * When decoding, it reads an ordinary set and wraps it in a new ConcurrentSafeSet. When encoding,
 * it passes the value straight to the set serializer.
 */
package app.serial

import collections.ConcurrentSafeSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SetWrapperSerializer<T>(
    serializer: KSerializer<T>,
) : KSerializer<ConcurrentSafeSet<T>> {

    private val setSerializer = SetSerializer(serializer)

    override val descriptor: SerialDescriptor = setSerializer.descriptor

    override fun deserialize(decoder: Decoder): ConcurrentSafeSet<T> {
        return ConcurrentSafeSet(setSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: ConcurrentSafeSet<T>) {
        setSerializer.serialize(encoder, value)
    }


}
