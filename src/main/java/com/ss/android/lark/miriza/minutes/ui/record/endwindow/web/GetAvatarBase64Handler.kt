/*
 * Runs the avatar loader on the IO dispatcher and reports through the bridge callback: SUCCESS
 * carries the JSON string, or an empty string when there is no avatar, while any exception is
 * logged and returned as FAILURE with an error JSON object.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import app.bridge15.BridgeCallback
import com.bytedance.ee.larkwebview.api.component.bridge.Status
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.MmLogger
import org.json.JSONObject

/** 处理 getAvatarBase64：协程加载头像、异常回调、日志 */
internal suspend fun handleGetAvatarBase64(
    param: MmGetAvatarBase64Param,
    avatarSize: Int,
    helper: MmEndWindowWebHelper,
    callback: BridgeCallback
) {
    try {
        val base64 = withContext(Dispatchers.IO) {
            loadAvatarBase64(param, helper, avatarSize)
        }
        MmLogger.info(
            MmUiLogScene.WEB,
            "onGetAvatarBase64",
            "success, param=$param, avatarSize=$avatarSize, hasAvatar=${base64.isNotEmpty()}",
            helper.logTag
        )
        callback.complete(Status.SUCCESS, base64)
    } catch (e: Exception) {
        MmLogger.error(MmUiLogScene.WEB, "onGetAvatarBase64", "error=${e.message}", helper.logTag)
        // A null exception message becomes the text "null" here and does not throw.
        callback.complete(Status.FAILURE, JSONObject().put("error", e.message.toString()).toString())
    }
}
