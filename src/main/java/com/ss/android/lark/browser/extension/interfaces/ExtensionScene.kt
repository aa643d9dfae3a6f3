/*
 * The scenes a web container extension declares through its annotation.
 */
package com.ss.android.lark.browser.extension.interfaces

/** Where in the web container an extension plugs in. */
enum class ExtensionScene {
    EXTENSION_USER_AGENT,
    EXTENSION_WEB_MENU,
    EXTENSION_PLUGIN_API
}
