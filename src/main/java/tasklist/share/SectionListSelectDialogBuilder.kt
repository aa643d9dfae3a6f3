/*
 * Gathers the title, task list id, sections, selection mode and callback that
 * SectionListSelectDialogController copies in its apply, with each setter returning the builder
 * for chaining and the dialog anchored at the bottom.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.bytedance.lark.pb.todo.v1.TaskSection
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class SectionListSelectDialogBuilder(context: Context) : UDBaseDialogBuilder<SectionListSelectDialogBuilder>(context) {
    /**
     * Title and task list id stay empty strings, and sections an empty list, until their setters
     * run.
     */
    var title: String = ""
        private set
    var taskListId: String = ""
        private set
    private var multiple = false
    var sections: List<TaskSection> = emptyList()
        private set
    var callback: SectionSelectCallback? = null
        private set

    init {
        gravity(Gravity.BOTTOM)
    }

    fun isMultiple(): Boolean {
        return multiple
    }

    fun setMultiple(multiple: Boolean): SectionListSelectDialogBuilder {
        this.multiple = multiple
        return this
    }

    fun setCallback(callback: SectionSelectCallback): SectionListSelectDialogBuilder {
        this.callback = callback
        return this
    }

    fun setSections(sections: List<TaskSection>): SectionListSelectDialogBuilder {
        this.sections = sections
        return this
    }

    fun setTitle(title: String): SectionListSelectDialogBuilder {
        this.title = title
        return this
    }

    fun setTaskListId(taskListId: String): SectionListSelectDialogBuilder {
        this.taskListId = taskListId
        return this
    }

    /**
     * Receives either a full TaskSection or only a section name.
     */
    interface SectionSelectCallback {
        fun onSectionSelected(section: TaskSection)
        fun onSectionCreated(sectionName: String)
    }
}
