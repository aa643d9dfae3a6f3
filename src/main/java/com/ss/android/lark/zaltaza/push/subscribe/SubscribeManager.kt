/*
 * One shared instance keeps the subscribed topics in a concurrent map keyed by topic name. Adding
 * and removing update that map and log the counts, and isSubscribed reads it.
 */
package com.ss.android.lark.zaltaza.push.subscribe

import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.export.push.Topic
import java.util.concurrent.ConcurrentHashMap

/**
 * The topics this client is subscribed to (by name), whose pushes the server sends: adding asks
 * for a topic's pushes, removing stops them.
 */
class SubscribeManager private constructor() {
    private val topics = ConcurrentHashMap<String, Topic>()

    fun addTopics(list: List<Topic>) {
        // Topics with a null or empty name are ignored, and a later topic with the same name
        // replaces the earlier one. Adding two topics both named x leaves subscribed=1. The map
        // keeps the name the topic had when it was added, even if topicName changes later.
        list.forEach { topic -> topic.topicName?.takeIf { it.isNotEmpty() }?.let { topics[it] = topic } }
        ZaltazaLog.logInfoWithTag("Subscribe", "addTopics ${list.size}, subscribed=${topics.size}")
    }

    fun removeTopics(list: List<Topic>) {
        // Removal goes by name only, so a different Topic object with the same name removes the
        // stored one; unknown or null names change nothing.
        list.forEach { topic -> topic.topicName?.let { topics.remove(it) } }
        ZaltazaLog.logInfoWithTag("Subscribe", "removeTopics ${list.size}, subscribed=${topics.size}")
    }

    /** Whether pushes of the topic named so are asked for. */
    fun isSubscribed(topicName: String): Boolean = topics.containsKey(topicName)

    companion object {
        private val INSTANCE = SubscribeManager()

        @JvmStatic
        fun getInstance(): SubscribeManager = INSTANCE
    }
}
