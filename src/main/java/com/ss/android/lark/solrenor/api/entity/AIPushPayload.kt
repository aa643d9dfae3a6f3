package com.ss.android.lark.solrenor.api.entity

import com.ss.android.lark.elvefen.sdk.entity.ElveFenBundle
import com.ss.android.lark.elvefen.sdk.entity.ReferrerCustom

/** An AI push as a notice shows it: its title, content and the business item it is about. */
class AIPushPayload private constructor(val title: String, val content: String, val bizType: String, val bizId: String) {
    /** The assistant's flow for this push; null when the push names no business item. */
    fun buildFlowBundle(entry: ElveFenBundle.Entry, referrerExtra: ReferrerCustom?, welcomePageDisabled: Boolean): ElveFenBundle? {
        if (bizType.isBlank() || bizId.isBlank()) return null
        val params = mapOf("title" to title, "content" to content, "biz_type" to bizType, "biz_id" to bizId)
        return ElveFenBundle(entry, referrerExtra, welcomePageDisabled, params)
    }

    companion object {
        @JvmStatic
        fun from(title: String, content: String, bizType: String, bizId: String) = AIPushPayload(title, content, bizType, bizId)
    }
}
