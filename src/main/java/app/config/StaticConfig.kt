package app.config

import com.google.gson.annotations.SerializedName

/** The app's static config that the polling config carries ("static_config"). */
data class StaticConfig(
    @SerializedName("entry_color") private val entryColor: String? = null,
) {
    /** The colour of the campaign's entry, as "#RRGGBB"; null when the config gives none. */
    fun getEntryColor(): String? = entryColor
}
