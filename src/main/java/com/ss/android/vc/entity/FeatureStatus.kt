/*
 * Maps a meeting feature's wire number to on, off or unknown.
 */
package com.ss.android.vc.entity

/** Whether a meeting feature is on, off or not known, as the settings carry it. */
enum class FeatureStatus(val value: Int) {
    FEATURE_STATUS_UNKNOWN(0),
    FEATURE_STATUS_ON(1),
    FEATURE_STATUS_OFF(2);

    /**
     * fromValue accepts null. Null equals no constant's value, so null, like 5, yields
     * FEATURE_STATUS_UNKNOWN.
     */
    companion object {
        /** The status of that value; an unknown value is [FEATURE_STATUS_UNKNOWN]. */
        @JvmStatic
        fun fromValue(value: Int?): FeatureStatus = values().firstOrNull { it.value == value } ?: FEATURE_STATUS_UNKNOWN
    }
}
