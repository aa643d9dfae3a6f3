/*
 * Declares the one entry point through which a plugin installs itself.
 */
package imextension

/** A business's extension of the messenger: [install] registers its features on the host. */
interface ImExtensionPlugin {
    fun install(host: ImExtensionHost)
}
