/*
 * Shows a management sheet for one task list member: avatar and name, inherit, edit and read role
 * rows, a set-owner row and a remove row. apply copies the member, the role, the legacy flag and
 * the callback from a MemberRoleDialogBuilder. createView then looks up the views, sets up the
 * rows from that state, binds the member's identity and wires removal. Tapping an enabled role or
 * remove reports the choice with the member id and dismisses the dialog. Set-owner instead opens a
 * confirmation whose transfer button reports OWNER through TransferOwnershipListener. Every click
 * handler drops taps that come within 500 ms of the previous tap.
 */
package tasklist.share

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.lark.pb.todo.v1.TaskListMember
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoItemMemberType
import com.norriren.component.ui.avatar.AvatarModel
import com.norriren.component.ui.avatar.v2.LarkAvatarView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.framework.section.utils.ViewBinders
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import app.icon2.FileIconMapper
import view.ApiProxy

class TaskListMemberRoleDialog(context: Context) : UDDialogController(context) {
    private var roleContainer: ViewGroup? = null
    private var inheritContainer: ViewGroup? = null
    private var editContainer: ViewGroup? = null
    private var readContainer: ViewGroup? = null
    private var setOwnerContainer: ViewGroup? = null
    private var removeContainer: ViewGroup? = null
    private var avatarView: LarkAvatarView? = null
    private var nameView: TextView? = null
    private var inheritText: TextView? = null
    private var editText: TextView? = null
    private var readText: TextView? = null
    private var inheritIcon: ImageView? = null
    private var editIcon: ImageView? = null
    private var readIcon: ImageView? = null
    private var setOwnerText: TextView? = null
    private var removeText: TextView? = null

    /**
     * Readable outside the class so TransferOwnershipListener can report through it after this
     * dialog is gone; only apply assigns it.
     */
    var listener: MemberRoleDialogBuilder.MemberRoleCallback? = null
        private set
    /**
     * Decides which role rows become enabled: WRITER or OWNER enables all three, READER enables
     * only read. The NONE default enables none if apply never ran.
     */
    private var role: TodoItemMemberRole? = TodoItemMemberRole.NONE
    /**
     * The member being edited. Its own role marks the current choice with an icon, and its
     * enable_roles decide which rows are made visible.
     */
    private var taskListMember: TaskListMember? = null
    /**
     * Taken from builder.isMultiple(). It switches the remove label, hides set-owner unless
     * enable_roles re-shows it, and forces the edit and read rows visible.
     */
    private var isLegacy: Boolean = false

    override fun <T : UDBaseDialogBuilder<out T>?> apply(
        builder: UDBaseDialogBuilder<out T>,
        dialog: UDDialog
    ) {
        // Any other builder type is rejected with IllegalArgumentException before any state is
        // copied, so the fields keep their defaults.
        if (builder is MemberRoleDialogBuilder) {
            super.apply(builder, dialog)
            taskListMember = builder.member
            role = builder.role
            isLegacy = builder.isMultiple()
            listener = builder.callback
        } else {
            throw IllegalArgumentException("builder should be TaskListMemberDialogBuilder, but actually ${builder::class.java.simpleName}")
        }
    }

    override fun createView(): View? {
        // Every lookup must finish before initView, bindMemberInfo and setupRemoveClick, because
        // those act only through these fields. If the root view is null, all fields stay null and
        // the later calls do nothing through safe calls.
        val view = super.createView()
        roleContainer = view?.findViewById(R.id.task_list_member_role_container)
        inheritContainer = view?.findViewById(R.id.task_list_member_role_inherit_container)
        editContainer = view?.findViewById(R.id.task_list_member_role_edit_container)
        readContainer = view?.findViewById(R.id.task_list_member_role_read_container)
        setOwnerContainer = view?.findViewById(R.id.task_list_member_set_owner_container)
        removeContainer = view?.findViewById(R.id.task_list_member_role_remove_container)
        avatarView = view?.findViewById(R.id.member_role_avatar)
        nameView = view?.findViewById(R.id.member_role_name)
        inheritText = view?.findViewById(R.id.task_list_member_role_inherit_tv)
        editText = view?.findViewById(R.id.task_list_member_role_edit_tv)
        readText = view?.findViewById(R.id.task_list_member_role_read_tv)
        inheritIcon = view?.findViewById(R.id.task_list_member_role_inherit_icon)
        editIcon = view?.findViewById(R.id.task_list_member_role_edit_icon)
        readIcon = view?.findViewById(R.id.task_list_member_role_read_icon)
        setOwnerText = view?.findViewById(R.id.task_list_member_set_owner_txt)
        removeText = view?.findViewById(R.id.task_list_member_role_remove_txt)

        initView()
        bindMemberInfo()
        setupRemoveClick()
        return view
    }

