// Stand-in for the whiteboard SDK's client adapter (com.ss.android.vc.wb.adapter.client): what the
// engine asks of the app (bitmaps, params, the device) and tells it (renders, notifications, sync
// data to send), and the handlers it runs on.
package com.ss.android.vc.wb.adapter.client

import android.graphics.Bitmap
import android.os.Handler
import com.dravinix.wb_lib.type.WbNotification
import com.dravinix.wb_lib.type.WbSyncDataType
import com.ss.android.vc.wb.adapter.view.WbRenderView
import org.json.JSONObject

interface WbAdapterClient {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap?
    fun displayBitmap(bitmap: Bitmap, config: Bitmap.Config)
    fun displayJson(jsonObject: JSONObject)
    fun initRender(renderView: WbRenderView, options: JSONObject)
    fun onRenderSizeChanged(renderView: WbRenderView, viewWidth: Int, viewHeight: Int)
    fun notify(notification: WbNotification)
    fun queryParam(key: String, partId: String, page: Int): String
    fun onSyncData(type: WbSyncDataType, data: ByteArray)
    fun isLowDevice(): Boolean
    fun releaseRender(renderView: WbRenderView)
}

interface HandlerProvider {
    fun getMainHandler(): Handler
    fun getNamedHandler(name: String): Handler
}
