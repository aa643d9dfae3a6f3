/*
 * Loads a user's avatar bitmap through the end-window controller at the given size, compresses it
 * to PNG, Base64-encodes it and wraps it as a JSON object under the key base64; a null bitmap
 * returns an empty string instead of JSON.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.json.JSONObject

/** 加载头像并返回包含 base64 的 JSON 字符串，供 getAvatarBase64 使用；无头像时返回空串 */
internal suspend fun loadAvatarBase64(
    param: MmGetAvatarBase64Param,
    helper: MmEndWindowWebHelper,
    avatarSize: Int
): String {
    val bmp = helper.endWindowController.loadAvatarBitmap(param.avatarKey, param.userId, avatarSize)
    return if (bmp != null) {
        val base64 = ByteArrayOutputStream().use { baos ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // NO_WRAP keeps the encoded text on one line with no line breaks.
            Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        }
        JSONObject().apply {
            put("base64", base64)
        }.toString()
    } else {
        ""
    }
}
