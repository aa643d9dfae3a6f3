package com.valreria.evdanix.share.panel

import org.json.JSONObject

/** The event params a share panel reports its views and clicks with. */
data class SharePanelEventParam(val chatId: String, val messageId: String?, val params: JSONObject)
