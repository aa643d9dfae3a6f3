/*
 * Answers a getBackground bridge call by marking the web page ready and returning cached map data
 * for the current dark-mode setting; every call after the first also dismisses the end window.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import app.bridge15.BridgeCallback
import com.bytedance.ee.larkwebview.api.component.bridge.Status
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene
import logging.MmLogger

/** 处理 getBackground：已就绪时先关闭弹窗，再按深色模式读取 mapReadHelper 数据并回调 */
internal suspend fun handleBackground(
    helper: MmEndWindowWebHelper,
    data: String,
    extraStr: String,
    callback: BridgeCallback
) {
    if (helper.isWebReady) {
        helper.endWindowController.dismiss()
    }
    // Set after the check, so the first call skips dismiss and later calls trigger it.
    helper.isWebReady = true
    val isDark = helper.endWindowController.isDarkMode()
    MmLogger.info(
        MmUiLogScene.WEB,
        "getBackground",
        "isDarkMode=$isDark, data=$data, extraStr=$extraStr",
        helper.logTag
    )
    callback.complete(Status.SUCCESS, helper.mapReadHelper.readFromCache(isDark))
}
