package todo.widget

import com.ss.android.lark.main.widget.todo.data.CompleteType

/**
 * 小组件待办项内容
 *
 * @param guid 待办 guid
 * @param summary 待办内容描述
 * @param dueTime 待办截止时间戳
 * @param dueTimeZone 待办所在时区
 * @param isAllDay 待办是否全天
 * @param canFinish 待办是否可完成
 * @param isFinish 待办是否已完成
 * @param completeType 完成类型
 *  @param applink 用于跳转详情
 */
data class TodoWidgetItemData(
    val guid: String?,
    val summary: CharSequence?,
    val dueTime: Long,
    val dueTimeZone: String?,
    val isAllDay: Boolean,
    val canFinish: Boolean,
    var isFinish: Boolean,
    val completeType: CompleteType,
    val applink: String?,
    val customCompleteData: CustomCompleteData?
)
