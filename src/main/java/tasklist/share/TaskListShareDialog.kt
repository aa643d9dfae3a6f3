/*
 * Builds and wires a share dialog for a task list container. apply copies settings from a
 * TaskListShareDialogBuilder into the controller. createView then inflates the root layout, finds
 * the avatar strip, share, copy-link, invite and manage views, fills the avatar list and attaches
 * the click handlers. apply has to run before createView, because initView and the handlers read
 * the copied fields and otherwise see their defaults. Each handler ignores rapid repeat taps,
 * reports an event keyed by containerId, then shares, copies a link or opens a member screen, and
 * closes the dialog.
 */
package tasklist.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import clipboard.ClipboardHelper
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import com.norriren.component.ui.toast.LKUIToast
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.image.UDAvatarList
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.chatlist.mvvm.TaskListMembersActivity
import com.ss.android.lark.todo.impl.features.detail.assignee.add.mvvm.TodoAssigneeAddActivity
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem
import com.ss.android.lark.todo.impl.forward.ShareTodoForwardTemplateFactory
import com.ss.android.lark.todo.impl.utils.SizeUtils
import com.ss.android.lark.utils.UIHelper
import todo.hitpoint.TodoCenterHitPoint
import ui.widgets.AvatarListAdapter
import im.message.meta.addToArrayList
import im.message.meta.dismissUDDialogWithPip
import im.message.meta.getSystemServiceSafe

/**
 * fragment is handed to both member activities' launch calls as the screen they start from.
 */
