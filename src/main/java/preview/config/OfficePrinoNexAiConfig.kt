/*
 * Holds preview options: by default media is not forced dark, no source ids are set, and readiness
 * is reported true for every MIME type.
 */
package preview.config

data class OfficePrinoNexAiConfig(
    val forceDarkModeForMedia: Boolean = false,
    val flowReadyProvider: FlowReadyProvider = FlowReadyProvider { _, callback ->
        callback(true)
    },
    val sourceConversationId: String? = null,
    val sourceBotId: String? = null
)
