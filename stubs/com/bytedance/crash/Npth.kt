// Stand-in for the crash reporting SDK: keeps the tags that crash reports would carry and tells
// registered callbacks of Java crashes (through the default uncaught-exception handler, which it
// then hands on to). There are no native crashes here.
package com.bytedance.crash

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Npth {
    private val tags = ConcurrentHashMap<String, String>()
    private val callbacks = CopyOnWriteArrayList<Pair<ICrashCallback, CrashType>>()
    private var handlerInstalled = false
    @Volatile
    var nativeCrashCallbackStack = false
        private set

    @JvmStatic
    fun addTag(key: String, value: String) {
        tags[key] = value
    }

    @JvmStatic
    fun enableNativeCrashCallbackStack() {
        nativeCrashCallbackStack = true
    }

    @JvmStatic
    @Synchronized
    fun registerCrashCallback(callback: ICrashCallback, type: CrashType) {
        callbacks.add(callback to type)
        if (!handlerInstalled) {
            handlerInstalled = true
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                reportJavaCrash(thread, throwable)
                previous?.uncaughtException(thread, throwable)
            }
        }
    }

    /** Tells each callback registered for Java crashes (or all) of this crash. */
    @JvmStatic
    fun reportJavaCrash(thread: Thread?, throwable: Throwable) {
        val crash = android.util.Log.getStackTraceString(throwable)
        for ((callback, type) in callbacks) {
            if (type == CrashType.ALL || type == CrashType.JAVA) {
                runCatching { callback.onCrash(CrashType.JAVA, crash, thread) }
            }
        }
    }
}
