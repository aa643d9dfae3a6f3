/*
 * Records which plug-in packages were asked for and builds plug-in objects by class name through
 * reflection. MiraPluginInstaller adds and removes packages here and reads isPluginRequested as
 * "installed"; loadPlugin reports its result through the callback it is given.
 */
package com.ss.android.lark.mira

import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.UIGetDataCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The plug-in module (Mira): plug-ins are packages whose classes the app loads by name once they
 * are installed. Here every plug-in's classes ship in the app itself, so "installed" means its
 * package was asked for and its entry class is present.
 */
object MiraModule {
    /**
     * Concurrent set, so packages may be asked for or removed from any thread; asking twice keeps
     * one entry.
     */
    private val requested = ConcurrentHashMap.newKeySet<String>()

    /** Asks for the newest build of the plug-in; it takes effect at its next load. */
    @JvmStatic
    fun downloadAndInstallPlugin(packageName: String) {
        requested.add(packageName)
    }

    /** Removes the plug-in: it must be asked for again before it counts as installed. */
    @JvmStatic
    fun removePlugin(packageName: String) {
        requested.remove(packageName)
    }

    /** Whether the plug-in was asked for. */
    @JvmStatic
    fun isPluginRequested(packageName: String): Boolean = packageName in requested

    /**
     * Loads [className] of the plug-in as a [service] and hands the new instance to [callback],
     * or the reason when the class is missing, isn't a [service] or can't be made.
     */
    @JvmStatic
    fun <T> loadPlugin(packageName: String, service: Class<T>, className: String, callback: UIGetDataCallback<T>) {
        // Needs a public no-argument constructor; the requested set is not consulted here, and
        // packageName only labels the error messages.
        val instance = try {
            Class.forName(className).getConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            callback.onError(ErrorResult("plugin: $packageName can't load $className: $e"))
            return
        }
        // Checks the type before the cast, so a class of the wrong type reaches onError instead of
        // throwing ClassCastException.
        if (!service.isInstance(instance)) {
            callback.onError(ErrorResult("plugin: $packageName class $className is no ${service.name}"))
            return
        }
        callback.onSuccess(service.cast(instance))
    }
}
