/*
 * A data class pairing a section guid with an optional SimpleSubTodoData; equality compares both
 * fields.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData

data class SectionInlineData(
    val sectionGuid: String,
    val simpleTodo: SimpleSubTodoData?
)
