package artifact

import androidx.fragment.app.Fragment
import app.base.ui.TrackFragment

/** Reads and builds the tracking params of the artifact (mini-app building) pages. */
object ReportParamExtractor {
    /** How the page was entered ("chat_action_bar", ...), or null when the params don't say. */
    @JvmStatic
    fun getEnterMethod(trackParams: Map<String, Any>?): String? = trackParams?.get("enter_method")?.toString()

    /** The page the user came from, or null when the params don't say. */
    @JvmStatic
    fun getPreviousPage(trackParams: Map<String, Any>?): String? = trackParams?.get("previous_page")?.toString()

    /**
     * The params every event of a page sends: a copy of [trackParams] with the conversation type of
     * the tracked page [fragment] (when it has one).
     */
    @JvmStatic
    fun buildCommonParams(trackParams: Map<String, Any>, fragment: Fragment?): HashMap<String, Any> {
        val params = HashMap(trackParams)
        (fragment as? TrackFragment)?.conversationType?.let { params["conversation_type"] = it }
        return params
    }
}
