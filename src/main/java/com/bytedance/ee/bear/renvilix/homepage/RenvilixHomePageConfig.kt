/*
 * The Gson name recommend_view_report_interval maps to recommendInterval; when absent, it stays
 * null, and the getter returns it unchanged.
 */
package com.bytedance.ee.bear.renvilix.homepage

import com.google.gson.annotations.SerializedName

/** The tables' home page settings: how often the shown recommended contents are reported (ms; null for the default). */
class RenvilixHomePageConfig(
    @SerializedName("recommend_view_report_interval") private val recommendInterval: Long? = null,
) {
    fun getRecommendViewReportIntervalMills(): Long? = recommendInterval
}
