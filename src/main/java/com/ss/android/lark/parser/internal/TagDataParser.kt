package com.ss.android.lark.parser.internal

/** Reads the tags shown beside a chatter's name. */
object TagDataParser {

    /** The tags in the order given, blank ones left out. */
    @JvmStatic
    fun parseTagData(tagInfo: List<String>?): List<String> = tagInfo.orEmpty().filter { it.isNotBlank() }
}
