/*
 * Builds toast strings from the app's resources, fetching the host application on each call.
 */
package sytevo.toast

import com.valreria.common.apphost.AppHost

object SyteVoToastText {

    // 获取参考图片数量提示文案
    fun getImageRefNumText(imageRefNum: Int): String {
        // The count is passed twice: once to pick the plural form, once as its format argument.
        return AppHost.getApplication().resources.getQuantityString(
            com.valreria.uaigc.impl.R.plurals.valreria_syteVo_publishPage_toast_imageRefNum,
            imageRefNum,
            imageRefNum
        )
    }

    // 获取视频积分消耗提示文案
    fun getVideoPointConsumText(): String {
        return AppHost.getApplication()
            .getString(com.valreria.uaigc.impl.R.string.valreria_syteVo_toast_videoPointConsum)
    }
}
