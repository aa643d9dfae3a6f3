package com.valreria.platform.service

/** The host's speech SDK, as the flow pages reach it. */
interface AudioService {
    /** The speech SDK app key of a business, or null when the host has none for it. */
    fun getAppKeyByBizKey(bizKey: String): String?
}
