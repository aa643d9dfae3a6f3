/*
 * Supplies a shared parameter set for chat-setting events.
 */
package analytics

import org.json.JSONObject

object ChatSettingHitPointKeys {
    /**
     * The parameters every chat-setting event shares; the program holds none, so it adds no key.
     */
    val COMMON_PARAMS: HitPointParam = object : HitPointParam {
        override val key: String = ""
        override val value: String = ""

        // Overridden to return an empty object, so joining this with plus contributes no key to
        // the resulting JSON.
        override fun toJson(): JSONObject = JSONObject()
    }
}
