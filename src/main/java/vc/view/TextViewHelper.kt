/*
 * Passes TextView sizing to ViewSizer, either as a raw sp value or through a LarkFont base, with
 * no logic of its own.
 */
package vc.view

import android.widget.TextView
import app.font.scale.ViewSizer
import com.norriren.component.ui.display.manager.zoom.LarkFont

/**
 * TextView 辅助类
 */
object TextViewHelper {

    /**
     * 设置文字大小。支持大字体功能
     */
    fun setTextSize(textView: TextView, sizeSP: Int) {
        ViewSizer.setTextSizeSp(textView, sizeSP)
    }

    /**
     * 根据字体大小设置文字尺寸。支持大字体功能
     */
    fun setFont(textView: TextView, larkFont: LarkFont) {
        ViewSizer.setTextSizeByFontBase(textView, larkFont)
    }

}
