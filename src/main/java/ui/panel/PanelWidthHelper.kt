/*
 * Gives a panel width: the chat context's provided width when it is positive, otherwise the device
 * screen width.
 */
package ui.panel

import android.content.Context
import app.list.model.ChatContext2
import com.norriren.framework.utils.DeviceUtils

object PanelWidthHelper {
    @JvmStatic
    fun getPanelWidth(chatContext: ChatContext2, context: Context): Int {
        val widthProvider: app.list.model.WidthProvider? = chatContext.widthProvider()
        val width = widthProvider?.provide()
        // A missing provider, a null width, 0 or -1 all fall back to the screen width.
        return if (width == null || width <= 0) {
            DeviceUtils.getScreenWidth(context)
        } else {
            width
        }
    }
}
