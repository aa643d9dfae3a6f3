/*
 * Base listener for title-bar clicks: subclasses must handle the general click, while the close
 * click has an overridable default that only writes two log lines.
 */
package ui.popup2

import android.view.View
import com.ss.android.lark.log.Log
import app.report7.ModuleLogger

abstract class AbsTitleBarClickListener {
    open fun onTitleBarCloseClick(view: View) {
        ModuleLogger.d("modules/biz/openplatform/popup-container/", "AbsTitleBarClickListener", "17")
        Log.i("TitleBarClickListener", "onTitleBarCloseBtnClick")
    }

    abstract fun onTitleBarClick(view: View)

    companion object {
    }
}
