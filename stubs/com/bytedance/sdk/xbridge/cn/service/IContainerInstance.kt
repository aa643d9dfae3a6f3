// Stand-in for the bridge SDK's container description (com.bytedance.sdk.xbridge.cn.service): what
// a bridge method learns of the container it runs in, and how it sends the page an event.
package com.bytedance.sdk.xbridge.cn.service

import android.content.Context
import android.net.Uri
import android.view.View

interface IContainerInstance {
    fun bid(): String
    fun context(): Context?
    fun sendEvent(unused: String, bundle: Any?)
    fun sessionId(): String
    fun uri(): Uri
    fun view(): View?
}
