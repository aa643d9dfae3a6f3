/*
 * Thin entry points over a WelreVikProvider: each first resolves a WelreVikContext through
 * resolveContext. When that is null it returns an empty PluginGroup or false; otherwise it passes
 * the context to the provider's matching method.
 */
package welrevik.state

import com.bytedance.ee.bear.browser.plugin.PluginGroup
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.document.ai.welrevik.CcmWelreVikScene

/**
 * Resolves the context with no scene, unlike the scene variants below.
 */
fun resolveHostState(provider: WelreVikProvider, host: PluginHost?): PluginGroup {
    val context = resolveHostContext(provider, host) ?: return PluginGroup.empty()
    return provider.getHostStateFor(host, context)
}

fun resolveSceneState(provider: WelreVikProvider, scene: CcmWelreVikScene, host: PluginHost?): PluginGroup {
    val context = provider.resolveContext(host, scene) ?: return PluginGroup.empty()
    return provider.resolveSceneWith(scene, host, context)
}

fun isSupported(provider: WelreVikProvider, host: PluginHost?): Boolean {
    val context = resolveHostContext(provider, host) ?: return false
    return provider.isSupportedFor(host, context)
}

/**
 * Calls the same isSupportedFor as isSupported; only the context differs, being resolved with the
 * scene.
 */
fun isSceneSupported(provider: WelreVikProvider, host: PluginHost?, scene: CcmWelreVikScene): Boolean {
    val context = provider.resolveContext(host, scene) ?: return false
    return provider.isSupportedFor(host, context)
}

fun resolveSceneResult(provider: WelreVikProvider, scene: CcmWelreVikScene, host: PluginHost?): PluginGroup {
    val context = provider.resolveContext(host, scene) ?: return PluginGroup.empty()
    return provider.resolveSceneResultWith(scene, host, context)
}

/**
 * Only forwards to resolveContext; scene defaults to null.
 */
fun resolveHostContext(provider: WelreVikProvider, host: PluginHost?, scene: CcmWelreVikScene? = null): WelreVikContext? {
    return provider.resolveContext(host, scene)
}
