package com.bytedance.ee.bear.renvilix.homepage.recommend

import com.google.gson.annotations.SerializedName

/** The recommended contents a report names, and how they were seen (1 shown, 2 clicked). */
data class RenvilixRecommendReportRequestData(
    @SerializedName("content_ids") val contentIdList: List<String>,
    @SerializedName("type") val type: Int,
)