class TaskListShareDialogController(
        context: Context,
        val fragment: Fragment
) : UDDialogController(context) {

    /**
     * These defaults hold only until apply overwrites them with the builder's values.
     */
    private var maxItems: Int = 30
    private var columns: Int = 2
    private var avatarSize: Int = AvatarListAdapter.bodyColor
    private var overlapWidth: Int = 4
    private var avatarSpacing: Int = AvatarListAdapter.fillerColor
    private var maxCount: Int = 3
    /**
     * Avatar items for the collaborator strip; the list stays empty unless apply runs first.
     */
    private var sections: List<AssigneeAvatarItem> = emptyList()
    private var listId: String = ""
    /**
     * Keys every analytics call, the shared and copied link, and the container extra sent to both
     * member activities.
     */
    private var containerId: String = ""
    /**
     * The share handler maps this role to a value before sending it, while the invite and manage
     * handlers pass its raw value.
     */
    private var operatorRole: TodoItemMemberRole = TodoItemMemberRole.NONE
    private var containerOwner: TodoUser? = null

    /**
     * These stay null until createView finds them, and every later use is null-safe, so a view
     * missing from the layout just skips its setup.
     */
    private var avatarList: UDAvatarList? = null
    private var shareIcon: AppCompatImageView? = null
    private var copyLinkIcon: AppCompatImageView? = null
    private var inviteContainer: ViewGroup? = null
    private var manageContainer: ViewGroup? = null

    override fun getDefaultRootRes(): Int = R.layout.task_list_share_dialog_root

    override fun <T : UDBaseDialogBuilder<out T>> apply(
            builder: UDBaseDialogBuilder<out T>,
            dialog: UDDialog
    ) {
        // require throws IllegalArgumentException before super.apply runs, so a wrong builder type
        // changes nothing; after the check, builder is smart-cast and its fields can be read.
        require(builder is TaskListShareDialogBuilder) { "builder should be TaskListShareDialogBuilder, but actually ${builder.javaClass.simpleName}" }
        super.apply(builder, dialog)
        maxItems = builder.maxItems
        columns = builder.columns
        avatarSize = builder.avatarSize
        overlapWidth = builder.overlapWidth
        sections = builder.sections
        listId = builder.listId
        avatarSpacing = builder.avatarSpacing
        maxCount = builder.maxCount
        containerId = builder.containerId
        operatorRole = builder.operatorRole
        containerOwner = builder.containerOwner
    }

    override fun createView(): View? {
        // If the base returns null, every lookup yields null, so initView and initViewAction do
        // nothing while the share-view event is still reported.
        val view = super.createView()
        avatarList = view?.findViewById(R.id.task_list_collaborators)
        shareIcon = view?.findViewById(R.id.task_list_share_icon)
        copyLinkIcon = view?.findViewById(R.id.task_list_copy_link_icon)
        inviteContainer = view?.findViewById(R.id.task_list_invite_collaborator_container)
        manageContainer = view?.findViewById(R.id.task_list_manage_collaborator_container)

        val closeIcon = view?.findViewById<ImageView>(R.id.close_icon)
        closeIcon?.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the repeat-tap guard works per button.
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val previousClickTime = lastClickTime
                // lastClickTime is updated even on ignored taps, so a run of taps each under 500
                // ms apart stays blocked: taps at t, t+300 and t+700 let only the first through.
                // The starting value 0 lets the first tap pass.
                lastClickTime = System.currentTimeMillis()
                // Ignore taps that come within 500 ms of the previous one
                if (lastClickTime - previousClickTime < 500L) {
                    return
                }
                mDialog?.dismissUDDialogWithPip()
            }
        })
        // Both calls must come after the lookups above, because they read the view fields just
        // assigned.
        initView()
        initViewAction()
        TodoCenterHitPoint.reportShareView(containerId)
        return view
    }

    /**
     * Works only once initView has set an AvatarListAdapter; before that, or with another adapter
     * type, the safe cast makes this a no-op. It updates the adapter, not the stored sections or
     * listId fields.
     */
    fun updateAvatars(sections: List<AssigneeAvatarItem>, listId: String) {
        (avatarList?.adapter as? AvatarListAdapter)?.apply {
            avatarText = listId
            setData(sections)
        }
    }

    fun initView() {
        // Values are routed exactly as written: maxItems becomes avatarSizeSp, columns becomes
        // borderWidth, avatarSize becomes borderColor, avatarSpacing becomes avatarBgColor, and
        // listId becomes the text shown.
        avatarList?.run {
            val avatarSpacing = this@TaskListShareDialogController.avatarSpacing
            val avatarTextSize = this@TaskListShareDialogController.maxItems
            val avatarTextColor = this@TaskListShareDialogController.columns
            val avatarBorderColor = this@TaskListShareDialogController.avatarSize
            val overlapWidth = this@TaskListShareDialogController.overlapWidth
            val maxCount = this@TaskListShareDialogController.maxCount
            val listId = this@TaskListShareDialogController.listId
            val avatarFounder = this@TaskListShareDialogController.sections

            adapter = AvatarListAdapter(avatarFounder).apply {
                avatarSizeSp = avatarTextSize
                borderWidth = avatarTextColor
                borderColor = avatarBorderColor
                showText = true
                avatarBgColor = avatarSpacing
                avatarText = listId
            }
            this.maxCount = maxCount
            // overlapWidth is wrapped as an sp dimension before being passed to the list.
            setOverlapWidth(UDDimension.Sp(overlapWidth))
        }
    }

    private fun initViewAction() {
        shareIcon?.run {
            // Icons are sized to 48 sp converted to pixels; a view with no layout params yet is
            // left at its current size.
            layoutParams?.width = SizeUtils.spToPxInt(48).toInt()
            layoutParams?.height = SizeUtils.spToPxInt(48).toInt()
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View?) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500L) {
                        return
                    }
                    TodoCenterHitPoint.reportShareClickWithPlatform(containerId)
                    // OWNER and WRITER both send WRITER's value, and any role not listed falls
                    // back to NONE's value.
                    ShareTodoForwardTemplateFactory.shareTaskList(
                            this@TaskListShareDialogController.context,
                            containerId,
                            when (operatorRole) {
                                TodoItemMemberRole.NONE -> TodoItemMemberRole.NONE.value
                                TodoItemMemberRole.READER -> TodoItemMemberRole.READER.value
                                TodoItemMemberRole.WRITER, TodoItemMemberRole.OWNER -> TodoItemMemberRole.WRITER.value
                                TodoItemMemberRole.INHERIT -> TodoItemMemberRole.INHERIT.value
                                else -> {
                                    TodoItemMemberRole.NONE.value
                                }
                            },
                            2
                    )
                    // The dialog closes right after the share is started, with no check of its
                    // result.
                    mDialog?.dismissUDDialogWithPip()
                }
            })
        }
        copyLinkIcon?.run {
            layoutParams?.width = SizeUtils.spToPxInt(48).toInt()
            layoutParams?.height = SizeUtils.spToPxInt(48).toInt()
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View?) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500L) {
                        return
                    }
                    TodoCenterHitPoint.reportShareClick(containerId)
                    try {
                        // A SensitiveAPIException from getting or setting the clipboard is only
                        // logged: no toast appears and the dialog stays open.
                        val clipboard = this@TaskListShareDialogController.context.getSystemServiceSafe(
                                Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                        val clip: ClipData = ClipData.newPlainText(
                                "Copied Text",
                                ShareTodoForwardTemplateFactory.getTaskListLink(containerId)
                        )
                        ClipboardHelper.setPrimaryClip(clipboard, clip, Token("LARK-PSDA-task_list_link_copy"))
                        // The toast and dismiss run only after setPrimaryClip returns without
                        // throwing.
                        LKUIToast.show(this@TaskListShareDialogController.context, UIHelper.getString(R.string.Lark_Legacy_CopySuccess))
                        mDialog?.dismissUDDialogWithPip()
                    } catch (e: SensitiveAPIException) {
                        Log.w("TaskListShareDialogCont", "copyItem", e)
                    }
                }
            })
        }
        inviteContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (lastClickTime - previousClickTime < 500L) {
                    return
                }
                val intent = Intent()
                TodoCenterHitPoint.reportShareClickWithChannel(containerId)
                // The add-assignee screen is opened in task list collaborator mode, with the
                // operator's raw role value attached.
                intent.setClass(context, TodoAssigneeAddActivity::class.java)
                intent.putExtra("add_task_list_collaborator", true)
                intent.putExtra(
                        "task_list_operator_role_type",
                        operatorRole.value
                )
                intent.putExtra("add_todo_user_request_code", 16)

                // The owner's id is sent as already selected; when containerOwner is null an empty
                // string is added instead.
                val selectedIds = ArrayList<String>().apply {
                    addToArrayList(containerOwner?.user_id ?: "")
                }
                intent.putExtra(
                        "add_assignee_selected_ids",
                        selectedIds
                )
                intent.putExtra("task_list_members_container_id", containerId)
                // The owner object is also passed whole, and may be null.
                intent.putExtra("task_list_container_owner", containerOwner)

                // The screen is launched through fragment before the dialog is dismissed, so the
                // host fragment is still attached when the launch happens.
                TodoAssigneeAddActivity.launch(context, fragment, intent, null)
                mDialog?.dismissUDDialogWithPip()
            }
        })
        manageContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (lastClickTime - previousClickTime < 500L) {
                    return
                }
                val intent = Intent()
                // The manage handler reports its own analytics event, separate from the one the
                // invite handler sends.
                TodoCenterHitPoint.reportShareClickWithTarget(containerId)
                intent.setClass(context, TaskListMembersActivity::class.java)
                intent.putExtra(
                        "task_list_operator_role_type",
                        operatorRole.value
                )
                // Opens the member list with the invite flag false, whereas the invite handler
                // opens the add screen instead.
                intent.putExtra("task_list_members_is_invite", false)
                intent.putExtra("task_list_members_container_id", containerId)
                intent.putExtra("task_list_container_owner", containerOwner)

                // As with invite, the activity is launched through fragment and the dialog is
                // closed afterwards.
                TaskListMembersActivity.launch(context, fragment, intent, null)
                mDialog?.dismissUDDialogWithPip()
            }
        })
    }
}
