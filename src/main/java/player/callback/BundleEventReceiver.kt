/*
 * Receiver contract for result events, with an integer code and a nullable Bundle.
 */
package player.callback

import android.os.Bundle

/**
 * FileName: BundleEventReceiver
 *
 */
interface BundleEventReceiver
{
    fun onBundleResult (eventCode: Int, bundle: Bundle?)
}
