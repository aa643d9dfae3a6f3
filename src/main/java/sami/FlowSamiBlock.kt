/*
 * Holds one block of audio data with its type, a count and a caller context, so that two blocks
 * with equal contents compare and hash as equal.
 */
package sami

data class FlowSamiBlock(val dataType: Int, val numberAudioData: Int, val audioData: Array<Any>, val userContext: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FlowSamiBlock

        if (dataType != other.dataType) return false
        if (numberAudioData != other.numberAudioData) return false
        // contentEquals compares the array element by element, where the generated equals would
        // compare references.
        if (!audioData.contentEquals(other.audioData)) return false
        if (userContext != other.userContext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataType
        result = 31 * result + numberAudioData
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + audioData.contentHashCode()
        result = 31 * result + (userContext?.hashCode() ?: 0)
        return result
    }
}
