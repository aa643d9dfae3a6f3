/*
 * Insertion-ordered key-value store with a chainable put; blank keys are ignored and a null value
 * removes the key.
 */
package voice

class VoiceContext {
    private val values = linkedMapOf<String, Any>()

    val size: Int
        get() = values.size

    fun put(key: String, value: Any?): VoiceContext {
        if (key.isBlank()) return this
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
        return this
    }

    override fun toString(): String {
        return "VoiceContext(size=$size)"
    }
}
