/*
 * Maps a CustomComplete action into the widget's CustomCompleteData, with the tip map reduced to
 * one string.
 */
package todo.widget2

import com.ss.android.lark.pb.entities.CustomComplete
import todo.widget.CustomCompleteData

object ActionMapper {
    private fun pickLocalized(map: Map<String, String>?): String {
        if (map == null || map.isEmpty()) {
            return ""
        }

        // When en_us is missing or empty, the first key's value is used instead; that value may be
        // null, and then the result is an empty string.
        val firstKey = map.keys.toList()[0]

        // Prefer en_us, fall back to the first entry
        val localized = if (map["en_us"].isNullOrEmpty()) map[firstKey] else map["en_us"]
        return localized ?: ""
    }

    fun toModel(action: CustomComplete.Action?): CustomCompleteData? {
        if (action == null) {
            return null
        }
        return CustomCompleteData(
            isCustomComplete = !action.mhref.isNullOrEmpty() || !action.mtip.isNullOrEmpty(),
            completeHref = action.mhref,
            completeTip = pickLocalized(action.mtip),
        )
    }
}
