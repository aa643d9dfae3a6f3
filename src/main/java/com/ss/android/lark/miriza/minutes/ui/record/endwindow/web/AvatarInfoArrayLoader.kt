/*
 * Delegates building the avatar info JSON array to the helper at the requested avatar size.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import org.json.JSONArray

/** 构建 getAvatarInfo 返回的头像信息 JSON 数组 */
internal suspend fun loadAvatarInfoArray(
    helper: MmEndWindowWebHelper,
    avatarSize: Int
): JSONArray {
    return helper.buildAvatarInfoArray(avatarSize)
}
