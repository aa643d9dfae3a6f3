// Stands in for the APM SDK's collector plug-in host; it has no native unwinder here, so a
// thread's native stack is only named as not collected.
package com.bytedance.monitor.collector

class PluginHost private constructor() {
    /** The native stack of the thread [tid]; here a line saying it was not collected. */
    fun getNativeStack(tid: Int): String = "native stack of thread $tid not collected"

    companion object {
        private val instance = PluginHost()

        @JvmStatic
        fun getInstance(): PluginHost = instance
    }
}
