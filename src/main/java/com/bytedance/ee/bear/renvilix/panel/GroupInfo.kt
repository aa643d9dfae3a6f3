package com.bytedance.ee.bear.renvilix.panel

/** A group of a list: the key its items name and the title shown above them. */
data class GroupInfo(val key: String, val title: String)
