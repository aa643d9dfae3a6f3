/*
 * Interface for the recording screen to show and dismiss panels and toasts, with each call
 * reporting success as a Boolean.
 */
package recording.panel

import android.content.Context
import app.minutes.ui.MmPanelConfig
import app.minutes.ui.MmToastConfig

/**
 * 显示槽位 capability：录制场景的面板 / Toast 入口抽象。
 */
interface EvraVio {
    fun showPanel(config: MmPanelConfig): Boolean
    fun dismissPanel(tag: String): Boolean
    fun showToast(context: Context, config: MmToastConfig): Boolean
}
