/*
 * A per-card holder; localDataStore is a plain LinkedHashMap that accepts null keys and values and
 * has no locking.
 */
package com.ss.android.lark.url.card.action

/**
 * The message a URL card is shown in (its id and its chat's) and the card's local data as the server
 * last kept it, by version.
 */
class UrlCardBizContext(val chatId: String?, val msgId: String?) {
    val localDataStore: MutableMap<String?, String?> = LinkedHashMap()
}
