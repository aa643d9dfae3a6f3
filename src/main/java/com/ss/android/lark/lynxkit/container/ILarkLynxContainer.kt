/*
 * The contract for a page container. LarkLynxContainer implements it, keeping the last template
 * bytes and the merged page data.
 */
package com.ss.android.lark.lynxkit.container

import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxView
import org.json.JSONObject

/** A Lynx page container: its view, the template it loads, and the bridge calls of its page. */
interface ILarkLynxContainer {
    /**
     * In LarkLynxContainer the view is built once, with the container, and the same view is always
     * returned.
     */
    fun getLynxView(): LynxView

    fun getContainerContext(): ILynxContainerContext?

    /** Loads the template at [url] with the page's [data]; the template listener hears how it went. */
    fun loadTemplate(url: String, data: Map<String, Any?>? = null)

    /** The template loaded last, or null. */
    fun getTemplate(): ByteArray?

    /** The data the page was given: the global data of the container's tag, then the template's data. */
    fun getPageData(): Map<String, Any?>

    /** A bridge call of the page: handed to the dispatcher registered for the container's tag. */
    fun invokeMethod(method: String, params: JSONObject, callback: Callback?)

    /**
     * In LarkLynxContainer this takes effect only once, and every later loadTemplate call does
     * nothing.
     */
    fun destroy()
}
