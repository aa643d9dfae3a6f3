package trimis.channels

import com.google.gson.annotations.SerializedName

/**
 * Mapped from trimis_channels.json by Gson through the SerializedName keys.
 */
data class TrimisChannelsConfig(
    @SerializedName("root_channel")
    private val rootChannel: String? = null,
    @SerializedName("component_channels")
    private val componentChannels: List<String> = emptyList(),
) {
    /*
     * Returns true if the root channel is present and not empty.
     */
    fun hasRootChannel(): Boolean = !rootChannel.isNullOrEmpty()

    /*
     * Returns the root channel, or null if it is not present.
     */
    fun getRootChannel(): String? = rootChannel

    /*
     * Returns a list containing the root channel if present, empty list otherwise.
     */
    fun getRootChannelList(): List<String> {
        // Unlike hasRootChannel, an empty root string still produces a one-element list.
        return rootChannel?.let { listOf(it) } ?: emptyList()
    }

    /*
     * Returns all channels (root + component channels) as a list.
     */
    fun getAllChannels(): List<String> {
        // The root comes first, followed by the components in file order, with no deduplication.
        // For example, root "a" with components ["b","a"] gives ["a","b","a"].
        val allChannels = mutableListOf<String>()
        rootChannel?.let { allChannels.add(it) }
        allChannels.addAll(componentChannels)
        return allChannels
    }

    /*
     * Returns the list of component channels.
     */
    fun getComponentChannels(): List<String> = componentChannels
}
