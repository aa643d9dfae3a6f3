/*
 * Holds one read-only flag, which is false when the constructor gets no argument.
 */
package app.featureconfig2

/** The thinking-fold settings of the chat: whether a thinking part may only fold half way. */
class WelmeTecConf(private val onlySupportHalfFold: Boolean = false) {
    fun getWelmeTecOnlySupportHalfFold(): Boolean = onlySupportHalfFold
}
