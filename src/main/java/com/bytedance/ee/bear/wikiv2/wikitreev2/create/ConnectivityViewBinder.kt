/*
 * Ties a button's enabled state to network connectivity and checks again each time the fragment
 * resumes. setConnected records the state and also enables or dims the view. The two-listener
 * setClickListener sends each tap by the state recorded last.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.create

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * A picker's action button, usable only while the device is online: each time the page resumes it
 * is marked connected or not from the network state.
 */
class ConnectivityViewBinder(private val fragment: Fragment, private val view: View?) {
    var isConnected: Boolean = false
        private set

    init {
        // Adding a lifecycle observer replays events up to the fragment's current state, so a
        // binder created while the fragment is resumed also checks the network at once.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) setConnected(isOnline(fragment.context))
        })
    }

    fun setConnected(connected: Boolean) {
        isConnected = connected
        view?.isEnabled = connected
        // A disconnected view is drawn at 40% opacity.
        view?.alpha = if (connected) 1f else 0.4f
    }

    fun setClickListener(listener: View.OnClickListener?) {
        view?.setOnClickListener(listener)
    }

    /** A tap goes to [onClick] while connected, else to [onDisabledClick]. */
    fun setClickListener(onClick: View.OnClickListener, onDisabledClick: View.OnClickListener) {
        // isConnected is read at tap time, not when the listener is set.
        view?.setOnClickListener { if (isConnected) onClick.onClick(it) else onDisabledClick.onClick(it) }
    }

    private fun isOnline(context: Context?): Boolean {
        // A missing context or a missing ConnectivityManager counts as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
