/*
 * Holds one shared instance. Each getDevicePerfInfo call reads the Java heap through Runtime and
 * maps the used share of the limit to a level from 0 to 2. When that level differs from the last
 * reading, it calls every listener on the calling thread. The copy-on-write list lets listeners
 * register or unregister during a notification.
 */
package com.ss.android.lark.monitor.callback

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reads the device's performance (heap use against the heap limit) and tells the registered
 * listeners each time the downgrade level it works out changes.
 */
class DevicePerfManager private constructor() {

    /** Told of each change of the downgrade level. */
    interface LevelListener {
        fun onLevelChanged(level: Int, devicePerfInfo: DevicePerfInfo)
    }

    private val listeners = CopyOnWriteArrayList<Pair<LevelListener, String>>()
    @Volatile
    private var lastLevel = 0

    fun registerCallback(listener: LevelListener, name: String) {
        // Duplicates are judged by identity, so registering the same listener again under another
        // name changes nothing.
        if (listeners.none { it.first === listener }) listeners.add(listener to name)
    }

    fun unregisterCallback(listener: LevelListener) {
        listeners.removeAll { it.first === listener }
    }

    private fun read(): DevicePerfInfo {
        val runtime = Runtime.getRuntime()
        val usedMB = ((runtime.totalMemory() - runtime.freeMemory()) / MB).toInt()
        val maxMB = (runtime.maxMemory() / MB).toInt()
        val ratio = if (maxMB > 0) usedMB.toFloat() / maxMB else 0f
        // Using 200 of a 256 MB limit gives 0.78, which is level 1; using 231 of 256 gives 0.90,
        // which is level 2.
        val level = when {
            ratio >= 0.9f -> 2
            ratio >= 0.75f -> 1
            else -> 0
        }
        val info = DevicePerfInfo(usedMB, maxMB, -1, -1f, level)
        if (level != lastLevel) {
            lastLevel = level
            listeners.forEach { it.first.onLevelChanged(level, info) }
        }
        return info
    }

    companion object {
        private const val MB = 1024L * 1024L
        private val instance = DevicePerfManager()

        @JvmStatic
        fun getInstance(): DevicePerfManager = instance

        @JvmStatic
        fun getDevicePerfInfo(): DevicePerfInfo = instance.read()
    }
}
