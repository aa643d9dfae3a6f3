// Stand-in for the web container SDK's entry (com.bytedance.ies.bullet.base); no container engine
// is here: init only records that it was started, with the application context.
package com.bytedance.ies.bullet.base

import android.content.Context

object BulletSdk {
    @Volatile
    private var context: Context? = null

    fun isInitialized(): Boolean = context != null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
