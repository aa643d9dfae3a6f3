// Stand-in for the on-device model engine's service (com.bytedance.caijing.sdk.infra, "pitaya"). The
// engine and its models are not here: every task ends at once with a failure naming the task, and
// only images are compressed.
package com.bytedance.caijing.sdk.infra.base.api.pitaya

import android.graphics.Bitmap
import app.bridge.events.EventCallback
import java.io.ByteArrayOutputStream

class LocalPitayaService : PitayaService {
    override fun runTask(id: String, patternType: Int, taskDesc: String, bitmap: Bitmap, callback: EventCallback) {
        callback.onEvent(false, "no model engine for task $id ($taskDesc)", null, null)
    }

    override fun compress(imgData: Any?): ByteArray? {
        val image = imgData as? Bitmap ?: return null
        val out = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }
}
