/*
 * Holds one table opening's fixed inputs, plus a thread-safe map of long values that its loaders
 * write and read by key.
 */
package com.bytedance.ee.bear.renvilix.load

import java.util.concurrent.ConcurrentHashMap

/**
 * What a table's opening shares with its loaders: the page it opens in, what it is opened for, the
 * open-file trace id, and the times its steps record (by name).
 */
class RenvilixContext(
    private val pluginHost: RenvilixPluginHost,
    private val sceneType: RenvilixSceneType,
    private val traceId: String?,
) {
    /**
     * Concurrent because RenvilixLoader runs loaders on the calling thread and on its executor;
     * writing a key twice keeps the later value.
     */
    private val longValues = ConcurrentHashMap<String, Long>()

    fun getPluginHost(): RenvilixPluginHost = pluginHost

    fun getSceneType(): RenvilixSceneType = sceneType

    fun getTraceId(): String? = traceId

    /** Records a time (or count) the open reports under [key]. */
    fun putLongParam(key: String, value: Long) {
        longValues[key] = value
    }

    /**
     * Same as putLongParam.
     */
    fun putLongValue(key: String, value: Long) = putLongParam(key, value)

    /**
     * Null when nothing was written under the key.
     */
    fun getLongValue(key: String): Long? = longValues[key]
}
