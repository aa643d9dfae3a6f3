/*
 * Holds uplink event names from the uplink_events key, or null when absent.
 */
package realtime.config

import com.google.gson.annotations.SerializedName

data class SAMIEventBlockConfig(
    @SerializedName("uplink_events")
    val uplinkEvents: List<String>? = null
) {
    companion object
}
