package com.bytedance.ee.bear.browser.plugin

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** What a page's plugins are attached to: its activity and the lifecycle they live by. */
interface PluginHost {
    val activity: Activity?

    val lifecycleOwner: LifecycleOwner

    /** The page's plugin of the class [cls]; null when the page has none. */
    fun <T> findPlugin(cls: Class<T>): T? = null

    /** Makes the host when the plugins are bound. */
    fun interface PluginHostFactory {
        fun create(): PluginHost
    }

    /** The activity side of a plugin session: where plugins find their fragment and views. */
    interface HostActivityProvider {
        val fragment: Fragment

        val activity: FragmentActivity?

        val lifecycleOwner: LifecycleOwner

        /** The container view with the id, or null. */
        fun containerView(id: Int): ViewGroup?
    }
}