    private fun bindMemberInfo() {
        // Leaves the avatar and name untouched when either the list member or its inner member is
        // missing.
        val member = taskListMember?.member ?: return
        when (member.type) {
            TodoItemMemberType.USER -> {
                avatarView?.setAvatarModel(
                    AvatarBuilder()
                        .setAvatarKey(member.user.avatar_key)
                        .setEntityId(member.user.user_id)
                        .build()
                )
                nameView?.text = member.user.name
            }

            TodoItemMemberType.GROUP -> {
                avatarView?.setAvatarModel(
                    AvatarBuilder()
                        .setAvatarKey(member.chat.avatar_key)
                        .setEntityId(member.chat.chat_id)
                        .build()
                )
                nameView?.text = member.chat.name
            }

            TodoItemMemberType.DOCS -> {
                avatarView?.setAvatarModel(
                    AvatarBuilder()
                        .setIcon(FileIconMapper.mapIcon(R.drawable.ud_icon_wiki_docx_circle_colorful))
                        .build()
                )
                // A null or empty doc name falls back by permission. For example, name "" with
                // has_permission true shows the untitled-document title; with has_permission false
                // or null it shows the unauthorized text.
                nameView?.text = member.doc?.name
                    ?.takeIf { it.isNotEmpty() }
                    ?: if (member.doc?.has_permission == true) {
                        ResourceUtils.getString(R.string.Todo_Doc_UntitledDocument_Title)
                    } else {
                        ResourceUtils.getString(R.string.Todo_Activities_DocNameUnauthorized_Text)
                    }
            }

            else -> {}
        }
    }

