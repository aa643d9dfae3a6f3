/*
 * Reads balance-page models from server JSON, answering null rather than throwing on blank or
 * malformed text.
 */
package galtanor.payment.support

import org.json.JSONException
import org.json.JSONObject

/** Reads the balance pages' data out of the server's JSON texts. */
object BalanceDataFactory {
    /** A discount banner: its text, and the page it opens. */
    data class DiscountBanner(val text: String, val url: String) {
        /**
         * Shows only the banner text; the url is left out.
         */
        override fun toString(): String = text
    }

    /** The banner of the server's JSON text; null for none or for text that is not a banner. */
    @JvmStatic
    fun parseBanner(json: String?): DiscountBanner? {
        if (json.isNullOrBlank()) return null
        return try {
            val obj = JSONObject(json)
            val text = obj.optString("banner_text")
            // A missing or empty banner_text gives null; {"banner_text":"Save"} gives text "Save"
            // and an empty url, because optString returns "" for absent keys.
            if (text.isEmpty()) null else DiscountBanner(text, obj.optString("jump_url"))
        } catch (e: JSONException) {
            null
        }
    }
}
