/*
 * Each kind carries its lowercase text name in versionName.
 */
package com.ss.android.lark.miriza.di.core.deps.webview

/** The kinds of native view a web page can embed (same-layer rendering plugins). */
enum class PlatformPluginVersion(val versionName: String) {
    SANDWICH("sandwich"),
    EMBED("embed")
}
