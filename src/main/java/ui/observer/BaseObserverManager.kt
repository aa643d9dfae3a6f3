/*
 * Keeps a concurrent set of value holders, gives each newly created value to all of them, then
 * passes the holders whose value changed and is valid to the preload service, grouped by kind.
 * init7 must run before register, since dispatch uses the dispatcher set there. Each register call
 * dispatches to every holder, not only the new one.
 */
package ui.observer

import android.content.Context
import app.counter.InterruptCounterView
import app.preload6.PreloadService
import core.value.ValueHolder
import marker2.Marker2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class BaseObserverManager<T> : ObserverManager<T> {
    companion object

    private var className: String = javaClass.simpleName
    /**
     * Backed by a ConcurrentHashMap, so dispatch can iterate while another thread registers
     * without a ConcurrentModificationException.
     */
    private var observers: MutableSet<ValueHolder<T>> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Unset until init7; dispatching before then throws UninitializedPropertyAccessException.
     */
    private lateinit var dispatcher: PreloadService
    protected lateinit var context: Context

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun init7(context: Context, dispatcher: PreloadService) {
        attachContext(context)
        this.dispatcher = dispatcher
    }

    override fun register(holder: ValueHolder<T>) {
        // 将新的观察者加入缓存
        observers.add(holder)
        // 立即分发当前value。先获取value，再更新到ValueHolder中
        dispatch(createValue())
    }

    abstract fun createValue(): T

    /**
     * Every holder receives the value first; only those reporting a valid change are grouped, and
     * each lands in at most one set.
     */
    open fun dispatch(value: T) {
        val markerPreloads: MutableSet<ValueHolder<T>> = HashSet()
        val counterPreloads: MutableSet<ValueHolder<T>> = HashSet()
        val counterFinish: MutableSet<ValueHolder<T>> = HashSet()
        val useless: MutableSet<ValueHolder<T>> = HashSet()
        // 分发到各自ValueHolder中
        for (observer in observers) {
            observer.value = value
            if (!observer.isChanged || !observer.isValid) {
                // Value未变化，或者当前Value无效
                continue
            }
            if (observer is Marker2) {
                // 预加载
                markerPreloads.add(observer)
            } else if (observer is InterruptCounterView) {
                // Interruption is checked before finishing, so a counter that is both goes only to
                // startPreload.
                if (observer.isInterrupted) {
                    counterPreloads.add(observer)
                    // 计数器被中断
                } else if (observer.isFinished) {
                    counterFinish.add(observer)
                    // 计数器结束
                }
            }
        }
        if (markerPreloads.isNotEmpty()) {
            dispatcher.removePreloadTasks(markerPreloads)
        }
        if (counterPreloads.isNotEmpty()) {
            dispatcher.startPreload(counterPreloads)
        }
        if (counterFinish.isNotEmpty()) {
            dispatcher.addPreloadTasks(counterFinish)
        }
        if (useless.isNotEmpty()) {
            dispatcher.cancelTasks(useless)
        }
    }

    protected fun attachContext(context: Context) {
        this.context = context
    }
}
