/*
 * host stays null until attach, and only attach can set it; a second attach replaces the earlier
 * host.
 */
package com.ss.android.lark.chameleon

/**
 * A Chameleon page plugin that knows the page host it serves ([host], a
 * [com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost] for pages) once [attach]ed.
 */
abstract class AbsChameleonPlugin : ChameleonJsbPlugin() {
    var host: Any? = null
        private set

    fun attach(host: Any) {
        this.host = host
    }
}
