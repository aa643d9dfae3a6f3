/*
 * Hands out two fixed task keys, each made once, so every caller gets the same instance to order
 * against.
 */
package app.alladex

import flowtask.TaskKey2

/**
 * The keys of the AllaDex module's start tasks, one for a user's sign-out and one for sign-in,
 * that other tasks' providers order themselves against.
 */
object AllaDexKeys {
    private val OFFLINE = TaskKey2("alladex_offline")
    private val ONLINE = TaskKey2("alladex_online")

    @JvmStatic
    fun getOfflineTask(): TaskKey2 = OFFLINE

    @JvmStatic
    fun getOnlineTask(): TaskKey2 = ONLINE
}
