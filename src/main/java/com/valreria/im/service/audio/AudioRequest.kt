/*
 * Keeps the JSON params a voice session started with, empty when none are given.
 */
package com.valreria.im.service.audio

import org.json.JSONObject

/** A voice session's request: the params (a JSON object of config groups) it was started with. */
class AudioRequest(private val params: JSONObject = JSONObject()) {
    fun getParams(): JSONObject = params
}
