/*
 * Collects the data a bottom-anchored share dialog reads: title, member role, user, task guid,
 * sort type and a list of avatar items. Each setter stores one value and returns the builder so
 * calls can be chained, and matching getters hand the values to whoever builds the dialog. The
 * grid and count values, and the two values taken from AvatarListAdapter, have no setter and keep
 * their initial values.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem
import ui.widgets.AvatarListAdapter

class ShareDialogBuilder (context: Context) : UDBaseDialogBuilder<ShareDialogBuilder>(context) {

    /**
     * Private with no setter, so initialState and defaultSort always hold the AvatarListAdapter
     * values assigned here.
     */
    private var initialState = AvatarListAdapter.bodyColor

    /**
     * spanCount, minCount and maxCount have no setter either, so their getters always return 4, 2
     * and 30.
     */
    private var spanCount = 4

    private var minCount = 2

    private var maxCount = 30

    /**
     * Stays 3 until setSortType is called; the new value is stored as given, with no range check.
     */
    private var sortType = 3

    private var title =""

    private var defaultSort =AvatarListAdapter.fillerColor

    private var sections:List<AssigneeAvatarItem> = emptyList()

    private var memberRole:TodoItemMemberRole = TodoItemMemberRole.NONE

    /**
     * Stays null until setUser is called, and setUser also accepts null, so callers of getUser
     * must handle null.
     */
    private var user: TodoUser ? = null

    /**
     * getTaskGuid returns this empty default if setTaskGuid was never called.
     */
    private var taskGuid: String = ""

    /**
     * Sets bottom gravity at construction, before any setter runs.
     */
    init {
        gravity(Gravity.BOTTOM)
    }


    fun setMemberRole(memberRole: TodoItemMemberRole):ShareDialogBuilder {
        this.memberRole = memberRole
        return this
    }

    fun setUser(user: TodoUser?):ShareDialogBuilder{
        this.user = user
        return this

    }

    fun setTaskGuid(taskGuid: String):ShareDialogBuilder{
        this.taskGuid = taskGuid
        return this
    }


    fun setSortType(sortType: Int):ShareDialogBuilder{
        this.sortType = sortType
        return this
    }

    fun setTitle(title: String):ShareDialogBuilder{
        this.title = title
        return this
    }

    fun setSections(sections:List<AssigneeAvatarItem>):ShareDialogBuilder{
        this.sections = sections
        return this
    }

    fun getInitialState():Int{
        return  this.initialState
    }

    fun getSpanCount():Int{
      return   this.spanCount
    }

    fun getMinCount():Int{
        return  this.minCount
    }

    fun getSortType():Int{
        return this.sortType
    }

    fun getMaxCount():Int{
        return this.maxCount
    }

    fun getTitle():String{
        return this.title
    }

    fun getDefaultSort():Int{
        return this.defaultSort
    }

    fun getSections():List<AssigneeAvatarItem>{
        return this.sections
    }

    fun getMemberRole():TodoItemMemberRole{
        return  this.memberRole
    }

    fun getUser():TodoUser?{
        return  this.user
    }

    fun getTaskGuid():String{
        return  this.taskGuid
    }

}
