// Stand-in for the payment infrastructure's on-device model engine (com.bytedance.caijing.sdk.infra,
// "pitaya"): it runs a model task on an image and compresses the images a task hands back.
package com.bytedance.caijing.sdk.infra.base.api.pitaya

import android.graphics.Bitmap
import app.bridge.events.EventCallback

interface PitayaService {
    fun runTask(id: String, patternType: Int, taskDesc: String, bitmap: Bitmap, callback: EventCallback)

    /** The image data a task handed back, as JPEG bytes; null when it is not an image. */
    fun compress(imgData: Any?): ByteArray?
}
