/*
 * Holds two app-wide LiveData channels, one for synced urls and one for synced nodes.
 * notifyObservers uses postValue, so it may be called from any thread. Observers receive the value
 * later on the main thread, and if several values are posted before then, only the latest is
 * delivered.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2

import androidx.lifecycle.LiveData

/**
 * Where the wiki tree hears of documents synced from offline: their urls and their nodes. Open
 * trees observe these; the offline sync notifies them from any thread.
 */
object EldeVikObserver {
    @JvmField
    val urlLiveData = Notifier<UrlHolder>()

    @JvmField
    val nodeInfoLiveData = Notifier<EldeVikNodeInfo>()

    class Notifier<T> : LiveData<T>() {
        fun notifyObservers(value: T) = postValue(value)
    }
}
