/*
 * Holds a string map of analytics parameters for a quota feature and copies it into a hit-point
 * builder, a JSON object or a mutable map. Each companion factory funnels into build. build calls
 * mergeParams to copy the source into an insertion-ordered map and adds function_type only when it
 * is missing or empty. Instances never change their map after construction.
 */
package quota.event

import base.ParamsBase
import com.ss.android.lark.mm.module.detail.quota.model.FeatureDataTracking
import com.ss.android.lark.mm.module.detail.quota.model.FeatureDetail
import com.ss.android.lark.mm.module.detail.quota.model.MmQuotaData
import com.ss.android.lark.mm.module.detail.quota.model.QuotaType
import minutes.hitpoint.HitPointBuilder
import org.json.JSONException
import org.json.JSONObject

public class QuotaTrackParams(private val params: Map<String, String> = emptyMap()) : ParamsBase() {
    /**
     * Returns "" when function_type is absent, which happens only if both the source and the
     * functionType argument gave nothing non-empty.
     */
    public val functionType: String
        get() = params["function_type"] ?: ""

    public fun fillHitPoint(builder: HitPointBuilder): HitPointBuilder {
        for ((key, value) in params) {
            builder.putParam(key, value)
        }
        return builder
    }

    @Throws(JSONException::class)
    public fun fillJson(json: JSONObject): JSONObject {
        for ((key, value) in params) {
            json.put(key, value)
        }
        return json
    }

    public fun fillMap(map: MutableMap<String, Any>) {
        for ((key, value) in params) {
            map.put(key, value)
        }
    }

    /**
     * Exposes the map as the single element given to ParamsBase.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(params)
    }

    public companion object {
        // Copies the origin params and fills in function_type only when it is missing or empty.
        private fun mergeParams(origin: Map<String, String>?, functionType: String): Map<String, String> {
            // LinkedHashMap keeps the source order, so the fill methods emit keys in that order,
            // with an added function_type last.
            val merged = LinkedHashMap<String, String>()
            if (origin != null) {
                for ((key, value) in origin) {
                    merged.put(key, value)
                }
            }
            val current: CharSequence? = merged.get("function_type")
            // With origin {"function_type": ""} and "none", the result becomes "none". With
            // {"function_type": "asr"}, "asr" is kept. With a null origin and "", the result is an
            // empty map.
            if ((current == null || current.length == 0) && functionType.length > 0) {
                merged.put("function_type", functionType)
            }
            return merged
        }

        @JvmStatic
        public fun fromTracking(tracking: FeatureDataTracking?, functionType: String): QuotaTrackParams = build(tracking?.toMap(), functionType)

        @JvmStatic
        public fun fromDetail(detail: FeatureDetail?, functionType: String = "none"): QuotaTrackParams = fromTracking(detail?.dataTracking, functionType)

        @JvmStatic
        public fun fromMap(map: Map<String, String>?, functionType: String = "none"): QuotaTrackParams = build(map, functionType)

        @JvmStatic
        public fun fromQuota(quota: MmQuotaData?, type: QuotaType, functionType: String = "none"): QuotaTrackParams = fromDetail(quota?.getFeatureDetail(type), functionType)

        @JvmStatic
        public fun build(params: Map<String, String>?, functionType: String = "none"): QuotaTrackParams {
            return QuotaTrackParams(mergeParams(params, functionType))
        }
    }
}
