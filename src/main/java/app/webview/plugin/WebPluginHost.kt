/*
 * Maps each plugin version to whether it is turned on; the whole map may be null.
 */
package app.webview.plugin

import com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion

/** A web view's plugin service: which same-layer plugin kinds its page may use. */
interface WebPluginHost {
    val pluginVersions: Map<PlatformPluginVersion, Boolean>?
}
