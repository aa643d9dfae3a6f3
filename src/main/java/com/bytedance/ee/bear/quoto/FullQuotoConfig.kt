package com.bytedance.ee.bear.quoto

/** The action that the tenant's full storage refused, which the full-quota dialog names. */
enum class FullQuotoConfig { MAKE_COPY }
