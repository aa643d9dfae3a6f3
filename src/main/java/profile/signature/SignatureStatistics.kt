/*
 * Reports user actions on the profile signature screens as analytics events. Each function builds
 * a fresh JSONObject, fills it with keys and values from the private constants below, and hands it
 * to Statistics.sendEvent under one event name. Nothing is shared between calls, so they can be
 * made in any order. Several click actions share the profile_signature_setting_click event and
 * differ only in the value stored under "click", so anyone reading the data must split them by
 * that field.
 */
package profile.signature

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

class SignatureStatistics {
    companion object SignatureEvents {
        @JvmStatic
        fun clickInEffectSignature(signature: String) {
            val json = JSONObject()
            // The caller's signature text itself becomes the click value, not a fixed constant.
            json.put(CLICK, signature)
            Statistics.sendEvent(CLICK_IN_EFFECT_SIGNATURE, json)
        }

        @JvmStatic
        fun clickInEffectSignatureSetting() {
            val json = JSONObject()
            json.put(CLICK, IN_EFFECT_SIGNATURE)
            // Sent under the shared setting-click event, with click set to in_effect_signature.
            Statistics.sendEvent(CLICK_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun clickSignatureRange(selectRange: List<String>) {
            val json = JSONObject()
            json.put(CLICK, CLICK_CONFIRM)
            // The chosen ranges are joined with commas, e.g. ["a", "b"] gives "a,b"; the user_type
            // key is present even when the list is empty.
            json.put(USER_TYPE, selectRange.joinToString(","))
            Statistics.sendEvent(CLICK_SIGNATURE_RANGE, json)
        }

        @JvmStatic
        fun clickSignatureRangeDetail() {
            val json = JSONObject()
            json.put(CLICK, CLICK_SIGNATURE_RANGE_DETAIL)
            Statistics.sendEvent(CLICK_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun clickInEffectSignatureItem(item: String) {
            val json = JSONObject()
            json.put(CLICK, item)
            Statistics.sendEvent(CLICK_IN_EFFECT_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun viewInEffectSignatureSetting() {
            val json = JSONObject()
            // View events carry no properties, but an empty JSON object is still sent.
            Statistics.sendEvent(VIEW_IN_EFFECT_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun viewInEffectSignature() {
            val json = JSONObject()
            Statistics.sendEvent(VIEW_IN_EFFECT_SIGNATURE, json)
        }

        @JvmStatic
        fun exportHistoricalSignatureRecord(isSyncMoments: Boolean) {
            val json = JSONObject()
            json.put(CLICK, CLICK_HISTORICAL_SIGNATURE_RECORD_EXPORT)
            // String interpolation stores the flag as the text "true" or "false", not as a JSON
            // boolean.
            json.put(IS_SYNC_MOMENTS, "$isSyncMoments")
            Statistics.sendEvent(CLICK_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun viewSignatureEdit() {
            val json = JSONObject()
            Statistics.sendEvent(VIEW_SIGNATURE_EDIT, json)
        }

        @JvmStatic
        fun clickHistoricalSignatureRecord(isSyncSignature: Boolean) {
            val json = JSONObject()
            json.put(CLICK, CLICK_HISTORICAL_SIGNATURE_RECORD)
            // For this action target is always the constant none.
            json.put(TARGET, NONE)
            json.put(IS_SYNC_SIGNATURE, "$isSyncSignature")
            Statistics.sendEvent(CLICK_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun clickSaveSignature(length: Int, isSyncSignature: Boolean) {
            val json = JSONObject()
            json.put(CLICK, CLICK_SAVE)
            json.put(TARGET, NONE)
            // Length goes in as a JSON number, unlike the two flags, which are stored as strings;
            // e.g. length 12 with sync true gives signature_length 12 and is_sync_signature
            // "true".
            json.put(SIGNATURE_LENGTH, length)
            json.put(IS_SYNC_SIGNATURE, "$isSyncSignature")
            Statistics.sendEvent(CLICK_SIGNATURE_SETTING, json)
        }

        @JvmStatic
        fun viewHistoricalSignatureRecord(isHistoricalRecordShown: Boolean) {
            val json = JSONObject()
            json.put(IS_HISTORICAL_SIGNATURE_RECORD_SHOWN, "$isHistoricalRecordShown")
            Statistics.sendEvent(VIEW_SIGNATURE_SETTING, json)
        }

        /**
         * Names ending in _view or _click are event names passed to sendEvent; the other constants
         * are property keys or fixed values put into the payload.
         */
        private const val VIEW_SIGNATURE_EDIT = "profile_signature_edit_view"
        private const val VIEW_IN_EFFECT_SIGNATURE = "profile_in_effect_signature_view"
        private const val VIEW_IN_EFFECT_SIGNATURE_SETTING = "profile_in_effect_signature_setting_view"
        private const val VIEW_SIGNATURE_SETTING = "profile_signature_setting_view"

        private const val CLICK_SIGNATURE_SETTING = "profile_signature_setting_click"
        private const val CLICK_IN_EFFECT_SIGNATURE = "profile_in_effect_signature_click"
        private const val CLICK_SIGNATURE_RANGE = "profile_signature_range_click"
        private const val CLICK = "click"
        private const val USER_TYPE = "user_type"
        private const val CLICK_CONFIRM = "confirm"
        private const val CLICK_SIGNATURE_RANGE_DETAIL = "signature_range_detail"
        private const val CLICK_HISTORICAL_SIGNATURE_RECORD_EXPORT =
            "historical_signature_record_export"
        private const val CLICK_SAVE = "save"
        private const val IS_SYNC_MOMENTS = "is_sync_moments"
        private const val CLICK_HISTORICAL_SIGNATURE_RECORD = "historical_signature_record"
        private const val TARGET = "target"
        private const val IS_HISTORICAL_SIGNATURE_RECORD_SHOWN =
            "is_historical_signature_record_shown"
        private const val SIGNATURE_LENGTH = "signature_length"
        private const val NONE = "none"
        private const val IS_SYNC_SIGNATURE = "is_sync_signature"
        private const val CLICK_IN_EFFECT_SIGNATURE_SETTING = "profile_in_effect_signature_setting_click"
        private const val IN_EFFECT_SIGNATURE = "in_effect_signature"
    }
}
