/*
 * Callback interface whose one method receives a sharing state flag.
 */
package vc.hostshare

interface HostShareScreenListener {
    fun onSharingChanged(isSharing: Boolean)
}
