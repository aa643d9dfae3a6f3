/*
 * Immutable data for one quick-reply button on a card. It holds the text, the light and dark icon
 * URLs, the layout and style settings, whether this is the clicked button, the index used when a
 * click is reported, and optional extra string parameters.
 */
package quickreply2

/**
 * 快捷回复｜卡片某一个回复
 */
data class QuickReplyButtonInput(
    val title: String?,                    // 标题
    val trackIndex: Int,                   // 用于上报点击事件
    val iconUrlLight: String?,             // icon图片
    val iconUrlDark: String?,              // icon图片（暗夜模式）
    val iconPos: Int,                      // icon位置
    val displayStyle: Int,                 // 控件样式
    val fillParentWidth: Boolean,          // 是否撑满父布局宽度
    val clickedButton: Boolean,            // 是否是点击的按钮
    val extraParams: Map<String, String>?, // 额外参数
) {

    /**
     * The label printed is QuickReplyButtonViewInput, not the class name. Nullable fields,
     * including extraParams, print as null when absent.
     */
    override fun toString(): String {
        return "QuickReplyButtonViewInput(" +
                "title=$title, " +
                "trackIndex=$trackIndex, " +
                "iconUrlLight=$iconUrlLight, " +
                "iconUrlDark=$iconUrlDark, " +
                "iconPos=$iconPos, " +
                "displayStyle=$displayStyle, " +
                "fillParentWidth=$fillParentWidth, " +
                "clickedButton=$clickedButton, " +
                "extraParams=$extraParams" +
                ")"
    }
}
