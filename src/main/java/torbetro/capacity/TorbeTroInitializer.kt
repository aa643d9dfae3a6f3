/*
 * Contract for starting capacity handling on an Application and registering change listeners.
 */
package torbetro.capacity

import android.app.Application

/**
 * TorbeTroInitializer PagePool初始化器
 */
interface TorbeTroInitializer {
    fun init(application: Application)
    fun addListener(listener : CapacityListener)
    /**
     * The default body does nothing, so implementers need not override it.
     */
    fun setEnabled(enabled: Boolean) {}
}
