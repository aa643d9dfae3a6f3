package com.bytedance.ee.util.algorithm

/** The id a document token is reported under: its hash (no token reaches the analytics); empty for none. */
fun String?.toTrackingId(): String = if (isNullOrEmpty()) "" else StringUtils2.encryptToken(this)
