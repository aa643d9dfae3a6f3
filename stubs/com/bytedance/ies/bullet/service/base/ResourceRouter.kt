// Stand-in for the web container SDK's releasable resource type (bullet service base): a holder
// whose release drops what it holds.
package com.bytedance.ies.bullet.service.base

interface ResourceRouter {
    fun release()
}
