package todo.widget

/**
 * 外露给小组件的信息,用于定制化完成按钮的展示和跳转
 * @param isCustomComplete 是否是自定义完成
 * @param completeHref 定制化完成按钮的跳转链接
 * @param completeTip 定制化完成按钮的完成提示
 */
data class CustomCompleteData(
    val isCustomComplete: Boolean = false,
    val completeHref: String? = null,
    val completeTip: String? = ""
)
