/*
 * Provides a dialog panel with one barcode text field, a scan button and confirm/cancel actions,
 * and reports the field's text to its callback. Every text change, a confirm click and, with the
 * feature flag on, an unhandled dismiss all call notifyContentChanged. That method passes the
 * whole current text to onEditCompleted. dismissHandled records that confirm or scan already dealt
 * with a close, so dismiss() skips the extra notify; dismiss() then clears the flag. showPanel
 * shows the dialog first, then binds the title, text and the editable and scan flags.
 */
package renvilix.editor.text

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.bitable.card.view.cell.text.RenvilixAtEditText
import com.bytedance.ee.bear.bitable.core.usercomponent.isEnable
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import card.cell.BaseEditPanel
import card.cell.PermissionCopyChecker
import app.renvilix.binding.BarcodeEditPanelBinding
import com.norriren.component.universe_design.button.ButtonBuilder
import com.norriren.component.universe_design.button.applyIconConfig
import com.norriren.component.universe_design.color.UDColorUtils
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.component.universe_design.toast.UDToast
import keyboard.util.KeyboardUtils2
import view.ApiProxy

open class CellEditPanel(context: Context, permissionCopyChecker: PermissionCopyChecker) : BaseEditPanel(context) {

    /**
     * True when the current close was already handled by confirm or scan. dismiss() reads it and
     * then clears it.
     */
    private var dismissHandled = false

    private var confirmed = false

    /**
     * Set from scanEnable in bindContent. When false, the scan button only shows a toast.
     */
    private var scanEnabled = true

    /**
     * Read once when the panel is created. When on, dismiss() saves the text for closes that
     * confirm or scan did not handle, such as an outside touch.
     */
    @Suppress("PropertyName")
    private val FEAT_SAVE_EDITING_WHEN_TOUCH_OUTSIDE_PANEL =
        isEnable("base.itemview.feat_save_editing_when_touch_outside_panel")

    /**
     * Inflated as the object is constructed, before the init block below uses the binding. Its
     * root becomes rootView, which createContentView returns.
     */
    private val binding = BarcodeEditPanelBinding.inflate(LayoutInflater.from(context)).also {
        rootView = it.root
    }

    val dragView: CellEditDragView
        get() = binding.dragView


    init {
        binding.dragView.setOnActionListener(object : CommonActionPanelLayout.ActionListener {
            override fun onCancelClick() {
                (callback as? Callback2)?.onCancel()
            }

            override fun onConfirmClick() {
                // The close is marked handled and the text is sent before dismiss(), so dismiss()
                // does not send it a second time. "confirm" is reported after the dialog is
                // closed.
                confirmed = true
                dismissHandled = true
                notifyContentChanged()
                dismiss()
                reportAction("confirm")
            }
        })

        binding.inputBarCode.onFocusChangeListener = FocusChangeListener(binding.inputBarCode, this)
        binding.inputBarCode
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit, including setText in bindContent, so
                    // BarcodeCellEditor's currentText follows each keystroke.
                    notifyContentChanged()
                }
            })

        binding.inputBarCode
            .setIPermissionCopyChecker(permissionCopyChecker)
        binding.inputBarCode.setCopyCheckEnabled(true)
        binding.scanInputBtn.applyIconConfig(
            UDIconUtils.getIconDrawable(
                context,
                R.drawable.ud_icon_scan_outlined,
                UDColorUtils.getColor(context, R.color.icon_n1),
                UDDimension.Dp(16F)
            ),
            ButtonBuilder().apply {
                setTextRes(R.string.Renvilix_Mobile_Field_ScanCodeEntry_Button)
                setIconGap(R.dimen.space_kit_len_4)
            }
        )
        binding.scanInputBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When scanning is disabled, only a toast is shown; the panel stays open and
                // onScan is not called.
                if (!scanEnabled) {
                    UDToast.show(context, R.string.Renvilix_Harmony_UnableToScan_Toast)
                    return
                }
                // The close is marked handled before dismiss() so the text is not saved on the way
                // out. dismiss() clears the flag again, and onScan runs after the panel is gone.
                dismissHandled = true
                dismiss()
                (callback as? Callback2)?.onScan()
            }

        })
    }

    fun showPanel(title: String?, content: CharSequence?, textEditable: Boolean, scanEnable: Boolean) {
        // The dialog is shown first; only then are the window's soft input mode and the content
        // set.
        super.show()
        dialog.window?.let {
            ApiProxy.setSoftInputMode(it, 53)
        }
        bindContent(title, content, textEditable, scanEnable)
    }

    fun notifyContentChanged() {
        callback?.onEditCompleted(binding.inputBarCode.text?.toString())
    }

    fun bindContent(title: String?, content: CharSequence?, textEditable: Boolean, scanEnable: Boolean) {
        scanEnabled = scanEnable
        binding.dragView.setTitle(title)
        binding.inputBarCode.apply {
            // Text is replaced only when it differs, so rebinding the same content keeps the
            // cursor. When it is replaced, the cursor goes to the end: "12345" gives selection 5,
            // and null gives 0.
            if (!TextUtils.equals(text.toString(), content)) {
                setText(content)
                setSelection(content?.length ?: 0)
            }
            isEnabled = textEditable
            // A disabled field gets the disabled style, and clicks on its parent then show a toast
            // through DisabledClickListener.
            if (!isEnabled) {
                showDisabledStyle()
            } else {
                showEnabledStyle()
            }
            // Gaining focus here triggers FocusChangeListener, which shows the keyboard if
            // attached and reports "input".
            requestFocus()
        }
        binding.inputBarParent.setOnClickListener(DisabledClickListener(binding.inputBarCode))
    }

    /**
     * Lets a subclass mark a close as handled; BarcodeCellEditor does this before opening the
     * scanner.
     */
    protected fun setDismissHandled(value: Boolean) {
        dismissHandled = value
    }

    protected fun setConfirmed(value: Boolean) {
        this.confirmed = value
    }

    override fun createContentView(context: Context): View = rootView

    override fun dismiss() {
        // 未经确认或扫描关闭面板时，也需要存储内容
        if (FEAT_SAVE_EDITING_WHEN_TOUCH_OUTSIDE_PANEL) {
            if (!dismissHandled) {
                notifyContentChanged()
            }
        }
        // Cleared on every dismiss, so the next close is treated as unhandled unless something
        // marks it again.
        dismissHandled = false
        binding.inputBarCode.clearFocus()
        hideKeyboard()
        super.dismiss()
    }

    private class FocusChangeListener(
        private val edit: RenvilixAtEditText,
        private val panel: CellEditPanel
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // The keyboard is requested only while the field is attached to a window. "input"
                // is reported on every focus gain either way.
                if (edit.isAttachedToWindow) {
                    KeyboardUtils2.showSoftInput(edit)
                }
                panel.reportAction("input")
            }
        }
    }

    private class DisabledClickListener(private val edit: RenvilixAtEditText) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Acts only while the field is disabled; clicks on an enabled field do nothing here.
            if (!edit.isEnabled) {
                UDToast.show(edit.context, R.string.Renvilix_Barcode_UploadOnlyViaMobile_Checkbox)
            }
        }
    }
    /**
     * Adds the cancel and scan actions to the base text callback. The panel reaches them through a
     * cast of callback, so a callback of another type gets neither call.
     */
    interface Callback2 : BaseEditPanel.MentionDataCallback<String> {

        /**
         * 点击面板上的取消按钮
         */
        fun onCancel()

        /**
         * 点击面板上的扫描按钮
         */
        fun onScan()
    }
}
