// Stand-in for the hybrid container SDK's domain lists (com.bytedance.android.annie.card.base): the
// domains whose pages are trusted and those that are internal, as the host sets them.
package com.bytedance.android.annie.card.base

object HybridDomainUtils {
    @Volatile
    private var trusted: List<String> = emptyList()

    @Volatile
    private var internal: List<String> = emptyList()

    @JvmStatic
    fun getTrustedDomains(): List<String> = trusted

    @JvmStatic
    fun getInternalDomains(): List<String> = internal

    @JvmStatic
    fun setDomains(trustedDomains: List<String>, internalDomains: List<String>) {
        trusted = trustedDomains.toList()
        internal = internalDomains.toList()
    }
}
