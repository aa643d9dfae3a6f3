package com.ss.android.lark.chameleonv2.container.webcontainer.res.resupdate

import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.vfs.VFSPath
import java.io.File

/** Where the web container's downloaded resource packages are kept. */
object ChameleonResUpdateUtils {
    /** The folder all resource packages are unpacked under. */
    @JvmStatic
    fun getRootDir(): VFSPath = VFSPath(File(LarkContext.getApplication().filesDir, "chameleon_web_res").path)
}
