/*
 * Callback contract delivering an integer event code and an optional Bundle.
 */
package player.callback

import android.os.Bundle

/**
 * FileName: BundleEventCallback
 *
 */
interface BundleEventCallback
{
    fun onBundleEvent (eventCode: Int, bundle: Bundle?)
}
