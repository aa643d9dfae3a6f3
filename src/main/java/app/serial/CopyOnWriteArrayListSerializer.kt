/*
 * Encodes a CopyOnWriteArrayList exactly like a plain list of T, reusing the list serializer's
 * descriptor and encoding. When decoding, it reads an ordinary list and copies its elements into a
 * new CopyOnWriteArrayList.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.concurrent.CopyOnWriteArrayList

class CopyOnWriteArrayListSerializer<T>(
    serializer: KSerializer<T>,
) : KSerializer<CopyOnWriteArrayList<T>> {

    private val listSerializer = ListSerializer(serializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): CopyOnWriteArrayList<T> {
        // The decoded list is copied into a new list, so the result never shares storage with the
        // decoder's list.
        return CopyOnWriteArrayList(listSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: CopyOnWriteArrayList<T>) {
        listSerializer.serialize(encoder, value)
    }

}
