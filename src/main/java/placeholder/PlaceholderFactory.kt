/*
 * Provides a factory whose createPlaceholder always returns null.
 */
package placeholder

object PlaceholderFactory {
    fun createPlaceholder(): PlaceholderModel? {
        return null
    }
}
