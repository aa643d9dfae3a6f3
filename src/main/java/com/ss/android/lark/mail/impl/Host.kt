/*
 * A singleton with one HostApi instance, reached from Java through the static getHostApi.
 */
package com.ss.android.lark.mail.impl

import eventsink.EventSink
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/** What the mail module gets from the app that hosts it. */
object Host {
    private val hostApi = HostApi()

    @JvmStatic
    fun getHostApi(): HostApi = hostApi

    class HostApi {
        /** The mail module's metrics go to the program's analytics events (the [EventSink] registered at the start). */
        val metricsDependency: MetricsDependency = object : MetricsDependency {
            override fun sendEvent(eventName: String, params: JSONObject) {
                // Copies only the JSON object's top-level keys into a map. Nested objects and
                // arrays stay JSON values, and JSONObject.NULL is passed on as it is.
                val map = params.keys().asSequence().associateWith { params.opt(it) }
                // The sink is looked up in Koin on every event, so it must be registered before
                // the first metric is sent, or get throws.
                KoinJavaComponent.get<EventSink>(EventSink::class.java).sendEvent(eventName, map)
            }
        }
    }

    interface MetricsDependency {
        fun sendEvent(eventName: String, params: JSONObject)
    }
}
