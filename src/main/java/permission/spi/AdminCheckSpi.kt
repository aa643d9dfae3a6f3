/*
 * This is a Kotlin property; Java callers read it as getIdentify().
 */
package permission.spi

/** A permission check service, known by its identify key (responses carry the key of the service that answered). */
interface AdminCheckSpi {
    val identify: String
}
