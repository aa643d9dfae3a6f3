/*
 * A single-method functional interface whose zaltazaTokenV3 supplies a token string.
 */
package pelvirex

fun interface TokenProvider {
    fun zaltazaTokenV3(): String
}
