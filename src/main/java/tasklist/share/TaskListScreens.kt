/*
 * Opens each task list dialog of the launcher over sample data kept in this object. Every function
 * fills its dialog's builder, wires a listener that reports through a short toast, attaches the
 * dialog's controller and shows it. The lists and sections live as long as the object does, so a
 * list or section added in one dialog shows up when the next dialog opens. The share and rich text
 * dialogs first attach an empty fragment to the activity and give it to their controllers; both
 * casts require a FragmentActivity.
 */
package tasklist.share

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bytedance.lark.pb.todo.v1.NumberFieldSettings
import com.bytedance.lark.pb.todo.v1.SelectFieldOption
import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.bytedance.lark.pb.todo.v1.TaskField
import com.bytedance.lark.pb.todo.v1.TaskFieldSettings
import com.bytedance.lark.pb.todo.v1.TaskListMember
import com.bytedance.lark.pb.todo.v1.TaskSection
import com.bytedance.lark.pb.todo.v1.TodoItemMember
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoItemMemberType
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.ss.android.lark.todo.impl.features.center.v3.data.SectionHeaderItem
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData

/**
 * The task list dialogs as the launcher opens them, over the task lists and sections that the
 * viewer holds here: pick or create a list, pick or create a section, sort sections, set a
 * member's role, type a number field and
 * choose a select field's options.
 */
object TaskListScreens {
    /**
     * The guid of the first list, also used as the sections' container id and by the share and
     * section dialogs; changing it means changing the list's guid to match.
     */
    private const val LIST_ID = "list-1"

    /** The viewer's task lists; a list created in the picker is added. */
    val lists = mutableListOf(
        TaskContainer.Builder().guid("list-1").name("Launch plan").build(),
        TaskContainer.Builder().guid("list-2").name("Weekly review").build(),
    )

    /** The sections of the first list, in rank order; a created section is added. */
    val sections = mutableListOf(
        TaskSection.TaskSectionBuilder().setGuid("s-1").setContainerId(LIST_ID).setName("To do").setRank("h").build(),
        TaskSection.TaskSectionBuilder().setGuid("s-2").setContainerId(LIST_ID).setName("Doing").setRank("p").build(),
    )

    /**
     * Bound to the main looper, so posted search results run on the UI thread after the dialog's
     * current work has finished.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun toast(activity: Activity, text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

    /**
     * The share dialog of the first list, which the viewer owns, with its collaborators; the
     * invite and manage rows open their pages through a headless fragment of the launcher.
     */
    fun share(activity: Activity) {
        // commitNow attaches the fragment synchronously, so it is already added when the
        // controller receives it; each call adds another fragment under the same tag.
        val fragment = androidx.fragment.app.Fragment()
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction()
            .add(fragment, "task-list-share").commitNow()
        // The four collaborator names become avatar items, each using the name both as its id and
        // as its shown name.
        ShareDialogBuilder(activity).setTaskGuid(LIST_ID).setTitle("3").setMemberRole(TodoItemMemberRole.OWNER)
            .setUser(TodoUser("user-1", "Robin", "avatar-1"))
            .setSections(listOf("Robin", "Alex", "Kim", "Lee").map {
                com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem(it, name = it)
            })
            .controller(TaskListShareDialogController(activity, fragment)).show()
    }

    /**
     * The rich text editor of a text field, holding the field's notes; "@" opens the assignee page
     * and saving tells the text written.
     */
    fun richText(activity: Activity) {
        val fragment = androidx.fragment.app.Fragment()
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction()
            .add(fragment, "task-list-richtext").commitNow()
        // The trailing lambda only shows the "Too long" toast; when it runs is up to the
        // controller.
        val controller = RichTextDialogController(activity, fragment, null) { toast(activity, "Too long") }
        val notes = com.bytedance.lark.pb.basic.v1.RichContent(com.bytedance.lark.pb.basic.v1.RichText(emptyList(), "Notes"))
        // The Save button reads the controller's rich content at tap time, so the toast shows the
        // edited text rather than the starting notes.
        RichTextDialogBuilder(activity).setCustomField(TodoCustomFieldData(TaskField("field-2", "Notes", null))).setContent(notes)
            .addActionButton(com.ss.android.lark.R.id.richtext_save, "Save") { _, _ ->
                toast(activity, "Saved: ${controller.getRichContent().rich_text.inner_text}")
            }
            .controller(controller).show()
    }

