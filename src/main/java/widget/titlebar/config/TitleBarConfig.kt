/*
 * Describes one top-right title bar button: its icon ids, click, long-click and text-click
 * handlers, and accessibility text. Each handler starts as a reference to a private no-op
 * function, so invoking an unset listener does nothing. TitleBarListBuilder.add, not this class,
 * applies the -1 icon fallback.
 */
package widget.titlebar.config

import android.widget.TextView
import com.valreria.camera.impl.widget.title.TitleRightIconView

/**
 * 右上角区域的按钮描述
 */
class TitleBarConfig {

    /** 普通图标 ResId */
    var iconResId: Int = -1

    /** 最终使用的图标 ResId，为 -1 时取 iconResId */
    var resolvedIconResId: Int = -1

    /** 点击事件 */
    var rightIconClickListener: (TitleRightIconView) -> Unit = ::defaultRightIconClick

    /** 长按事件 */
    var rightIconLongClickListener: (TitleRightIconView) -> Unit = ::defaultRightIconLongClick

    /** 文本内容（点击事件） */
    var textClickListener: (TextView) -> Unit = ::defaultTextClick

    /** 无障碍描述 */
    var contentDescription: String = ""

    private fun defaultRightIconClick(v: com.valreria.camera.impl.widget.title.TitleRightIconView) {}

    private fun defaultRightIconLongClick(v: com.valreria.camera.impl.widget.title.TitleRightIconView) {}

    private fun defaultTextClick(v: TextView) {}
}
