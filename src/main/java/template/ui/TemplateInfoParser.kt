/*
 * Turns a JSON response string into a SceneTemplateResult. parse reads the top-level code and msg
 * and fills a SceneTemplateData from the data object. It hands template_collection to
 * parseSceneList, which builds each Scene with parseScene and its thumbnail_extra with parseExtra.
 * Failures come back as code -1 instead of being thrown.
 */
package template.ui

import com.bytedance.ee.bear.templates.bean.SceneTemplateData
import com.bytedance.ee.bear.templates.bean.SceneTemplateResult
import log3.BearLogger
import org.json.JSONArray
import org.json.JSONObject
import util.ListUtils

object TemplateInfoParser {

    /**
     * A missing thumbnail_extra object yields a default Extra, so parseScene never stores a null
     * extra.
     */
    private fun parseExtra(json: JSONObject?): SceneTemplateData.Extra {
        if (json == null) {
            return SceneTemplateData.Extra()
        }

        val extra = SceneTemplateData.Extra().apply {
            // optString and optInt return an empty string and 0 for absent keys, so partial
            // objects still parse.
            decrypt_key = json.optString("decrypt_key")
            thumbnail = json.optString("thumbnail")
            type = json.optInt("type")
        }
        return extra
    }

    private fun parseScene(json: JSONObject): SceneTemplateData.Scene {
        val templateScene = SceneTemplateData.Scene().apply {
            obj_token = json.optString("obj_token")
            obj_type = json.optInt("obj_type")
            name = json.optString("name")
            cover_download_url = json.optString("cover_download_url")
            thumbnail_extra = parseExtra(json.optJSONObject("thumbnail_extra"))
            display_type = json.optInt("display_type")
        }
        return templateScene
    }

    /**
     * A missing array gives an empty list rather than null; scenes keep the array's order.
     */
    private fun parseSceneList(array: JSONArray?): List<SceneTemplateData.Scene> {
        if (array == null) {
            return ArrayList()
        }

        val sceneList = ArrayList<SceneTemplateData.Scene>()
        repeat(array.length()) {
            val item = array.optJSONObject(it)
            ListUtils.addToArrayList(sceneList, parseScene(item))
        }
        return sceneList
    }

    fun parse(json: String?): SceneTemplateResult {
        val result = SceneTemplateResult()
        // Null or blank input returns early with code -1 and leaves data unset.
        if (json.isNullOrBlank()) {
            BearLogger.e("SimpleTemplateInfoParser", "son is isNullOrBlank")
            result.code = -1
            result.msg = "json is isNullOrBlank"
            return result
        }
        try {
            val responseContent = JSONObject(json)
            // If data is absent, the safe calls below leave the strings null, heat 0 and
            // template_collection empty.
            val data = responseContent.optJSONObject("data")
            result.code = responseContent.optInt("code")
            result.msg = responseContent.optString("msg")

            val templateData = SceneTemplateData()
            templateData.app_link = data?.optString("app_link")
            templateData.id = data?.optString( "id")
            templateData.name = data?.optString("name")
            templateData.description = data?.optString("description")
            templateData.cover_token = data?.optString("cover_token")
            templateData.cover_download_ur = data?.optString("cover_download_ur")
            templateData.collection_id = data?.optString("collection_id")
            templateData.heat = data?.optInt( "heat") ?: 0
            templateData.template_collection = parseSceneList(data?.optJSONArray("template_collection"))

            result.data = templateData
        } catch (t: Throwable) {
            BearLogger.e("SimpleTemplateInfoParser", "parse()...err", t)
            result.code = -1
            result.msg = t.message
        }
        return result
    }
}
