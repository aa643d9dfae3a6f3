/*
 * Holds the previous and current item of one playlist change; toString prints both.
 */
package tts.playlist

class TtsItemChange<T>(val lastItem: T, val currentItem: T) {
    override fun toString(): String {
        return "TtsItemChange{" +
            "lastItem: " + lastItem +
            ", currentItem: " + currentItem +
            '}'
    }
}
