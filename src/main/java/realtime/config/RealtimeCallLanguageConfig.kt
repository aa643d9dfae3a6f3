/*
 * Holds a JSON-mapped switch plus an optional language list, and has no getObjects because it does
 * not extend ParamsBase.
 */
package realtime.config

import com.google.gson.annotations.SerializedName

data class RealtimeCallLanguageConfig(
    @SerializedName("enabled")
    private val enabled: Boolean = false,

    @SerializedName("language_list")
    private val languageList: List<String>? = null
)
