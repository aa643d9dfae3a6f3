/*
 * A lazily created singleton registers itself for process state changes when it is built. Each
 * change schedules measure on the shared cached pool. measure reads Debug.MemoryInfo and sends a
 * LifecycleEvent with the total, Dalvik and native PSS in kilobytes to every listener, on that
 * pool thread.
 */
package zm

import an.LifecycleEvent
import android.os.Debug
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.appcontext.applifecycle.ProcessStateListener
import com.ss.android.lark.appcontext.applifecycle2.api.AppLifecycleCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures this process's PSS each time the app goes to the foreground or the background, off the
 * main thread, and tells the listeners.
 */
class PssMonitor private constructor() : ProcessStateListener {

    fun interface Listener {
        fun onLifecycleEvent(event: LifecycleEvent)
    }

    /**
     * CopyOnWriteArrayList lets listeners be added while a measurement on another thread iterates
     * them. addIfAbsent ignores a second registration of the same listener.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    init {
        AppLifecycleCompat.addStateListener(this)
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    override fun onProcessStateChanged(
        oldState: ProcessStateListener.ProcessState,
        newState: ProcessStateListener.ProcessState,
    ) {
        CoreThreadPool.getDefault().cachedThreadPool.execute { measure(newState.isProcFront) }
    }

    /** Measures now and tells the listeners of the state [foreground]. */
    fun measure(foreground: Boolean) {
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        val event = LifecycleEvent(foreground, info.totalPss, info.dalvikPss, info.nativePss)
        listeners.forEach { it.onLifecycleEvent(event) }
    }

    companion object {
        private val INSTANCE by lazy { PssMonitor() }

        @JvmStatic
        fun getInstance(): PssMonitor = INSTANCE
    }
}
