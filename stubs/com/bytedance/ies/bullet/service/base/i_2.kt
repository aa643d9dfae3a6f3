// Stand-in for the hybrid container SDK's (shrunk) settings (com.bytedance.ies.bullet.service.base):
// [O0] says whether a container registers its business id as a service; off until the container's
// settings turn it on.
package com.bytedance.ies.bullet.service.base

object i_2 {
    @Volatile
    var containerBidEnabled: Boolean = false

    @JvmStatic
    fun O0(): Boolean = containerBidEnabled
}
