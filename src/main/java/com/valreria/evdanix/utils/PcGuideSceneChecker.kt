package com.valreria.evdanix.utils

import android.net.Uri

/** Whether a link leads to a guide for the desktop app: it names a "pc_guide_scene". */
object PcGuideSceneChecker {
    @JvmStatic
    fun hasPcGuideScene(url: String): Boolean = runCatching {
        val uri = Uri.parse(url)
        !uri.isOpaque && !uri.getQueryParameter("pc_guide_scene").isNullOrEmpty()
    }.getOrDefault(false)
}
