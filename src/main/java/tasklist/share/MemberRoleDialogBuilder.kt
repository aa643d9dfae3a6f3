/*
 * Collects the member, role, selection mode and callback for a member role dialog through chained
 * setters that each return the builder, and pins the dialog to the bottom of the screen in its
 * init block.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.bytedance.lark.pb.todo.v1.TaskListMember
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class MemberRoleDialogBuilder(context: Context) : UDBaseDialogBuilder<MemberRoleDialogBuilder>(context) {
    var member: TaskListMember? = null
        private set
    /**
     * Stays NONE until setRole is called.
     */
    var role: TodoItemMemberRole = TodoItemMemberRole.NONE
        private set
    private var multiple = false
    var callback: MemberRoleCallback? = null
        private set

    init {
        gravity(Gravity.BOTTOM)
    }

    fun isMultiple(): Boolean {
        return multiple
    }

    fun setMultiple(multiple: Boolean): MemberRoleDialogBuilder {
        this.multiple = multiple
        return this
    }

    fun setCallback(callback: MemberRoleCallback): MemberRoleDialogBuilder {
        this.callback = callback
        return this
    }

    fun setMember(member: TaskListMember): MemberRoleDialogBuilder {
        this.member = member
        return this
    }

    fun setRole(role: TodoItemMemberRole): MemberRoleDialogBuilder {
        this.role = role
        return this
    }

    /**
     * Callers receive either a chosen role or a removal, each keyed by a member id string.
     */
    interface MemberRoleCallback {
        fun onRoleSelected(role: TodoItemMemberRole, memberId: String)
        fun onMemberRemoved(memberId: String)
    }
}