    /** The list picker: each search shows the lists whose name holds the keyword. */
    fun selectList(activity: Activity) {
        // The same controller goes to the builder and to the search listener, so search results
        // land in the dialog that is showing.
        val controller = TaskListSelectDialog(activity)
        TaskListSelectDialogBuilder(activity).setListener(object : TaskListSelectDialogBuilder.TaskListSelectListener {
            // first throws when no list has the picked guid, so the dialog must only offer guids
            // taken from lists.
            override fun onSelect(guid: String) = toast(activity, "Moved to ${lists.first { it.guid == guid }.name}")

            // The lists answer after the dialog has shown its loading state, as a reply would.
            override fun onSearch(keyword: String) {
                // The match ignores case, so "WEEK" keeps "Weekly review"; an empty keyword keeps
                // every list.
                handler.post { controller.updateTaskList(lists.filter { it.name.contains(keyword, ignoreCase = true) }, keyword) }
            }

            override fun onCreate(textInput: String) {
                // The new guid counts from the list's size: with two lists, the first created list
                // gets "list-3".
                lists.add(TaskContainer.Builder().guid("list-${lists.size + 1}").name(textInput).build())
                toast(activity, "Created $textInput")
            }
        }).controller(controller).show()
        // Fills the picker with every list once it is shown, with an empty keyword because no
        // search has been made.
        controller.updateTaskList(lists, "")
    }

    /** The role picker for a user member of a list that the viewer owns. */
    fun memberRole(activity: Activity) {
        // A user member whose role is writer, with the three roles it may be given.
        val member = TaskListMember(
            TodoItemMember(TodoItemMemberType.USER, TodoUser("user-2", "Alex", "avatar-2"), null, null),
            TodoItemMemberRole.WRITER,
            listOf(TodoItemMemberRole.OWNER, TodoItemMemberRole.WRITER, TodoItemMemberRole.READER),
        )
        MemberRoleDialogBuilder(activity).setMember(member).setRole(TodoItemMemberRole.OWNER)
            .setCallback(object : MemberRoleDialogBuilder.MemberRoleCallback {
                // Both callbacks only report the member id and the choice made; the member object
                // above is never changed.
                override fun onRoleSelected(role: TodoItemMemberRole, memberId: String) = toast(activity, "$memberId: $role")

                override fun onMemberRemoved(memberId: String) = toast(activity, "$memberId removed")
            })
            .controller(TaskListMemberRoleDialog(activity)).show()
    }

    /** The section picker of the first list, with the first section current. */
    fun selectSection(activity: Activity) {
        // The title is the first section's name, so first() throws if sections is ever empty; the
        // picker is given the same mutable list.
        SectionListSelectDialogBuilder(activity).setTitle(sections.first().name).setTaskListId(LIST_ID).setSections(sections)
            .setCallback(object : SectionListSelectDialogBuilder.SectionSelectCallback {
                override fun onSectionSelected(section: TaskSection) {
                    // Inserted at the front, so the section comes first the next time the picker
                    // or the sorter opens.
                    sections.add(0, section)
                    toast(activity, "Created ${section.name}")
                }

                override fun onSectionCreated(sectionName: String) = toast(activity, "Moved to $sectionName")
            })
            .controller(SectionListSelectDialogController(activity)).show()
    }

    /** The section sorter; saving tells the new ranks. */
    fun sortSections(activity: Activity) {
        // The dialog gets new header items in a fresh ArrayList, so reordering them never changes
        // sections; the two starting ranks are "h" and "p".
        val headers = ArrayList(sections.map { SectionHeaderItem(it.guid, it.name, it.rank) })
        SectionHeaderDialogBuilder(activity).setHeaderItems(headers)
            .setListener(object : SectionHeaderDialogBuilder.SectionHeaderListener {
                // Confirm, cancel and delete do nothing here; only changes in order are reported.
                override fun onConfirm() {}
                override fun onCancel() {}
                override fun onDelete() {}
                override fun onItemsChanged(names: List<String>, guids: Map<String, String>) = toast(activity, "Order: $names")
            })
            .controller(ListSectionSortManagerDialogController(activity)).show()
    }

    /** The number field editor of a percentage field kept to two decimals. */
    fun numberField(activity: Activity) {
        // A percentage number field with 2 as its second setting, opened with "12.5" already
        // typed.
        val field = TaskField("field-1", "Progress", TaskFieldSettings(NumberFieldSettings(NumberFieldSettings.Format.PERCENTAGE, 2)))
        NumberFieldDialogBuilder(activity).setCustomField(TodoCustomFieldData(field)).setInputText("12.5")
            .controller(NumberFieldDialogController(activity)).show()
    }

    /** The option picker of a select field, "Medium" chosen; each tap tells the chosen options. */
    fun optionField(activity: Activity) {
        // Three options; options[1], "Medium", starts out selected.
        val options = listOf(SelectFieldOption("o-1", "High"), SelectFieldOption("o-2", "Medium"), SelectFieldOption("o-3", "Low"))
        // Kept in a val so the listener reads the controller's current selection on each tap
        // rather than a copy made here.
        val controller = OptionDialogController(activity)
        OptionDialogBuilder(activity).setOptions(options).setSelectedOptions(listOf(options[1]))
            .setListener { toast(activity, "Chosen: ${controller.selectedOptions.joinToString { it.name }}") }
            .title("Priority").controller(controller).show()
    }
}
