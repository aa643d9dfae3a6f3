package app.plugin

import com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion

/** What a web page's native view plugin is: its name, its rendering kind and whether it is on. */
data class ViewPluginInfo(
    val name: String,
    val version: PlatformPluginVersion,
    val enabled: Boolean,
)
