/*
 * Handler contract receiving an integer event code plus a possibly null Bundle.
 */
package player.callback

import android.os.Bundle

/**
 * FileName: BundleEventHandler
 *
 */
interface BundleEventHandler
{
    fun onBundleReceived (eventCode: Int, bundle: Bundle?)
}
