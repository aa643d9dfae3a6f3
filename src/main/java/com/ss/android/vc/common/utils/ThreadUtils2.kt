/*
 * Shares one main-thread handler, one cached pool for background work, a two-thread scheduler and
 * named handler threads across the meeting modules. The main handler is created on first use.
 * Nothing here shuts down the pool or the scheduler, so they live as long as the process. Named
 * handlers are cached by name, so later calls with that name reuse the same thread.
 */
package com.ss.android.vc.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The meeting modules' threads: the main thread's handler, a background pool, a scheduler and named handler threads. */
object ThreadUtils2 {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Two threads run every scheduled task, so two long tasks delay all other scheduled ones.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    private val namedHandlers = ConcurrentHashMap<String, Handler>()

    @JvmStatic
    fun getLooper(): Looper = Looper.getMainLooper()

    /** A handler on the thread of that [name], started on first use. */
    @JvmStatic
    fun getHandler(name: String): Handler = namedHandlers.getOrPut(name) {
        // The thread must be started before its looper is read; getLooper waits until the running
        // thread has made it. Nothing here quits these threads.
        Handler(HandlerThread(name).apply { start() }.looper)
    }

    @JvmStatic
    fun execute(task: Runnable) {
        background.execute(task)
    }

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable?, delayMs: Long) {
        // A null task is ignored, not handed to the handler.
        if (task != null) mainHandler.postDelayed(task, delayMs)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable?) {
        // Removes only pending main-handler posts of this exact Runnable instance; work given to
        // the pool or the scheduler is not touched.
        if (task != null) mainHandler.removeCallbacks(task)
    }

    /** Runs [task] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        // Running inline keeps the task in order with the caller's own main-thread code; from
        // other threads it runs later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        runOnUiThread(task)
    }

    @JvmStatic
    fun runOnUiThreadDelayed(task: Runnable?, delayMs: Long) {
        postDelayed(task, delayMs)
    }

    @JvmStatic
    fun scheduleDelayed(task: Runnable, delayMs: Long): ScheduledFuture<*> =
        scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS)

    /** Runs [task] after [delayMs], then again [periodMs] after each run ends. */
    @JvmStatic
    fun scheduleRepeatedly(task: Runnable, delayMs: Long, periodMs: Long): ScheduledFuture<*> =
        scheduler.scheduleWithFixedDelay(task, delayMs, periodMs, TimeUnit.MILLISECONDS)

    /** Runs [task] after [delayMs], then every [periodMs] from the first start. */
    @JvmStatic
    fun schedulePeriodically(task: Runnable, delayMs: Long, periodMs: Long): ScheduledFuture<*> =
        scheduler.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS)
}
