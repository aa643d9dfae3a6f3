/*
 * Only the name can be reassigned after creation; type and params are fixed, and params may be
 * null. toString prints all three.
 */
package com.ss.android.lark.zaltaza.export.push

/**
 * A push topic a page subscribes to: its name (a path whose ":key" segments the params fill in),
 * its type and those params.
 */
class Topic(
    var topicName: String?,
    val topicType: Int = 0,
    val params: Map<String, String>? = emptyMap(),
) {
    override fun toString(): String = "Topic(name=$topicName, type=$topicType, params=$params)"
}
