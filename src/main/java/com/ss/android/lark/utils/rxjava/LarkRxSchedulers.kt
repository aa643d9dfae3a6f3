/*
 * io returns RxJava's shared io scheduler. mainThread builds a new scheduler over a new
 * main-looper Handler on each call, and posted work runs in order.
 */
package com.ss.android.lark.utils.rxjava

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The program's Rx schedulers: blocking work on io, results on the main thread. */
object LarkRxSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun mainThread(): Scheduler {
        val handler = Handler(Looper.getMainLooper())
        return Schedulers.from { command -> handler.post(command) }
    }
}
