/*
 * Collects a container's settings through chained setters, each returning the builder, and then
 * passes itself to LarkLynxContainer in build. Every tag is only a name. The initializer's getters
 * answer null or empty for a null tag, so an unset tag needs no special handling there. Nothing is
 * checked here: unset fields stay null or false, and calling a setter twice keeps the last value.
 */
package com.ss.android.lark.lynxkit.container

import android.content.Context
import com.zenlafen.tasm.n0_2

/**
 * Builds a Lynx container: its business context, the tags under which its group, custom
 * components, bridge dispatcher, template loaders and global data were registered
 * (`LarkLynxKitInitializer`), its template listener and its view's switches.
 */
class LarkLynxContainerBuilder(val context: Context) {
    /**
     * Null until containerContext is called, and build does not require it.
     */
    var containerContext: ILynxContainerContext? = null
        private set
    var jsContextTag: String? = null
        private set
    var customComponentTag: String? = null
        private set
    var bridgeMethodDispatcherTag: String? = null
        private set
    var templateLoaderTag: String? = null
        private set
    var globalDataTag: String? = null
        private set
    var templateLoadListener: LynxContainerCallback? = null
        private set
    var lifeCycle: n0_2? = null
        private set
    /**
     * The three switches default to false, so a builder that never calls their setters leaves them
     * off.
     */
    var userCodeCache = false
        private set
    var devToolsDebug = false
        private set
    var codeCacheSourceUrl: String? = null
        private set
    var asyncRender = false
        private set

    fun containerContext(context: ILynxContainerContext) = apply { containerContext = context }

    fun tagForJsContext(tag: String) = apply { jsContextTag = tag }

    fun tagForCustomComponent(tag: String) = apply { customComponentTag = tag }

    fun tagForBridgeMethodDispatcher(tag: String) = apply { bridgeMethodDispatcherTag = tag }

    fun tagForTemplateLoader(tag: String) = apply { templateLoaderTag = tag }

    fun tagForGlobalData(tag: String) = apply { globalDataTag = tag }

    fun templateLoadListener(listener: LynxContainerCallback) = apply { templateLoadListener = listener }

    fun lynxViewLifeCycle(lifeCycle: n0_2) = apply { this.lifeCycle = lifeCycle }

    fun setEnableUserCodeCache(enable: Boolean) = apply { userCodeCache = enable }

    fun enableDevToolsDebug(enable: Boolean) = apply { devToolsDebug = enable }

    fun setCodeCacheSourceUrl(url: String) = apply { codeCacheSourceUrl = url }

    fun enableAsyncRender(enable: Boolean) = apply { asyncRender = enable }

    /**
     * The container receives this builder itself, not a snapshot of its fields.
     */
    fun build(): ILarkLynxContainer = LarkLynxContainer(this)
}
