/*
 * Builds a ContentWraper for reaction feed content by parsing the JSON element into a
 * ReactionContent with Gson and tagging it with the given data type.
 */
package reaction.content.parser

import log3.BearLogger
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.ContentWraper
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.reaction.ReactionContent
import com.google.gson.Gson
import com.google.gson.JsonElement
import feed.panel.ContentWrapperFactory

class ReactionContentParser : ContentWrapperFactory<ReactionContent> {

    override fun create(dataType: String, jsonElement: JsonElement): ContentWraper<ReactionContent> {
        val wraper = ContentWraper<ReactionContent>()
        try {
            val reactionContent = Gson().fromJson<ReactionContent>(jsonElement, ReactionContent::class.java)
            wraper.setData(reactionContent)
            // The data type is set only after parsing succeeds.
            wraper.setDataType(dataType)
        } catch (ex: Exception) {
            // On a malformed element the error is logged and the wrapper is returned without data
            // or type set here, so callers get a wrapper instead of an exception.
            BearLogger.errorThrowable(TAG, ex)
        }
        return wraper
    }

    companion object {
        private const val TAG = "ReactionContentParser"
    }
}
