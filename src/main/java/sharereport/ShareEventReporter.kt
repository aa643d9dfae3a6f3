/*
 * Reports three share events, each carrying the same channel, panel, resource and source fields
 * taken from the content.
 */
package sharereport

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

/** The share events of one share: its start, the panel's exposure and a share that went through. */
object ShareEventReporter {
    @JvmStatic
    fun reportShareStart(content: ShareContent?) {
        EventReporter.reportEvent("share_start", params(content))
    }

    @JvmStatic
    fun reportShareExposure(content: ShareContent?, exposed: Boolean) {
        // put returns the same object, so the flag is added to the params built for this call.
        EventReporter.reportEvent("share_exposure", params(content).put("is_exposed", exposed))
    }

    @JvmStatic
    fun reportShareSuccess(content: ShareContent?, payload: JSONObject?) {
        EventReporter.reportEvent("share_success", params(content).put("payload", payload ?: JSONObject()))
    }

    /**
     * A null content gives an empty object; otherwise null fields become empty strings, so every
     * key is present.
     */
    private fun params(content: ShareContent?): JSONObject {
        val params = JSONObject()
        if (content == null) return params
        return params.put("channel", content.shareChanelType?.channel ?: "")
            .put("panel_id", content.panelId ?: "")
            .put("resource_id", content.resourceId ?: "")
            .put("from", content.from ?: "")
    }
}
