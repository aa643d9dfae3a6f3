package com.bytedance.ee.bear.contract.offline

/**
 * The documents' offline cache settings: the largest value (in characters) one document may cache
 * before it is reported.
 */
data class OfflineCacheConfig(
    @JvmField var single_doc_max_length: Long = 5L * 1024 * 1024,
)
