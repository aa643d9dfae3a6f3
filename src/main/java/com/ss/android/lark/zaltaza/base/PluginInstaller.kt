/*
 * A contract only: install reports its outcome through the callback instead of a return value, and
 * uninstall returns nothing.
 */
package com.ss.android.lark.zaltaza.base

/** Installs, removes and tells the version of the Flutter plug-in. */
interface PluginInstaller {
    fun isInstalled(): Boolean

    fun install(callback: PluginInstallCallback)

    fun uninstall()

    /** The installed plug-in's version; null when none is installed. */
    fun getVersion(): String?
}
