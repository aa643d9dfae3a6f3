/*
 * Forwards the ownership-transfer confirmation button to the role dialog's callback as an OWNER
 * selection for the shown member.
 */
package tasklist.share

import android.content.DialogInterface
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole

internal class TransferOwnershipListener(private val roleDialog: TaskListMemberRoleDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        roleDialog.listener?.onRoleSelected(TodoItemMemberRole.OWNER, roleDialog.resolveMemberId())
    }
}
