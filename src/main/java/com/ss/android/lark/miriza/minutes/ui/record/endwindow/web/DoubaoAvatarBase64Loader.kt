/*
 * Loads a user's avatar by key at the helper's default size and returns it as one-line PNG Base64;
 * unlike loadAvatarBase64, it returns the raw string with no JSON wrapping.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** 按头像 key 加载豆包用户头像并返回 base64；无 key 或无头像时返回空串 */
internal suspend fun loadDoubaoAvatarBase64(
    avatarKey: String?,
    helper: MmEndWindowWebHelper,
    param: MmGetDoubaoUserInfoParam
): String {
    if (avatarKey.isNullOrEmpty()) return ""
    val bmp = helper.endWindowController.loadAvatarBitmap(
        avatarKey,
        param.userId,
        helper.defaultAvatarSize
    )
    return bmp?.let { bitmap ->
        ByteArrayOutputStream().use { baos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        }
    } ?: ""
}
