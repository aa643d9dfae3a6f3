/*
 * Shows a bottom-sheet dialog for choosing a task list by search. It builds its view from its own
 * root layout, shows a spinner while waiting, and forwards typing, selection and creation to the
 * TaskListSelectListener taken from its builder. Each text change stores the keyword, calls
 * onSearch, hides the list and the empty view, and restarts the spinner. The caller then delivers
 * results through updateTaskList, which stops the spinner and fills the adapter. Picking or
 * creating a row reports to the listener and dismisses the dialog, and dismissal hides the soft
 * keyboard.
 */
package tasklist.share

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.section.utils.ViewBinders
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.taskList.DetailTaskListSelectAdapter
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import com.ss.android.lark.utils.TextWatcherAdapter
import task.model.TaskContainerItem
import view.ApiProxy
import java.util.ArrayList

class TaskListSelectDialog(context: Context) : UDDialogController(context) {

    /**
     * Copied from the builder in apply. If the builder had no listener, this stays null and
     * search, select and create events are dropped.
     */
    private var listener: TaskListSelectDialogBuilder.TaskListSelectListener? = null
    /**
     * These views are looked up in createView and are null before then, so every use goes through
     * a safe call.
     */
    private var searchText: TextView? = null
    private var recyclerView: RecyclerView ?= null
    private var loadingImage: ImageView ?= null
    private var closeIcon: ImageView ?= null
    private var emptyContainer: ViewGroup ?= null

    /**
     * Holds the latest search text. It is reset in initView, replaced on each edit and passed to
     * the adapter with every result list.
     */
    private var keyword = ""

    /**
     * Accepts only TaskListSelectDialogBuilder; any other builder throws IllegalArgumentException
     * before super.apply runs.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        if (builder !is TaskListSelectDialogBuilder) {
            throw IllegalArgumentException("builder should be TaskListSelectDialogBuilder, but actually ${builder.javaClass.simpleName}")
        }
        super.apply(builder, dialog)
        listener = builder.getListener()
    }

    override fun createView(): View? {
        // Child views are looked up in the root built by the base class. If that root is null,
        // they all stay null and later steps do nothing.
        val rootView = super.createView()

        searchText = rootView?.findViewById(R.id.search_text)
        recyclerView = rootView?.findViewById(R.id.task_list_recycler)
        loadingImage = rootView?.findViewById(R.id.loading_image)
        closeIcon = rootView?.findViewById(R.id.close_icon)
        emptyContainer = rootView?.findViewById(R.id.empty_container)

        closeIcon?.let { imageView ->
            imageView.setOnClickListener(object : View.OnClickListener {

                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    // The time is stored before the check, so ignored clicks also restart the
                    // window: after an accepted tap, further taps each 400 ms apart are all
                    // ignored. The first tap always passes because lastClickTime starts at 0.
                    val previousClickTime = lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    // clicks within 500 ms of the previous one are ignored
                    if (lastClickTime.minus(previousClickTime) < 500) {
                        return
                    }

                    mDialog?.let { d -> ApiProxy.dismissUDDialogWithPip(d) }
                }
            })
        }

        // initView needs the views found above, so it runs only after the lookups.
        initView()

        return rootView
    }

    override fun getDefaultRootRes() = R.layout.detail_task_list_dialog_root

    fun updateTaskList(list: List<TaskContainer>, createName: String) {
        setLoading(false)
        recyclerView?.visibility = View.VISIBLE

        val items = ArrayList<TaskContainerItem>()

        items.addAll(list.map { TaskContainerItem(it, false) })
        // A non-blank createName adds an extra checked item whose container holds only the trimmed
        // name; "  Work " yields an item named "Work". A blank or whitespace-only name adds
        // nothing.
        if (!TextUtils.isEmpty(createName.trim())) {
            ApiProxy.add(
                items,
                TaskContainerItem(
                    TaskContainer.Builder().name(createName.trim()).build(),
                    checked = true
                )
            )
        }
        // The cast yields null if the adapter is not the DetailTaskListSelectAdapter installed in
        // setupRecyclerView, and then no items are set.
        val adapter = recyclerView?.adapter as? DetailTaskListSelectAdapter
        adapter?.updateData(items, keyword)

        // The empty view follows the raw result list, not items, so it is still shown when the
        // created-name item is the only entry.
        emptyContainer?.let {
            ViewBinders.setVisibleOrGone(it, list.isEmpty())
        }
    }

    override fun onDismiss() {
        super.onDismiss()

        // Uses the search field's context and window token so the keyboard opened in initView
        // closes with the dialog.
        val imm = searchText?.context?.let { ApiProxy.getSystemService(it, Context.INPUT_METHOD_SERVICE) } as? InputMethodManager
        imm?.hideSoftInputFromWindow(searchText?.windowToken, 0)
    }

    private fun initView() {
        // Starts in the loading state: list hidden, keyword cleared and spinner running until
        // updateTaskList is called.
        recyclerView?.visibility = View.GONE
        keyword = ""
        val dp16 = UDDimension.Dp(16)
        val color = ResourceUtils.getColor(R.color.icon_n2)

        // Search icon tinted with icon_n2 at 16 dp, set as the left drawable of the search field.
        val searchIcon =
            UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_search_outlined, color, dp16)

        searchText?.setCompoundDrawables(searchIcon, null, null, null)

        setLoading(true)

        addSearchListener()

        setupRecyclerView()

        KeyboardUtils.showKeyboard(searchText)
    }

    private fun addSearchListener() {
        searchText?.addTextChangedListener(object : TextWatcherAdapter() {
            // Every edit, including clearing the field, sends onSearch and returns to the loading
            // state. The list shows again only when updateTaskList is called.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                keyword = text

                listener?.onSearch(keyword)
                recyclerView?.visibility = View.GONE
                emptyContainer?.visibility = View.GONE
                setLoading(true)
            }
        })
    }

    private fun setupRecyclerView() {

        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        // Both callbacks call the dialog's listener first and then dismiss, so the listener
        // receives the choice before the dialog closes.
        recyclerView?.adapter = DetailTaskListSelectAdapter().apply {
            listener = object : DetailTaskListSelectAdapter.TaskListSelectListener {
                override fun onCreateItem(textInput: String) {
                    this@TaskListSelectDialog.listener?.onCreate(textInput)
                    mDialog?.let { dialog -> ApiProxy.dismissUDDialogWithPip(dialog) }
                }

                override fun onSelectItem(guid: String) {
                    this@TaskListSelectDialog.listener?.onSelect(guid)
                    mDialog?.let { dialog -> ApiProxy.dismissUDDialogWithPip(dialog) }
                }
            }
        }
    }


    /**
     * Showing starts the rotation again on each call. Hiding also clears the animation so the
     * hidden image stops rotating.
     */
    private fun setLoading(isLoading: Boolean) {
        loadingImage?.let {
            ViewBinders.setVisibleOrGone(it, isLoading)
        }

        if (isLoading) {
            loadingImage?.let {
                rotateIndefinitely(it)
            }
        } else {
            loadingImage?.clearAnimation()
        }

    }

    companion object {

        private fun rotateIndefinitely(imageView: ImageView){
            // Makes one full turn about the image centre (pivot at half its width and height)
            // every 400 ms, at constant speed, restarting until clearAnimation is called.
            val rotateAnim = RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnim.duration = 400
            rotateAnim.interpolator = LinearInterpolator()
            rotateAnim.repeatCount = Animation.INFINITE
            rotateAnim.repeatMode = Animation.RESTART
            imageView.startAnimation(rotateAnim)
        }
    }

}
