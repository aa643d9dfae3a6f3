/*
 * Keeps the latest info and calls each listener synchronously, in the order added, on every
 * update, even when the value is null or unchanged.
 */
package com.bytedance.ee.bear.share.newshare.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the share panel's info about what is shared (T) and tells the panel each time it changes;
 * its subscriptions end with it ([onDestroy]).
 */
abstract class BaseShareInfoBehavior<T> {
    private val disposables = CompositeDisposable()
    private val listeners = mutableListOf<(T?) -> Unit>()
    private var shareInfo: T? = null

    open fun onCreate() {}

    open fun onDestroy() {
        disposables.clear()
    }

    fun getShareInfo(): T? = shareInfo

    fun updateShareInfo(info: T?) {
        shareInfo = info
        // Iterates a copy, so a listener that adds another during the call doesn't break the loop;
        // the new listener is first called on the next update.
        listeners.toList().forEach { it(info) }
    }

    fun addShareInfoListener(listener: (T?) -> Unit) {
        listeners.add(listener)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
