/*
 * Opens task list dialogs from the Screens registry, or builds them with their builders and
 * controllers, then drives them through their views. It covers the list and section pickers, whose
 * search both filters and offers to create, and the member role dialog across viewer roles and in
 * single or several-member form. It also covers sorting sections by rank and the option and number
 * custom fields. Rows are made by hand through the adapter because most recyclers here are never
 * laid out. TaskListScreens holds the lists and sections that creation adds to.
 */
package tasklist.share

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lark.pb.todo.v1.NumberFieldSettings
import com.bytedance.lark.pb.todo.v1.SelectFieldOption
import com.bytedance.lark.pb.todo.v1.TaskField
import com.bytedance.lark.pb.todo.v1.TaskFieldSettings
import com.bytedance.lark.pb.todo.v1.TaskListMember
import com.bytedance.lark.pb.todo.v1.TodoItemMember
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoItemMemberType
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.todo.impl.features.center.v3.data.SectionHeaderItem
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskListDialogsTest {

    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun open(title: String): Dialog {
        Screens.all.first { it.title == title }.open(activity)
        // Fails at once if the screen left no showing dialog, so later view lookups never run
        // against a closed one.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** The row at [position] of [recycler], made and bound as the list would. */
    private fun row(recycler: RecyclerView, position: Int): View {
        val adapter = recycler.adapter!!
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun theListPickerSearchesTheListsAndCreatesOneNamedByTheSearch() {
        val dialog = open("TaskListSelectDialog")
        val recycler = dialog.findViewById<RecyclerView>(R.id.task_list_recycler)
        // Before any search, every list in TaskListScreens.lists has a row.
        assertEquals(TaskListScreens.lists.size, recycler.adapter!!.itemCount)

        // "  Budget " matches no list, so the only row left offers to create one, and its label
        // uses the trimmed name "Budget".
        dialog.findViewById<EditText>(R.id.search_text).setText("  Budget ")
        // The filter runs on the main looper, so the looper is idled before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, recycler.adapter!!.itemCount)
        // empty_container shows beside the create row because no list matched.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.empty_container).visibility)
        val create = row(recycler, 0) as TextView
        assertEquals("Create list \"Budget\"", create.text.toString())
        create.performClick()
        assertTrue(TaskListScreens.lists.any { it.name == "Budget" })
        // Creating adds the list to TaskListScreens.lists and closes the picker.
        assertFalse(dialog.isShowing)
    }

    /**
     * Builds the role dialog with viewerRole as the viewer's own role and multiple for the
     * several-member form. Each callback call is added to picked as "ROLE memberId" or "removed
     * memberId", so the order of calls can be checked.
     */
    private fun memberRoleDialog(viewerRole: TodoItemMemberRole, multiple: Boolean, member: TaskListMember, picked: MutableList<String>): Dialog =
        MemberRoleDialogBuilder(activity).setMember(member).setRole(viewerRole).setMultiple(multiple)
            .setCallback(object : MemberRoleDialogBuilder.MemberRoleCallback {
                override fun onRoleSelected(role: TodoItemMemberRole, memberId: String) { picked += "$role $memberId" }
                override fun onMemberRemoved(memberId: String) { picked += "removed $memberId" }
            })
            .controller(TaskListMemberRoleDialog(activity)).show()

    /**
     * A user member who holds WRITER, with OWNER, WRITER and READER as the role list passed third.
     */
    private val writer = TaskListMember(
        TodoItemMember(TodoItemMemberType.USER, TodoUser("user-2", "Alex", "avatar-2"), null, null),
        TodoItemMemberRole.WRITER,
        listOf(TodoItemMemberRole.OWNER, TodoItemMemberRole.WRITER, TodoItemMemberRole.READER),
    )

    @Test
    fun theOwnerSetsARoleOrTransfersOwnershipAfterConfirming() {
        val dialog = open("TaskListMemberRoleDialog")
        assertEquals("Alex", dialog.findViewById<TextView>(R.id.member_role_name).text.toString())
        // For the screen's member, the edit icon shows and the inherit container is gone.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.task_list_member_role_edit_icon).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.task_list_member_role_inherit_container).visibility)

        val picked = mutableListOf<String>()
        val roleDialog = memberRoleDialog(TodoItemMemberRole.OWNER, false, writer, picked)
        // When the owner taps the edit row, no role is reported and the dialog only closes.
        roleDialog.findViewById<View>(R.id.task_list_member_role_edit_container).performClick()
        assertEquals(emptyList<String>(), picked)
        assertFalse(roleDialog.isShowing)

        val ownerDialog = memberRoleDialog(TodoItemMemberRole.OWNER, false, writer, picked)
        // Setting an owner does not call back at once. It opens a confirm dialog, and only that
        // dialog's primary button reports OWNER for the member.
        ownerDialog.findViewById<View>(R.id.task_list_member_set_owner_container).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        confirm.findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        assertEquals(listOf("OWNER user-2"), picked)
    }

    @Test
    fun aReaderMayOnlyMakeTheMemberAReader() {
        val picked = mutableListOf<String>()
        val dialog = memberRoleDialog(TodoItemMemberRole.READER, false, writer, picked)
        // A reader gets no click listener on the set-owner row, so it cannot hand over ownership,
        // while the read row still reports READER.
        assertFalse(dialog.findViewById<View>(R.id.task_list_member_set_owner_container).hasOnClickListeners())
        dialog.findViewById<View>(R.id.task_list_member_role_read_container).performClick()
        assertEquals(listOf("READER user-2"), picked)
    }

    @Test
    fun aSeveralMemberDialogDeletesAndAnUnreadableDocIsNamedSo() {
        // A docs member with no user; the dialog names it "No access to this document".
        val doc = TaskListMember(
            TodoItemMember(TodoItemMemberType.DOCS, null, null, TodoItemMember.Doc("doc-1", "", false)),
            TodoItemMemberRole.READER, emptyList(),
        )
        val picked = mutableListOf<String>()
        // In the several-member form, the remove row reads "Delete" and reports the member's doc
        // id.
        val dialog = memberRoleDialog(TodoItemMemberRole.WRITER, true, doc, picked)
        assertEquals("No access to this document", dialog.findViewById<TextView>(R.id.member_role_name).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.task_list_member_role_edit_container).visibility)
        val remove = dialog.findViewById<TextView>(R.id.task_list_member_role_remove_txt)
        assertEquals("Delete", remove.text.toString())
        dialog.findViewById<View>(R.id.task_list_member_role_remove_container).performClick()
        assertEquals(listOf("removed doc-1"), picked)
    }

    @Test(expected = IllegalArgumentException::class)
    fun theRoleDialogTakesOnlyItsBuilder() {
        // A plain UDDialogBuilder given the role dialog's controller throws
        // IllegalArgumentException; the controller accepts only MemberRoleDialogBuilder.
        UDDialogBuilder(activity).controller(TaskListMemberRoleDialog(activity)).build()
    }

    @Test
    fun aSectionCreatedFromTheSearchIsRankedBeforeTheFirst() {
        val dialog = open("SectionListSelectDialog")
        val recycler = dialog.findViewById<RecyclerView>(R.id.section_recycler)
        dialog.findViewById<EditText>(R.id.search_text).setText("o")
        // "To do" and "Doing" hold the keyword; the last row creates a section named by it.
        assertEquals(3, recycler.adapter!!.itemCount)
        dialog.findViewById<EditText>(R.id.search_text).setText("Review")
        // "Review" matches no section, so the one row left is the create row.
        assertEquals(1, recycler.adapter!!.itemCount)
        row(recycler, 0).performClick()
        // The new section comes first in TaskListScreens.sections and belongs to list-1. Its rank
        // is below "h", so it sorts ahead of the first section.
        val created = TaskListScreens.sections.first()
        assertEquals("Review", created.name)
        assertEquals("list-1", created.container_id)
        assertTrue(created.rank < "h")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun movingASectionRanksItBetweenItsNewNeighboursAndSaveTellsTheOrder() {
        val saved = mutableListOf<Pair<List<String>, Map<String, String>>>()
        // The ranks "h", "p" and "t" leave room between neighbours for a rank to be placed in
        // between.
        val headers = ArrayList(listOf(SectionHeaderItem("a", "Backlog", "h"), SectionHeaderItem("b", "Doing", "p"), SectionHeaderItem("c", "Done", "t")))
        val dialog = SectionHeaderDialogBuilder(activity).setHeaderItems(headers)
            .setListener(object : SectionHeaderDialogBuilder.SectionHeaderListener {
                override fun onConfirm() {}
                override fun onCancel() {}
                override fun onDelete() {}
                override fun onItemsChanged(names: List<String>, guids: Map<String, String>) { saved += names to guids }
            })
            .controller(ListSectionSortManagerDialogController(activity)).show()
        val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at 1080 by 1920 gives the recycler bound holders, so
        // findViewHolderForAdapterPosition can return them for the move.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val adapter = recycler.adapter as ListSortAdapter
        // Moving a from position 0 onto b gives the order b, a, c. a gets rank "r", between b's
        // "p" and c's "t", and b keeps "p".
        adapter.onSectionMoved(recycler.findViewHolderForAdapterPosition(0)!!, recycler.findViewHolderForAdapterPosition(1)!!)
        dialog.findViewById<View>(R.id.save_view).performClick()
        // Save reports once, with the ids in their new order and a map from id to rank.
        assertEquals(listOf("b", "a", "c"), saved.single().first)
        assertEquals("r", saved.single().second["a"])
        assertEquals("p", saved.single().second["b"])
    }

    @Test
    fun aSingleSelectFieldKeepsOneOptionAndAMultiSelectFieldTogglesThem() {
        val dialog = open("OptionDialog")
        assertEquals("Priority", dialog.findViewById<TextView>(R.id.option_dialog_title).text.toString())
        val options = listOf(SelectFieldOption("o-1", "High"), SelectFieldOption("o-2", "Medium"))

        // Each call builds a fresh controller and dialog from the same two options and taps the
        // given rows in order. It returns both, so the selection and whether the dialog still
        // shows can be checked.
        fun pick(multiSelect: Boolean, keepOpen: Boolean, chosen: List<SelectFieldOption>, taps: List<Int>): Pair<OptionDialogController, Dialog> {
            val controller = OptionDialogController(activity)
            val shown = OptionDialogBuilder(activity).setOptions(options).setSelectedOptions(chosen).setMultiSelect(multiSelect)
                .setKeepOpenOnSelect(keepOpen).setListener { }.controller(controller).show()
            val recycler = shown.findViewById<RecyclerView>(R.id.rv_option)
            taps.forEach { row(recycler, it).performClick() }
            return controller to shown
        }

        // Single select without keep-open: tapping High replaces the chosen Medium, and the dialog
        // closes.
        val (single, singleDialog) = pick(false, false, listOf(options[1]), listOf(0))
        assertEquals(listOf(options[0]), single.selectedOptions)
        assertFalse(singleDialog.isShowing)
        // Single select with keep-open: tapping the already chosen Medium clears it.
        val (cleared, _) = pick(false, true, listOf(options[1]), listOf(1))
        assertEquals(emptyList<SelectFieldOption>(), cleared.selectedOptions)
        // Multi select: tapping High adds it and tapping Medium removes it, leaving only High
        // while the dialog stays open.
        val (multi, multiDialog) = pick(true, true, listOf(options[1]), listOf(0, 1))
        assertEquals(listOf(options[0]), multi.selectedOptions)
        assertTrue(multiDialog.isShowing)
    }

    @Test
    fun aNumberFieldKeepsItsDecimalsAndTakesAPercentageAsAFraction() {
        val dialog = open("NumberFieldDialog")
        val input = dialog.findViewById<EditText>(R.id.edittext_number_input)
        // The screen's number field shows 12.5 with its decimal kept.
        assertEquals("12.5", input.text.toString())
        val controller = NumberFieldDialogController(activity)
        val percentage = TaskField("f", "Progress", TaskFieldSettings(NumberFieldSettings(NumberFieldSettings.Format.PERCENTAGE, 2)))
        NumberFieldDialogBuilder(activity).setCustomField(TodoCustomFieldData(percentage))
            .setInputText("12.345").controller(controller).show()
        // 12.345 as a percentage with 2 in its settings is rounded to 12.35 and returned as the
        // fraction 0.1235.
        assertEquals("0.1235", controller.formatValue())
        val plain = NumberFieldDialogController(activity)
        NumberFieldDialogBuilder(activity).setCustomField(TodoCustomFieldData(null))
            .setInputText("234.5").controller(plain).show()
        // With no field settings, 234.5 becomes "235": it is rounded to a whole number, with the
        // half going up.
        assertEquals("235", plain.formatValue())
        val wrong = NumberFieldDialogController(activity)
        NumberFieldDialogBuilder(activity).setInputText("12,5x").controller(wrong).show()
        // Text that does not parse as a number gives an empty value.
        assertEquals("", wrong.formatValue())
    }
}
