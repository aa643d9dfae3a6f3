/*
 * The keys are the names app links use to choose a plugin.
 */
package applink

/** A module's quick-access features, by the name an app link gives. */
interface AppLinkPluginProvider {
    val plugins: Map<String, AppLinkPlugin>
}
