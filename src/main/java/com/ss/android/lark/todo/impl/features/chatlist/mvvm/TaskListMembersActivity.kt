package com.ss.android.lark.todo.impl.features.chatlist.mvvm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.ss.android.lark.todo.impl.features.TodoPageLauncher

/**
 * The members of a task list (its guid, "task_list_members_container_id"): to invite ("task_list_members_is_invite")
 * or to manage, as a viewer of the role "task_list_operator_role_type"; the list's owner comes as
 * "task_list_container_owner".
 */
class TaskListMembersActivity : AppCompatActivity() {
    var containerId: String = ""
        private set
    var isInvite: Boolean = false
        private set
    var owner: TodoUser? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing container id becomes the empty string rather than null.
        containerId = intent.getStringExtra("task_list_members_container_id") ?: ""
        // Without the extra the page is in manage mode, not invite mode.
        isInvite = intent.getBooleanExtra("task_list_members_is_invite", false)
        owner = intent.getSerializableExtra("task_list_container_owner") as? TodoUser
        title = if (isInvite) "Invite collaborators" else "Collaborators"
        // With no owner the text is empty; otherwise it reads "Owner: " followed by the owner's
        // name.
        setContentView(TextView(this).apply { text = owner?.let { "Owner: ${it.name}" } ?: "" })
    }

    companion object {
        /** Opens the page of [intent], through [fragment] when given; a [requestCode] asks for its result. */
        @JvmStatic
        fun launch(context: Context, fragment: Fragment?, intent: Intent, requestCode: Int?) =
            TodoPageLauncher.launch(context, fragment, intent, requestCode)
    }
}
