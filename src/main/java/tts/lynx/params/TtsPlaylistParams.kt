/*
 * Gathers a playlist token and its item params and outputs them two ways, as a JSON object from
 * toJson or a serializable map from toMap. Both outputs share one shape: a playingItem entry
 * holding the token, beside an items array built from each item's own conversion in list order.
 */
package tts.lynx.params

import java.io.Serializable
import log3.BearLogger
import org.json.JSONArray
import org.json.JSONObject
import utils.addToArrayList
import utils.putToHashMap

class TtsPlaylistParams {
    companion object {}
    private var token: String? = null
    val items: ArrayList<TtsPlayListItemParams> = ArrayList()

    fun setToken(token: String?) {
        this.token = token
    }

    fun toJson(): JSONObject {
        val playingItem = JSONObject()
        // A null token drops the key here, so playingItem becomes an empty object.
        playingItem.putOpt("token", token)

        val jsonArray = JSONArray()
        items.forEach {
            jsonArray.put(it.toJson())
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.putOpt("playingItem", playingItem)
            jsonObject.putOpt("items", jsonArray)
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable("TtsLynxPlayListItemParams", "TtsLynxPlaylistParams-toJson, error:", e)
        }
        return jsonObject
    }

    fun toMap(): HashMap<String, Serializable> {
        val playingItem = HashMap<String, Any?>()
        // Unlike toJson, a null token is stored as an empty string rather than left out.
        playingItem.putToHashMap("token", token ?: "")

        val jsonArray = ArrayList<Any?>()
        items.forEach {
            jsonArray.addToArrayList(it.toMap())
        }

        val data = HashMap<String, Serializable>()
        try {
            data.putToHashMap("playingItem", playingItem)
            data.putToHashMap("items", jsonArray)
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable("TtsLynxPlayListItemParams", "TtsLynxPlaylistParams-toMap, error:", e)
        }
        return data
    }
}
