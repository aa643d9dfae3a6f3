/*
 * Builds its LynxView at construction and reports attach, show and destroy to the builder's
 * lifecycle. loadTemplate tries the tag's template loaders in order and keeps the first non-null
 * bytes. It then rebuilds the page data from the tag's global data overlaid with the call's data,
 * and signals the view shown and the template loaded. Bridge calls go to the tag's dispatcher with
 * a context that reads the builder. destroy works only once and blocks every later load.
 */
package com.ss.android.lark.lynxkit.container

import android.content.Context
import android.util.Log
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.ss.android.lark.lynxkit.initializer.LarkLynxKitInitializer
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewBuilder
import org.json.JSONObject

/**
 * The container [LarkLynxContainerBuilder] builds: a Lynx view in the group of its JS context tag,
 * templates read by the loaders of its template tag, page data from its global data tag, and bridge
 * calls handed to the dispatcher of its dispatcher tag.
 */
internal class LarkLynxContainer(private val builder: LarkLynxContainerBuilder) : ILarkLynxContainer {
    private val kit = LarkLynxKitInitializer.getInstance()
    private val view: LynxView = LynxViewBuilder().build(builder.context)
    private var template: ByteArray? = null
    private val pageData = LinkedHashMap<String, Any?>()
    private var destroyed = false

    /** The group the view's scripts run in, or null when none is registered for the tag. */
    val group = kit.getLynxGroup(builder.jsContextTag)

    /**
     * Built once and passed with every dispatcher call; its getters read the builder each time.
     */
    private val bridgeContext = object : IDalraRenContext {
        override val context: Context
            get() = builder.context
        override val containerContext: ILynxContainerContext?
            get() = builder.containerContext
        override val containerCallback: LynxContainerCallback?
            get() = builder.templateLoadListener
    }

    init {
        // Attach is reported as soon as the view exists, before any template loads.
        builder.lifeCycle?.onAttach(view)
    }

    override fun getLynxView(): LynxView = view

    override fun getContainerContext(): ILynxContainerContext? = builder.containerContext

    override fun loadTemplate(url: String, data: Map<String, Any?>?) {
        // After destroy, a load is ignored and the listener hears nothing.
        if (destroyed) return
        // A loader that throws or returns null is skipped, and the first non-null bytes win.
        val bytes = kit.getTemplateLoaders(builder.templateLoaderTag).firstNotNullOfOrNull {
            runCatching { it.load(builder.context, url) }.getOrNull()
        }
        // When nothing loads, the template and page data keep their previous values.
        if (bytes == null) {
            Log.w(TAG, "no template at $url")
            builder.templateLoadListener?.onTemplateLoadFailed(url, "template not found")
            return
        }
        template = bytes
        // Page data is rebuilt on each load: global data first, then the call's data, so a key in
        // both takes the call's value. Global {lang: en} with data {lang: fr} gives lang fr.
        pageData.clear()
        pageData.putAll(kit.getGlobalData(builder.globalDataTag))
        data?.let { pageData.putAll(it) }
        // onShow runs before onTemplateLoaded on every successful load.
        builder.lifeCycle?.onShow(view)
        builder.templateLoadListener?.onTemplateLoaded(url)
    }

    override fun getTemplate(): ByteArray? = template

    /**
     * The live map is returned, so a later load changes what a caller already holds.
     */
    override fun getPageData(): Map<String, Any?> = pageData

    override fun invokeMethod(method: String, params: JSONObject, callback: Callback?) {
        val dispatcher = kit.getBridgeMethodDispatcher(builder.bridgeMethodDispatcherTag)
        // With no dispatcher the call is dropped and its callback is never invoked.
        if (dispatcher == null) {
            Log.w(TAG, "no bridge dispatcher for $method")
            return
        }
        dispatcher.handleMethodInvoke(bridgeContext, method, params, callback)
    }

    override fun destroy() {
        // The flag makes sure onDestroy is reported once, however often destroy is called.
        if (destroyed) return
        destroyed = true
        builder.lifeCycle?.onDestroy(view)
    }

    companion object {
        private const val TAG = "LarkLynxContainer"
    }
}
