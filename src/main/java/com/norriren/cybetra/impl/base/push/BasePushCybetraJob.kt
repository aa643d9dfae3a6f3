package com.norriren.cybetra.impl.base.push

import com.norriren.cybetra.job.CybetraJob
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A push stream: the pushes it gets are decoded as [responseClazz] and handed to its observers.
 * It binds itself to its source ([e]) when the first observer comes and releases it ([g]) when
 * the last one goes.
 */
abstract class BasePushCybetraJob<T : Message<*, *>>(private val responseClazz: Class<T>) : CybetraJob<T> {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    /** Binds the job to the source of its pushes. */
    protected abstract fun e()

    /** Releases the source. */
    protected abstract fun g()

    fun observe(observer: (T) -> Unit) {
        synchronized(observers) {
            if (observers.isEmpty()) e()
            observers.add(observer)
        }
    }

    fun removeObserver(observer: (T) -> Unit) {
        synchronized(observers) {
            if (observers.remove(observer) && observers.isEmpty()) g()
        }
    }

    /** A push arrived as [data]: its decoded message goes to every observer. */
    fun onPush(data: ByteArray) {
        val message = ProtoAdapter.get(responseClazz).decode(data)
        observers.forEach { it(message) }
    }
}
