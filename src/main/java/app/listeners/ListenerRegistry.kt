package app.listeners

import java.util.concurrent.CopyOnWriteArrayList

/** The app-state listeners that a message send asks for ext fields. */
object ListenerRegistry {
    private val appStateListeners = CopyOnWriteArrayList<AppStateListener>()

    @JvmStatic
    fun addAppStateListener(listener: AppStateListener) {
        appStateListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeAppStateListener(listener: AppStateListener) {
        appStateListeners.remove(listener)
    }

    /** Lets each registered listener add its fields to [extInfo]. */
    @JvmStatic
    fun dispatchAppState(extInfo: MutableMap<String, String>) {
        appStateListeners.forEach { it.onAppState(extInfo) }
    }
}
