/*
 * Drives an inflated picker layout: a title bar with cancel and confirm, a text input, and a
 * bottom list of selected users backed by SelectedUsersAdapter. create() must run before
 * showUsers, because it looks up the views and builds the adapter; until then the null-safe calls
 * make showUsers do nothing. Confirming, through the title bar action or the keyboard search key,
 * passes the input text and a copy of the selection to PickerListener. Cancelling hides the
 * keyboard first. The confirm label and the bottom area follow the selection count after every set
 * or removal.
 */
package picker4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norriren.framework.utils.KeyboardUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.lark.ui.CommonTitleBarConstants
import com.ss.android.lark.ui.IActionTitlebar
import com.ss.android.lark.utils.UIHelper
import com.obralix.lark.emm.design.edittext.SCUDEditText

class PickerViewImpl(private val rootView: View?, val context: Context?, val listener: PickerListener): PickerView {

    companion object

    interface PickerListener {
        fun onConfirm(text: String, users: List<String>)
        fun onCancel()
    }

    private var viewDelegate: PickerView.PickerViewDelegate? = null
    private var titleBar: CommonTitleBar? = null
    private var input: SCUDEditText? = null
    private var confirmText: TextView? = null
    private var bottomArea: View? = null
    private var selectList: RecyclerView? = null
    private var adapter: SelectedUsersAdapter? = null

    override fun setViewDelegate(viewDelegate: PickerView.PickerViewDelegate?) {
        this.viewDelegate = viewDelegate
    }

    override fun showUsers(list: List<String>, title: String) {
        titleBar?.title = title
        adapter?.setSelected(list)
        //更新底部选中区域可见性
        bottomArea?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Runs after setSelected so the count it reads from the adapter already reflects the new
        // list.
        updateConfirmText()
    }

    override fun create() {
        initViews()
    }

    override fun destroy() {
    }

    //初始化视图
    private fun initViews() {
        titleBar = rootView?.findViewById(R.id.title_bar)
        input = rootView?.findViewById(R.id.user_input)
        bottomArea = rootView?.findViewById(R.id.bottom_select_area)
        selectList = rootView?.findViewById(R.id.select_list)

        //初始化底部选中列表
        adapter = SelectedUsersAdapter(object: SelectedUsersAdapter.RemoveListener {
            override fun onSelectionChanged() {
                updateConfirmText()
                //如果选中数为0 则隐藏底部列表
                //否则显示
                bottomArea?.apply {
                    // Reads the outer adapter property instead of a captured value, because this
                    // listener object is built before the adapter field is assigned; by the time a
                    // removal fires, the field is set.
                    val count = adapter?.snapshotSelected().orEmpty().size
                    visibility = if (count <= 0) View.GONE else View.VISIBLE
                }
            }
        })

        selectList?.apply {
            // The this@PickerViewImpl labels are needed because inside apply, context and adapter
            // would resolve to the RecyclerView's own properties.
            layoutManager = LinearLayoutManager(this@PickerViewImpl.context)
            adapter = this@PickerViewImpl.adapter
        }

        //更新标题栏 取消
        titleBar?.apply {
            setLeftText(CommonTitleBarConstants.TEXT_CANCEL)
            setLeftImageDrawable(null)
            setLeftClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    KeyboardUtils.hideKeyboard(this@PickerViewImpl.context)
                    listener.onCancel()
                }
            })

            addAction(object: IActionTitlebar.TextAction(UIHelper.getString(R.string.Lark_Legacy_Confirm)) {
                override fun performAction(view: View) {
                    val inputText = input?.text.toString()
                    // A copy of the selection, so later removals do not alter the list handed to
                    // the listener.
                    val selectedUsers = adapter?.snapshotSelected().orEmpty()
                    listener.onConfirm(inputText, selectedUsers)
                }
            })
        }

        // updateConfirmText writes the count into this view; until this line runs the field is
        // null and those updates do nothing.
        confirmText = titleBar?.rightText
        //确认按钮样式
        confirmText?.setTextColor(UIUtils.getColor(context, R.color.primary_pri_500))

        focusInput()

        //focus 时改变边框样式
        input?.onFocusChangeListener = object: View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                //获取输入框的初始边框
                (input?.normalBg as? GradientDrawable)?.apply {
                    //选择边框颜色
                    val color = if (hasFocus) {
                        //有焦点使用 primary_content_default
                        UIHelper.getColor(R.color.primary_content_default)
                    } else {
                        //失焦 则使用 translate
                        UIHelper.getColor(R.color.translate)
                    }
                    setStroke(UIHelper.dp2px(1f), color)
                }
            }
        }
        //处理确认操作
        input?.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action confirms, but returning true for every action marks each
                // editor action as handled, so the keyboard's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val inputText = input?.text.toString()
                    val selectedUsers = adapter?.snapshotSelected().orEmpty()
                    listener.onConfirm(inputText, selectedUsers)
                }
                return true
            }
        })
    }


    /**
     * Focus is requested at once, while the keyboard is shown 150 ms later by posting
     * showKeyboardTask on the root view; with a null rootView the keyboard is never shown.
     */
    fun focusInput() {
        input?.isFocusable = true
        input?.isFocusableInTouchMode =  true
        input?.requestFocus()

        //延迟 150ms 弹出键盘
        rootView?.postDelayed(showKeyboardTask, 150)
    }

    //弹出键盘
    private val showKeyboardTask = Runnable {
        // This runnable is built during construction, so it exists before create() reaches
        // focusInput; an exception from showing the keyboard is caught and dropped.
        try {
            KeyboardUtils.showKeyboard(input)
        } catch (e: Exception) {
        }

    }

    //更新确定按钮
    private fun updateConfirmText() {
        val count = adapter?.snapshotSelected().orEmpty().size

        confirmText?.setTextColor(UIUtils.getColor(context, R.color.primary_pri_500))
        // With 3 selected users the label becomes the confirm string followed by "(3)"; with none
        // it is the bare string.
        if (count > 0) {
            confirmText?.text = UIHelper.getString(R.string.Lark_Legacy_Confirm) + "(" + count + ")"
        } else {
            confirmText?.text = UIHelper.getString(R.string.Lark_Legacy_Confirm)
        }
    }
}
