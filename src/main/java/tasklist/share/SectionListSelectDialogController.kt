/*
 * Shows a bottom dialog that lists a task list's sections, filters them through a search box and
 * lets the user pick one or add a new one. apply copies the sections, title, task list id,
 * callback and mode from a SectionListSelectDialogBuilder. createView then wires the views, builds
 * the DetailTaskSectionSelectAdapter and adds the search watcher. Each text change stores the
 * keyword and calls refresh, which rebuilds the rows from the stored sections and pushes them to
 * the adapter. Either adapter event may reach the callback, and both dismiss the dialog.
 */
package tasklist.share

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lark.pb.todo.v1.TaskSection
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.section.utils.ViewBinders
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.center.v3.RankUtil
import com.ss.android.lark.todo.impl.features.detail.taskList.DetailTaskSectionSelectAdapter
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import com.ss.android.lark.utils.TextWatcherAdapter
import task.model.TaskSectionItem
import view.ApiProxy
import java.util.UUID

class SectionListSelectDialogController(context: Context) : UDDialogController(context) {
    private var closeIcon: ImageView? = null
    private var sectionRecycler: RecyclerView? = null
    private var searchText: TextView? = null
    private var ownedSectionTitle: TextView? = null

    var callback: SectionListSelectDialogBuilder.SectionSelectCallback? = null
        private set
    var sectionTitle = ""
        private set
    private var sections: List<TaskSection> = emptyList()
    var taskListId: String = ""
        private set
    private var searchKeyword = ""
    /**
     * Only decides whether the owned section heading is shown.
     */
    private var multiple = false

    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        if (builder !is SectionListSelectDialogBuilder) {
            throw IllegalArgumentException("builder should be SectionListSelectDialogController, but actually ${builder::class.java.simpleName}")
        }
        super.apply(builder, dialog)
        sections = builder.sections
        sectionTitle = builder.title
        callback = builder.callback
        taskListId = builder.taskListId
        multiple = builder.isMultiple()
    }

    override fun getDefaultRootRes(): Int = R.layout.detail_task_list_section_dialog_root

    override fun createView(): View? {
        val view = super.createView()
        closeIcon = view?.findViewById(R.id.close_icon)
        sectionRecycler = view?.findViewById(R.id.section_recycler)
        searchText = view?.findViewById(R.id.search_text)
        ownedSectionTitle = view?.findViewById(R.id.owned_section_title)
        ownedSectionTitle?.let {
            ViewBinders.setVisibleOrGone(it, multiple)
        }

        // Cleared before setupSearchBox adds the watcher, so this reset does not trigger a
        // refresh.
        searchText?.text = ""
        searchKeyword = ""
        // The adapter must exist before searching starts, since refresh only updates an existing
        // DetailTaskSectionSelectAdapter.
        setupSectionList()
        setupSearchBox()
        closeIcon?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val nowTime: Long = System.currentTimeMillis()
                val timeDiff = nowTime - lastClickTime
                lastClickTime = nowTime
                // lastClickTime starts at 0, so the first tap dismisses; it is also updated on
                // ignored taps, so with taps at 1000, 1300 and 1700 ms only the first dismisses,
                // because each later gap is under 500.
                if (timeDiff < 500) {
                    //两次点击间隔小于500毫秒不触发操作
                    return
                }
                mDialog?.let { ApiProxy.dismissUDDialogWithPip(it) }
            }
        })
        return view
    }

    private fun setupSectionList() {
        sectionRecycler?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        sectionRecycler?.run {
            // The initial rows show every section unfiltered, each with the flag false that
            // refresh sets only on the keyword row.
            adapter = DetailTaskSectionSelectAdapter(sectionTitle,
                    sections.map { TaskSectionItem(it, false) },
                    object : DetailTaskSectionSelectAdapter.SectionSelectListener {
                        override fun onCreateItem(sectionTitle: String) {
                            // A brand-new TaskSection built by createSection is passed on, then
                            // the dialog is dismissed.
                            callback?.onSectionSelected(createSection(sectionTitle))
                            mDialog?.let { ApiProxy.dismissUDDialogWithPip(it) }
                        }

                        override fun onSelectItem(sectionTitle: String) {
                            // Choosing the title the controller already holds calls nothing and
                            // just dismisses.
                            if (sectionTitle != this@SectionListSelectDialogController.sectionTitle) {
                                callback?.onSectionCreated(sectionTitle)
                            }
                            mDialog?.let { ApiProxy.dismissUDDialogWithPip(it) }
                        }
                    })
        }
    }

    fun refresh(sections: List<TaskSection>, title: String) {
        sectionTitle = title
        this.sections = sections

        val contentData = ArrayList<TaskSectionItem>()
        // Rows are rebuilt from scratch each time, and the keyword filter runs over the sections
        // just passed in.
        for (section in filterSections(searchKeyword)) {
            ApiProxy.addToList(contentData, TaskSectionItem(section, false))
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            ApiProxy.addToList(contentData, TaskSectionItem(TaskSection.TaskSectionBuilder()
                    .setName(searchKeyword)
                    .build(), true))
        }
        (sectionRecycler?.adapter as? DetailTaskSectionSelectAdapter)?.updateData(contentData, title, searchKeyword)
    }

    private fun setupSearchBox() {
        val iconDrawable = UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_search_outlined,
                ResourceUtils.getColor(R.color.icon_n2), UDDimension.Sp(16))
        searchText?.setCompoundDrawables(iconDrawable, null, null, null)
        searchText?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is treated as an empty keyword, which shows all sections.
                searchKeyword = editable?.toString() ?: ""
                refresh(sections, sectionTitle)
            }
        })
    }

    private fun createSection(name: String): TaskSection {
        // The new section ranks before the current first one; with no sections, or a first section
        // without a rank, the literal 000000 is used.
        val rank = sections.firstOrNull()?.rank?.let { RankUtil.prevRank(it) } ?: "000000"
        return TaskSection.TaskSectionBuilder()
                .setGuid(UUID.randomUUID().toString())
                .setContainerId(taskListId)
                .setName(name)
                .setRank(rank)
                .build()
    }

    private fun filterSections(keyword: String): List<TaskSection>  {
        return if (TextUtils.isEmpty(keyword)) {
            sections
        } else {
            // Matching uses a plain case-sensitive contains on the name.
            sections.filter { it.name.contains(keyword) }
        }
    }
}
