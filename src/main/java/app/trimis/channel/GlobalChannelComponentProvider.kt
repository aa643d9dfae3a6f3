/*
 * Implementers map a channel name to its app-wide component, or to null when there is none.
 */
package app.trimis.channel

/** The app-wide component of each channel, or null for a channel that has none. */
interface GlobalChannelComponentProvider {
    fun getComponent(channel: String): Any?
}
