/*
 * Gson maps the link_field_panel_failed_tips key into an optional, externally read-only string
 * map.
 */
package renvilix.forms.stats

import com.google.gson.annotations.SerializedName

class TipConfig {

    @SerializedName("link_field_panel_failed_tips")
    var linkFiledPanelFailedTips: Map<String, String>? = null
        private set

}