    private fun setupRemoveClick() {
        removeContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                // Every click restarts the 500 ms window, accepted or not
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                // The first tap compares against 0, so it passes. Taps at 10000 and 10300 ms
                // differ by 300 < 500, so the second is dropped but still moves the stamp to
                // 10300. A tap at 10700 is therefore dropped as well.
                if (lastClickTime - previousClickTime < 500) {
                    return
                }
                // The callback runs before the dismissal. With no listener set, the tap still
                // closes the dialog.
                listener?.onMemberRemoved(resolveMemberId())
                val dialog = getMDialog()
                if (dialog != null) {
                    ApiProxy.dismissUDDialogWithPip(dialog)
                }
            }
        })
    }

    // Users are identified by user id, docs by doc id, everything else by chat id
    internal fun resolveMemberId(): String {
        return when (taskListMember?.member?.type) {
            // A missing member or missing id yields an empty string, so callbacks can receive ""
            // instead of null.
            TodoItemMemberType.USER ->
                taskListMember?.member?.user?.user_id ?: ""
            TodoItemMemberType.DOCS ->
                taskListMember?.member?.doc?.id ?: ""
            else ->
                taskListMember?.member?.chat?.chat_id ?: ""
        }
    }

    private fun initView() {
        // Set-owner starts hidden in legacy mode; the enable_roles check further down can make it
        // visible again.
        setOwnerContainer?.let { ViewBinders.setVisible(it, !isLegacy) }
        if (isLegacy) {
            removeText?.text = ResourceUtils.getString(R.string.Lark_Legacy_Delete)
        } else {
            removeText?.text =
                ResourceUtils.getString(R.string.Todo_ShareList_ManageCollaboratorsRemove_MenuItem)
        }
        // Set-owner gets its title colour and a handler only when role is OWNER and the member is
        // a user. Otherwise this code leaves it without a listener.
        if (role == TodoItemMemberRole.OWNER && taskListMember?.member?.type == TodoItemMemberType.USER) {
            setOwnerText?.setTextColor(ResourceUtils.getColor(R.color.text_title))
            setOwnerContainer?.isClickable = true
            setOwnerContainer?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500) {
                        return
                    }
                    // The confirmation reads the name from nameView, which bindMemberInfo has
                    // already filled; an unset name becomes "".
                    UDDialogBuilder(context)
                        .title(
                            ResourceUtils.formatTemplate(
                                R.string.Todo_List_TransferOwnership_Title,
                                "name",
                                nameView?.text?.toString() ?: ""
                            )
                        )
                        .message(
                            ResourceUtils.formatTemplate(
                                R.string.Todo_List_TransferOwnership_Desc,
                                "name",
                                nameView?.text?.toString() ?: ""
                            )
                        )
                        .addActionButton(
                            R.id.ud_dialog_btn_primary,
                            R.string.Todo_List_TransferOwnershipTransfer_Button,
                            TransferOwnershipListener(this@TaskListMemberRoleDialog)
                        )
                        .addActionButton(
                            R.id.ud_dialog_btn_secondary,
                            R.string.Todo_List_TransferOwnershipCancel_Button,
                            null
                        )
                        .show()
                    // This dialog closes as soon as the confirmation opens. The transfer button
                    // therefore reaches the callback through TransferOwnershipListener, which
                    // keeps a reference to this controller.
                    getMDialog()?.let {
                        ApiProxy.dismissUDDialogWithPip(it)
                    }
                }
            })
        }
        // Only enabling happens here; rows for other roles keep whatever clickability the layout
        // gives them.
        if (role == TodoItemMemberRole.WRITER || role == TodoItemMemberRole.OWNER) {
            setupInheritRole()
            setupWriterRole()
            setupReaderRole()
        }
        if (role == TodoItemMemberRole.READER) {
            setupReaderRole()
        }
        // These checks only ever switch rows to VISIBLE, never hide them. A row left out of
        // enable_roles keeps its layout visibility unless legacy mode forces it.
        if (taskListMember?.enable_roles?.contains(TodoItemMemberRole.OWNER) == true) {
            setOwnerContainer?.visibility = View.VISIBLE
        }
        if (taskListMember?.enable_roles?.contains(TodoItemMemberRole.WRITER) == true) {
            editContainer?.visibility = View.VISIBLE
        }
        if (taskListMember?.enable_roles?.contains(TodoItemMemberRole.READER) == true) {
            readContainer?.visibility = View.VISIBLE
        }
        if (taskListMember?.enable_roles?.contains(TodoItemMemberRole.INHERIT) == true) {
            inheritContainer?.visibility = View.VISIBLE
        }
        if (isLegacy) {
            editContainer?.visibility = View.VISIBLE
            readContainer?.visibility = View.VISIBLE
        }
        // This runs after the setup*Role calls, and setOnClickListener replaces their handler.
        // Tapping the member's current role therefore only closes the dialog with no
        // onRoleSelected. For example, with role OWNER and a member whose role is INHERIT, the
        // inherit row shows its icon and a tap just dismisses.
        if (taskListMember?.role == TodoItemMemberRole.INHERIT) {
            inheritIcon?.visibility = View.VISIBLE
            inheritContainer?.isClickable = true
            inheritContainer?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500) {
                        return
                    }
                    getMDialog()?.let {
                        ApiProxy.dismissUDDialogWithPip(it)
                    }
                }
            })
        }
        // Same as the inherit case: the current WRITER row gets its icon, and its handler only
        // dismisses.
        if (taskListMember?.role == TodoItemMemberRole.WRITER) {
            editIcon?.visibility = View.VISIBLE
            editContainer?.isClickable = true
            editContainer?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500) {
                        return
                    }
                    getMDialog()?.let {
                        ApiProxy.dismissUDDialogWithPip(it)
                    }
                }
            })
        }
        // Same for READER; this also replaces the handler installed by setupReaderRole in both
        // role branches above.
        if (taskListMember?.role == TodoItemMemberRole.READER) {
            readIcon?.visibility = View.VISIBLE
            readContainer?.isClickable = true
            readContainer?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (lastClickTime - previousClickTime < 500) {
                        return
                    }
                    getMDialog()?.let {
                        ApiProxy.dismissUDDialogWithPip(it)
                    }
                }
            })
        }
    }

    /**
     * Enables the edit row by giving it the title colour and a handler that reports WRITER with
     * the resolved member id. A later current-role handler may overwrite it.
     */
    private fun setupWriterRole() {
        editText?.setTextColor(ResourceUtils.getColor(R.color.text_title))
        editContainer?.isClickable = true
        editContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (lastClickTime - previousClickTime < 500) {
                    return
                }
                listener?.onRoleSelected(TodoItemMemberRole.WRITER, resolveMemberId())
                getMDialog()?.let {
                    ApiProxy.dismissUDDialogWithPip(it)
                }
            }
        })
    }

    /**
     * Enables the inherit row and reports INHERIT on tap, following the same pattern as
     * setupWriterRole.
     */
    private fun setupInheritRole() {
        inheritText?.setTextColor(ResourceUtils.getColor(R.color.text_title))
        inheritContainer?.isClickable = true
        inheritContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (lastClickTime - previousClickTime < 500) {
                    return
                }
                listener?.onRoleSelected(TodoItemMemberRole.INHERIT, resolveMemberId())
                getMDialog()?.let {
                    ApiProxy.dismissUDDialogWithPip(it)
                }
            }
        })
    }

    /**
     * Enables the read row and reports READER on tap. It runs for both the WRITER/OWNER and READER
     * roles.
     */
    private fun setupReaderRole() {
        readText?.setTextColor(ResourceUtils.getColor(R.color.text_title))
        readContainer?.isClickable = true
        readContainer?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (lastClickTime - previousClickTime < 500) {
                    return
                }
                listener?.onRoleSelected(TodoItemMemberRole.READER, resolveMemberId())
                getMDialog()?.let {
                    ApiProxy.dismissUDDialogWithPip(it)
                }
            }
        })
    }

    /**
     * Fixes the AvatarModel.Builder type parameter to this class so the chained setters in
     * bindMemberInfo return a builder that can be built.
     */
    private class AvatarBuilder : AvatarModel.Builder<AvatarBuilder>()

    /**
     * Names the root layout; every id looked up in createView is expected in it.
     */
    override fun getDefaultRootRes(): Int {
        return R.layout.task_list_member_role_dialog_root
    }
}
