/*
 * Plugins reach their page through these interfaces: a host gives its web, whose bridge runs named
 * page handlers with fastjson params. getPlugin lets one plugin find another by class.
 * ChameleonBridge is a fun interface, so a Kotlin lambda can serve as a bridge.
 */
package com.ss.android.lark.chameleon.pluginapi

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject

/** What a Chameleon page plugin is hosted in: the page's context, activity and fragment, its web page, and its fellow plugins. */
interface ChameleonPluginHost {
    fun getHostContext(): Context

    fun getActivity(): FragmentActivity?

    fun getFragment(): Fragment?

    /** The page's web side, which plugins send events to. */
    val web: ChameleonWeb

    /** The host's plugin of that class, or null when it has none. */
    fun <T> getPlugin(pluginClass: Class<T>): T?
}

/** A Chameleon page's web side: the JS bridge to it. */
interface ChameleonWeb {
    val bridge: ChameleonBridge
}

/** Calls a handler of the page's JS with its params; the callback, if any, gets the page's answer. */
fun interface ChameleonBridge {
    /**
     * A null callback makes the call without receiving the page's answer.
     */
    fun callHandler(handlerName: String, params: JSONObject, callback: ((Any?) -> Unit)?)
}
