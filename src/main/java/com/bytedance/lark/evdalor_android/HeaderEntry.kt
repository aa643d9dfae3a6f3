package com.bytedance.lark.evdalor_android

/** One header of a proxied web request or response. */
data class HeaderEntry(val name: String, val value: String)
