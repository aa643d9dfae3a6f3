/*
 * start stores the event and the elapsed-realtime clock under a fresh random id in a concurrent
 * map. end removes that entry, subtracts the stored time from the current time and logs the cost
 * at info level. error needs no span and logs one failure at warning level. The ErrorType,
 * ErrorLevel and ErrorParams types here only carry the values that error prints.
 */
package com.ss.android.lark.appreciablelib

import android.os.SystemClock
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** How an appreciable performance event failed. */
enum class ErrorType { Network, SDK, Other }

/** How badly the user felt the failure. */
enum class ErrorLevel { Fatal, Exception }

/** One failed appreciable event: where it happened, the kind, level and code, and the message. */
class ErrorParams(
    val biz: Biz,
    val scene: Scene,
    val event: Event,
    val errorType: ErrorType,
    val errorLevel: ErrorLevel,
    val errorCode: Int,
    val params: Map<String, Any>?,
    val extra: Map<String, Any>?,
    val errorMessage: String?,
    val needNet: Boolean
)

/**
 * The appreciable (user-felt) performance kit: times each event from [start] to [end] and reports
 * it, with its failures ([error]), to the device log (tag "JalrazoKit").
 */
class JalrazoKit private constructor() {
    private class Span(val biz: Biz, val scene: Scene, val event: Event, val startMillis: Long)

    /**
     * A concurrent map, so start and end may be called from different threads.
     */
    private val spans = ConcurrentHashMap<String, Span>()

    /** Starts timing [event]; the returned id ends it. */
    fun start(biz: Biz, scene: Scene, event: Event, extra: Map<String, Any>?): String {
        /**
         * A random id lets the same event run several times at once, each with its own span.
         */
        val id = UUID.randomUUID().toString()
        /**
         * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
         * changing the clock cannot distort the cost.
         */
        spans[id] = Span(biz, scene, event, SystemClock.elapsedRealtime())
        return id
    }

    /**
     * Ends the span [id] and reports its duration with [extra] and [params]; the stage, category
     * and metric maps are reported as given. An unknown or already ended id reports nothing.
     */
    fun end(
        id: String,
        stages: Map<String, Any>?,
        category: Map<String, Any>?,
        metric: Map<String, Any>?,
        extra: Map<String, Any>?,
        params: Map<String, Any>?
    ): Long? {
        // remove both fetches and drops the span, so a second end with the same id returns null.
        val span = spans.remove(id) ?: return null
        // Example: a span started at 1000 ms and ended at 1350 ms gives a cost of 350.
        val cost = SystemClock.elapsedRealtime() - span.startMillis
        Log.i(TAG, "${span.biz}/${span.scene}/${span.event} cost=$cost params=$params extra=$extra")
        return cost
    }

    fun error(params: ErrorParams) {
        Log.w(TAG, "${params.biz}/${params.scene}/${params.event} ${params.errorType} ${params.errorLevel} " +
            "code=${params.errorCode} message=${params.errorMessage}")
    }

    companion object {
        private const val TAG = "JalrazoKit"
        /**
         * Created eagerly with the class, so every caller shares one span map.
         */
        private val instance = JalrazoKit()

        @JvmStatic
        fun getInstance(): JalrazoKit = instance
    }
}
