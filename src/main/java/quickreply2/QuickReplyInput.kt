/*
 * Immutable data for a whole quick-reply card: the message and unique ids, the layout direction,
 * its buttons as QuickReplyButtonInput items, an optional guide text and an optional background
 * resource.
 */
package quickreply2

/**
 * 快捷回复｜卡片列表
 */
data class QuickReplyInput(
    val messageId: String?,                // messageId
    val uniqueId: String?,                 // 唯一id
    val useHorizontalLayout: Boolean,      // 是否使用横向布局
    val items: List<QuickReplyButtonInput>,   // 快捷回复列表
    val guideText: String?,                // 引导语
    val itemBackgroundRes: Int?,              // 快捷回复控件背景
) {
    /**
     * The label printed is QuickReplyViewInput, and items prints each button through
     * QuickReplyButtonInput's own toString.
     */
    override fun toString(): String {
        return "QuickReplyViewInput(" +
                "messageId=$messageId, " +
                "uniqueId=$uniqueId, " +
                "useHorizontalLayout=$useHorizontalLayout, " +
                "items=$items, " +
                "guideText=$guideText, " +
                "itemBackgroundRes=$itemBackgroundRes" +
                ")"
    }
}
