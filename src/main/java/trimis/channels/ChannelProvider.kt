/*
 * Abstracts where the list of channel names comes from.
 */
package trimis.channels

interface ChannelProvider {
    fun getChannels(): List<String>
}
