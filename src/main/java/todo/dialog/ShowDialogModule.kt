/*
 * Answers the bridge call that shows a native dialog: handleParams reports and logs the call, then
 * picks one of four dialog forms by the type string in ShowDialogParam. Each form builds on the
 * host context, sets title and description only when non-empty, and gives every action in
 * actionList a listener that answers the callback with the action's index plus any input text or
 * checkbox state. addActionButtons then turns the same actions into buttons, so listeners must be
 * set before it runs.
 */
package todo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View

import apireport.ApiCallReporter
import com.norriren.component.universe_design.checkbox.UDCheckBox
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDCheckBoxDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.norriren.component.universe_design.dialog.UDListDialogBuilder
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.chameleon.AbsChameleonPlugin
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIModules
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.DialogActionParam
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.DialogActionType
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.DialogType
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.ShowDialogParam
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.ShowDialogResult
import com.ss.android.lark.utils.UIHelper

class ShowDialogModule(private val plugin: AbsChameleonPlugin) : JsbHandler<ShowDialogParam>() {
    private val moduleName = LKAPIModules.Biz.Todo.ShowDialog.value

    override fun getApiName(): String {
        return moduleName
    }

    /**
     * A type matching none of the four paths shows no dialog and never calls the callback, so the
     * caller gets no response.
     */
    override fun handleParams(params: ShowDialogParam, callback: JsbResponseCallback) {
        ApiCallReporter.report("modules/biz/todo/todo/", "ShowDialog", "33")
        Log.i("TodoWeb", "call ${getApiName()}")
        val type = params.type
        if (type == DialogType.BizTaskComplete.path) {
            showTaskCompleteDialog(params, callback)
        } else if (type == DialogType.BizDeleteTaskList.path) {
            showDeleteTaskListDialog(params, callback)
        } else if (type == DialogType.Input.path) {
            showInputDialog(params, callback)
        } else if (type == DialogType.Normal.path) {
            showNormalDialog(params, callback)
        }
    }

    private fun showNormalDialog(
        param: ShowDialogParam,
        callback: JsbResponseCallback
    ) {
        // The as cast throws ClassCastException if the host is not a ChameleonPluginHost; every
        // dialog form makes the same cast.
        val context = (plugin.host as ChameleonPluginHost).getHostContext()
        UDDialogBuilder(context).run {
            if (!param.title.isNullOrEmpty()) {
                title(param.title)
            }
            if (!param.description.isNullOrEmpty()) {
                message(param.description!!)
            }
            // The loop index is captured per action, so the result reports the tapped action's
            // position: with two actions, tapping the second sends index 1 with no input or
            // checkbox value.
            for (i in param.actionList.indices) {
                param.actionList[i].onClickListener(DialogInterface.OnClickListener { _, _ ->
                    callback.onSuccess(
                        ShowDialogResult(
                            i,
                            null,
                            null
                        )
                    )
                })
            }
            // Must follow the loop above, because addActionButtons copies each action's current
            // listener into its button.
            addActionButtons(this, param).show()
        }
    }

