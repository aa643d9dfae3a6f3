/*
 * Holds a minutes item's quota data by feature, with the tracking attributes to send with pricing
 * events.
 */
package com.ss.android.lark.mm.module.detail.quota.model

/** The tracking attributes the server attaches to a feature's quota, sent with each pricing event. */
class FeatureDataTracking(private val attributes: Map<String, String> = emptyMap()) {
    /**
     * Returns a new LinkedHashMap on each call, in the attributes' order, so a caller may change
     * it without touching the stored map.
     */
    fun toMap(): Map<String, String> = LinkedHashMap(attributes)
}

/** One feature's quota: whether the viewer administers it, and its tracking attributes. */
class FeatureDetail(val isAdmin: Boolean = false, val dataTracking: FeatureDataTracking? = null)

/** A minutes item's quota, per feature. */
class MmQuotaData(private val details: Map<QuotaType, FeatureDetail> = emptyMap()) {
    /**
     * Null when the feature has no entry.
     */
    fun getFeatureDetail(type: QuotaType): FeatureDetail? = details[type]

    /** Whether the viewer is an admin of [type]'s quota; false when the feature has no detail. */
    fun isAdmin(type: QuotaType): Boolean = details[type]?.isAdmin ?: false
}
