/*
 * One method carries the whole result; every value but success may be null.
 */
package app.bridge.events

import org.json.JSONObject

/** The end of a task run on the device's model engine: whether it ran, its error, its output and the package it ran. */
interface EventCallback {
    fun onEvent(success: Boolean, error: String?, outputDataPTY: JSONObject?, packageInfo: String?)
}
