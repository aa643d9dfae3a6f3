/*
 * Keeps a player state and a buffer value, and passes state, event, buffer and size notifications
 * to at most one listener of each kind, set through the setters. Subclasses drive it. updateState
 * records a state and sends it to the state listener in a bundle from BundleProvider.
 * notifyBuffer, notifyEvent and notifyState pass their codes and bundles on unchanged.
 */
package video.engine.player

import android.os.Bundle
import player.callback.BundleEventCallback
import player.callback.BundleEventHandler
import player.callback.BundleEventReceiver
import player.callback.IntEventListener
import player.event.BundleProvider

abstract class BasePlayer : SurfaceReceiver {

    /**
     * Only updateState writes this, so every change is also sent to the state listener as event
     * -99031.
     */
    var currentState: Int = 0
    private set

    /**
     * Holds the last code given to notifyBuffer, even if no buffer listener is set. It starts at
     * 0.
     */
    var bufferPercent: Int = 0
        private set


    private var stateListener: BundleEventHandler? = null
    private var eventListener: BundleEventReceiver? = null
    private var bufferListener: BundleEventCallback? = null

    fun setBufferListener(listener: BundleEventCallback?) {
        bufferListener = listener
    }

    fun setEventListener(listener: BundleEventReceiver?) {
        eventListener = listener
    }


    fun setStateListener(listener: BundleEventHandler?) {
        stateListener = listener
    }

    private var sizeListener: IntEventListener? = null
    protected fun getSizeListener(): IntEventListener? {
        return sizeListener
    }
    fun setSizeListener(listener: IntEventListener?) {
        sizeListener = listener
    }

    protected fun notifyBuffer(event: Int, bundle: Bundle?) {
        bufferPercent = event
        bufferListener?.onBundleEvent(event, bundle)
    }

    protected fun notifyEvent(event: Int, bundle: Bundle?) {
        eventListener?.onBundleResult(event, bundle)
    }

    fun notifyState(event: Int, bundle: Bundle?) {
        stateListener?.onBundleReceived(event, bundle)
    }

    // Stores the new state and reports it to the state listener
    protected fun updateState(state: Int) {
        currentState = state
        BundleProvider.instance.obtain().apply {
            putInt(
                "int_data",
                state
            )
            notifyState(
                -99031,
                this
            )
        }
    }

}
