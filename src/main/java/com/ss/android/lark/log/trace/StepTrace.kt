/*
 * Records tags, steps and metrics in thread-safe collections, and logs each addition under one
 * shared tag prefixed by the trace's name.
 */
package com.ss.android.lark.log.trace

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One traced flow or step: its tags, the steps taken in it and its measures, each also logged. */
class StepTrace(val name: String) {
    val tags: MutableMap<String, String> = ConcurrentHashMap()
    val steps: MutableList<String> = CopyOnWriteArrayList()
    val metrics: MutableMap<String, Long> = ConcurrentHashMap()

    @JvmOverloads
    fun addTag(tag: String, value: String = "") {
        // A repeated tag or metric key overwrites the earlier value, while steps keep every
        // addition in order.
        tags[tag] = value
        Log.i(TAG, "$name tag $tag=$value")
    }

    fun addStep(step: String) {
        steps.add(step)
        Log.i(TAG, "$name step $step")
    }

    fun addMetric(key: String, value: Long) {
        metrics[key] = value
        Log.i(TAG, "$name metric $key=$value")
    }

    private companion object {
        const val TAG = "StepTrace"
    }
}
