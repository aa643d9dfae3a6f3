package com.ss.android.lark.todo.impl.features.detail.assignee.add.mvvm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ss.android.lark.todo.impl.features.TodoPageLauncher

/**
 * Picks people to add to a task or task list: those already chosen come as "add_assignee_selected_ids";
 * "add_task_list_collaborator" adds collaborators to the list "task_list_members_container_id".
 */
class TodoAssigneeAddActivity : AppCompatActivity() {
    var selectedIds: List<String> = emptyList()
        private set
    var addsCollaborators: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list reads as empty and empty ids are dropped, so ["a", "", "b"] counts as 2.
        selectedIds = intent.getStringArrayListExtra("add_assignee_selected_ids").orEmpty().filter { it.isNotEmpty() }
        // Without the extra the page adds assignees, not collaborators.
        addsCollaborators = intent.getBooleanExtra("add_task_list_collaborator", false)
        title = if (addsCollaborators) "Add collaborators" else "Add assignees"
        // The count is taken once in onCreate.
        setContentView(TextView(this).apply { text = "Selected: ${selectedIds.size}" })
    }

    companion object {
        /** Opens the page of [intent], through [fragment] when given; a [requestCode] asks for its result. */
        @JvmStatic
        fun launch(context: Context, fragment: Fragment?, intent: Intent, requestCode: Int?) =
            TodoPageLauncher.launch(context, fragment, intent, requestCode)
    }
}
