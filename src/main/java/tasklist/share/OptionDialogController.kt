/*
 * Shows a bottom dialog listing select-field options. apply copies the builder's settings, and
 * createView finds the title, close icon, empty view and list, then calls updateContent. That
 * either shows the empty view or attaches a CustomFieldOptionSelectAdapter. A selection calls the
 * builder's listener and then closes the dialog unless keepOpenOnSelect is set. The close icon
 * ignores repeated taps.
 */
package tasklist.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.lark.pb.todo.v1.SelectFieldOption
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.customfields.CustomFieldOptionSelectAdapter
import com.ss.android.lark.todo.impl.features.detail.widget.MaxHeightRecyclerView
import com.ss.android.lark.utils.UIHelper
import com.norriren.framework.section.utils.setVisibleOrGone
import view.ApiProxy

class OptionDialogController(context: Context) : UDDialogController(context) {
    private var titleView: TextView? = null
    private var closeIcon: ImageView? = null
    private var emptyView: View? = null
    private var options: List<SelectFieldOption> = emptyList()
    /**
     * Holds a fresh copy of the builder's list, made in apply, so the adapter works on this copy
     * and the builder's list is not touched.
     */
    var selectedOptions: ArrayList<SelectFieldOption> = ArrayList<SelectFieldOption>()
        private set
    private var multiSelect: Boolean = false
    private var keepOpenOnSelect = false

    private var listener: OptionDialogBuilder.OptionSelectListener? = null
    private var optionList: MaxHeightRecyclerView? = null

    /**
     * Fails for any builder that is not an OptionDialogBuilder. createView reads the fields copied
     * here, so without apply the dialog shows the empty view.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        require(builder is OptionDialogBuilder)  {
            "builder should be CustomFieldOptionDialogBuilder, but actually ${builder::class.java.simpleName}"
        }
        super.apply(builder, dialog)
        options = builder.options
        selectedOptions = ArrayList(builder.selectedOptions)
        multiSelect = builder.multiSelect
        keepOpenOnSelect = builder.keepOpenOnSelect
        listener = builder.listener

    }

    override fun createView(): View? {
        val rootView = super.createView()
        closeIcon = rootView?.findViewById(R.id.close_icon)
        emptyView = rootView?.findViewById(R.id.empty_view_option)
        optionList = rootView?.findViewById(R.id.rv_option)
        optionList?.apply {
            // Caps the list height at six times the dp_48 dimension plus one dp_24.
            val maxHeight = 6 * UIHelper.getDimens(R.dimen.dp_48) + UIHelper.getDimens(R.dimen.dp_24)
            setMaxHeight(maxHeight)
        }

        // 添加标题
        titleView = rootView?.findViewById(R.id.option_dialog_title)
        titleView?.text = mTitle

        closeIcon?.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes the check below.
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                val durationTime = currentTime - lastClickTime
                lastClickTime = currentTime
                // A tap within 500 ms of the previous tap is ignored. The time is still recorded,
                // so taps at 1000, 1300 and 1900 ms close the dialog on the first and the third
                // taps, and the 1300 tap is dropped.
                if (durationTime < 500) {
                    return
                }
                mDialog?.let { ApiProxy.dismissDialog(it) }
            }
        })

        updateContent()
        return rootView
    }

    /**
     * 更新内容
     */
    private fun updateContent() {
        // With no options, only the empty view is shown and no adapter is set.
        if (options.isEmpty()) {
            emptyView?.setVisibleOrGone(true)
            optionList?.setVisibleOrGone(false)
        } else {
            emptyView?.setVisibleOrGone(false)
            optionList?.setVisibleOrGone(true)

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            optionList?.layoutManager = layoutManager
            // The adapter receives the shared selectedOptions list and the keep-open flag. The
            // wrapper calls the builder's listener before any dismissal, so that listener still
            // runs while the dialog is open.
            optionList?.adapter = CustomFieldOptionSelectAdapter(keepOpenOnSelect, selectedOptions, options, multiSelect, object : OptionDialogBuilder.OptionSelectListener {
                override fun onSelected() {
                    listener?.onSelected()
                    if (!keepOpenOnSelect) {
                        mDialog?.let { ApiProxy.dismissDialog(it) }
                    }
                }

            })
        }
    }


    override fun getDefaultRootRes(): Int {
        return R.layout.detail_custom_field_option_dialog_root
    }
}
