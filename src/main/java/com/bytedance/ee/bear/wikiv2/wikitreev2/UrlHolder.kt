package com.bytedance.ee.bear.wikiv2.wikitreev2

/** A synced wiki url, as the tree's observers receive it. */
data class UrlHolder(val url: String)
