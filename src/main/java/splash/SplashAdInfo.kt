/*
 * Describes a splash ad by its resource id and readiness.
 */
package splash

interface SplashAdInfo {
    val resourceId: String
    fun isReady(): Boolean
}
