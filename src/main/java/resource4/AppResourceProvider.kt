/*
 * Contract exposing a business type and turning resource URLs into absolute ones.
 */
package resource4

interface AppResourceProvider {
    val bizType: String
    fun getAbsoluteResourceUrl(resourceUrl: String): String
}