    private fun showInputDialog(
        param: ShowDialogParam,
        callback: JsbResponseCallback
    ) {
        // Starts as the original value, so an untouched field reports originInputValue; onSelect
        // below replaces it whenever it fires.
        var inputValue: String? = param.originInputValue
        val context = (plugin.host as ChameleonPluginHost).getHostContext()
        UDListDialogBuilder(context).run {
            titleGravity(Gravity.LEFT)
            // Null originInputValue and inputPlaceholder become empty strings before they reach
            // the builder.
            setMessage(param.originInputValue ?: "")
                    .setTitle(param.inputPlaceholder ?: "")
                    .setOnTextSelectListener(object : UDListDialogBuilder.OnTextSelectListener {
                        override fun onSelect(charSequence: CharSequence?) {
                            inputValue = charSequence.toString()
                        }

                    })
            if (!param.title.isNullOrEmpty()) {
                title(param.title)
            }
            if (!param.description.isNullOrEmpty()) {
                message(param.description!!)
            }
            for (i in param.actionList.indices) {
                param.actionList[i].onClickListener(object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, p1: Int) {
                        // The keyboard is hidden before the result goes out; the host context is
                        // fetched again through getPlugin at click time.
                        hideKeyboard((getPlugin().host as ChameleonPluginHost).getHostContext(), dialog)
                        callback.onSuccess(ShowDialogResult(i, inputValue, null))
                    }
                })
            }
            // Only the input dialog gets a divider and scrolling; outside taps do not dismiss it.
            addActionButtons(this, param).run {
                setDividerVisible(true)
                        .setScrollable(true)
                        .cancelOnTouchOutside(false)
                        .show()
            }
        }
    }

    fun hideKeyboard(context: Context?, di: DialogInterface?) {
        // The as? cast yields null when the interface is not a Dialog, and a window with no
        // focused view also gives a null anchor to KeyboardUtils.
        val appCompatDialog: Dialog? = di as? Dialog
        val anchorView: View? = appCompatDialog?.window?.currentFocus
        KeyboardUtils.hideKeyboard(context, anchorView)
    }

    private fun showDeleteTaskListDialog(
        param: ShowDialogParam,
        callback: JsbResponseCallback
    ) {
        // Holds the last checkbox state, false until toggled, and is sent as the third result
        // field on every action tap.
        var checked = false
        val context = (plugin.host as ChameleonPluginHost).getHostContext()
        UDCheckBoxDialogBuilder(context).run {
            val spannableStringBuilder = SpannableStringBuilder()
            val forecolorSpan = ForegroundColorSpan(UIHelper.getColor(R.color.text_title))
            var preLength = 0
            // The builder is still empty here, so preLength is 0 and the span covers the whole
            // appended text: for a 20-character string it runs from 0 to 20.
            preLength = spannableStringBuilder.length
            spannableStringBuilder.append(UIHelper.getString(R.string.Todo_List_DeleteListUnassignedTasks_Checkbox))
            spannableStringBuilder.setSpan(
                forecolorSpan,
                preLength,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setContent(SpannedString(spannableStringBuilder)).setCheckBoxListener(object :
                UDCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(box: UDCheckBox, isChecked: Boolean) {
                    checked = isChecked
                }
            })

            if (!param.title.isNullOrEmpty()) {
                title(param.title)
            }
            if (!param.description.isNullOrEmpty()) {
                message(param.description)
            }
            for (i in param.actionList.indices) {
                param.actionList[i].onClickListener(object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        callback.onSuccess(ShowDialogResult(i, null, checked))
                    }
                })
            }
            addActionButtons(this, param)
                    .cancelOnTouchOutside(false)
                    .show()
        }
    }

    private fun addActionButtons(
        uiDialogBuilderBase: UDBaseDialogBuilder<*>,
        param: ShowDialogParam
    ): UDBaseDialogBuilder<*> {
        // Slot and color follow the action type: Primary and Error both use the primary button id,
        // with ud_B500 and ud_R500; any other or null type gets the secondary id and no color
        // override.
        for (dialogAction in param.actionList) {
            val actionBuilder = UDBaseDialogBuilder.ActionBuilder()
            val type = dialogAction.type
            if (type == DialogActionType.Primary.path) {
                actionBuilder.actionResId(R.id.ud_dialog_btn_primary)
                        .textColorRes(R.color.ud_B500)
            } else if (type == DialogActionType.Error.path) {
                actionBuilder.actionResId(R.id.ud_dialog_btn_primary)
                        .textColorRes(R.color.ud_R500)
            } else {
                actionBuilder.actionResId(R.id.ud_dialog_btn_secondary)
            }
            // Buttons are added in actionList order, matching the indices the listeners report.
            uiDialogBuilderBase.addActionButton(
                    actionBuilder.text(dialogAction.text).onClickListener(dialogAction.onClickListener)
            )
        }
        return uiDialogBuilderBase
    }

    /**
     * 完成任务时展示阻塞项的弹窗
     */
    private fun showTaskCompleteDialog(param: ShowDialogParam, callback: JsbResponseCallback) {
        val context = (plugin.host as ChameleonPluginHost).getHostContext()
        BlockedDialogBuilder(context).run {
            // BlockedDialogController.apply reads the blocked items and description from this
            // builder and rejects any other builder type.
            controller(BlockedDialogController((plugin.host as ChameleonPluginHost).getHostContext())).run {
                if (!param.title.isNullOrEmpty()) {
                    title(param.title)
                }
                if (!param.description.isNullOrEmpty()) {
                    message(param.description!!)
                }
                for (i in param.actionList.indices) {
                    param.actionList[i].onClickListener(DialogInterface.OnClickListener { _, _ ->
                        callback.onSuccess(
                            ShowDialogResult(
                                i,
                                null,
                                null
                            )
                        )
                    })
                }
                addActionButtons(this, param)
                // Null blocked items or description fall back to an empty list and empty string,
                // giving a dialog with no item rows.
                setBlockedItems(param.blockedItems ?: arrayListOf()).setBlockedDescription(
                    param.blockedDescription ?: ""
                ).build().show()
            }
        }
    }

    /**
     * Used by the input dialog's click listener to reach the host context when a button is tapped.
     */
    fun getPlugin(): AbsChameleonPlugin {
        return this.plugin
    }
}
