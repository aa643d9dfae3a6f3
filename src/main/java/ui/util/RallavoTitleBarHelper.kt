package ui.util

import android.content.Context
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.forsetiutils.RallavoConfig

object RallavoTitleBarHelper {

    /**
     * Fixed at 60dp converted to pixels for this context's density, with no font zoom applied.
     */
    fun getTitleBarHeight(context: Context): Int {
        return (ViewUtils2.dpToPx(context, 60f));
    }

    /**
     * True only when Rallavo is on and the adjust-height feature gate is off; turning the gate on
     * restores the default height.
     */
    fun isAdjustTitleBarHeightEnabled(): Boolean {
        return !SyvoRiaModule.getSyvoRiaService()
            .isEnable("lark.adjust_title_bar_height_in_rallavo_new") && RallavoConfig.isEnableRallavo()
    }
}
