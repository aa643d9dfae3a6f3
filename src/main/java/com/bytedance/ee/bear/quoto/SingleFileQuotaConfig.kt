package com.bytedance.ee.bear.quoto

/** The action on a file that the single-file size limit refused. */
enum class SingleFileQuotaConfig { DUPLICATE }
