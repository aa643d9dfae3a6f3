// Stand-in for the hybrid container SDK's resource loader holder (com.bytedance.ies.bullet.forest):
// the loader the container set up, null until it has one.
package com.bytedance.ies.bullet.forest

import com.bytedance.forest.Forest

object ForestLoader {
    @Volatile
    var default: Forest? = null
}
