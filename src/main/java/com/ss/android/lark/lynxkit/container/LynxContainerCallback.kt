/*
 * Every method has an empty default body, so an implementer overrides only the events it cares
 * about.
 */
package com.ss.android.lark.lynxkit.container

import org.json.JSONObject

/** Told of a Lynx container's template: loaded, failed, and the events its page sends to the native side. */
interface LynxContainerCallback {
    fun onTemplateLoaded(url: String) {}

    fun onTemplateLoadFailed(url: String, reason: String) {}

    /** The page asks the native side for [name] (such as hiding its loading view). */
    fun onPageEvent(name: String, params: JSONObject) {}
}
