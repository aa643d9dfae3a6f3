// Stand-in for the hybrid container SDK's kit lifecycle listener (com.bytedance.ies.bullet.core):
// told when a kit's view is created and released.
package com.bytedance.ies.bullet.core

interface KitLifecycleListener {
    fun onKitViewCreated() {}

    fun onKitViewReleased() {}
}
