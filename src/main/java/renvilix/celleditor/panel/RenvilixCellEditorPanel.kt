/*
 * Abstract base for a cell editor panel that hosts a text editor inside a draggable action panel;
 * subclasses supply the focus, confirm and dismiss behaviour. The init block wires the editor and
 * action bar, then showEditor displays the dialog, can force the keyboard, starts tracking the
 * panel's height and delays focusing the editor. Each height change of the drag view is published
 * to the cell view's editorPanelHeight, and destroy publishes 0. Any text edit sets
 * disableSyncData to true, and destroy calls onConfirmed only when that flag is true.
 */
package renvilix.celleditor.panel

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.renvilix.binding.CardTextEditorPanelBinding
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.view.cell.text.RenvilixTextFieldEditor
import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel
import com.bytedance.ee.bear.bitable.celleditor.editor.BaseEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.TextChangeListener
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import com.norriren.component.universe_design.shadow.UDShadowLayout
import windowutil.SoftInputModeHelper

/**
 * 单元格编辑器面板
 */
abstract class RenvilixCellEditorPanel<Model : CommonEditorModel<*>>(
    private val model: RenvilixEditorContext,
    private val controller: EditorActionHandler
) : BaseEditorPanel<Model>(model) {

    companion object

    /**
     * Inflated at construction with the base class's context, so every view lookup in init and
     * showEditor relies on this binding.
     */
    protected val binding = CardTextEditorPanelBinding.inflate(LayoutInflater.from(context))

    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only a real height change republishes, e.g. top 0/bottom 400 becoming top 0/bottom
            // 520 gives 400 vs 520 and publishes the measured height; a pure horizontal move is
            // ignored.
            val oldHeight = oldBottom - oldTop
            val newHeight = bottom - top
            if (oldHeight != newHeight) {
                updateEditorPanelHeight()
            }
        }
    }

    protected fun showEditor(showKeyboard: Boolean, delay: Long) {
        super.show()
        if (showKeyboard) {
            // Applied only after super.show(), because the dialog's window may not exist before
            // then.
            dialog?.window?.run {
                // SOFT_INPUT_ADJUST_NOTHING | SOFT_INPUT_STATE_VISIBLE
                SoftInputModeHelper.setSoftInputMode(this, 53)
            }
        }

        binding.dragView.addOnLayoutChangeListener(layoutChangeListener)
        with(binding.textEditor) {
            addTextChangedListener(object : TextChangeListener {
                override fun afterTextChanged(s: Editable?) {
                    onTextChanged(s)
                }
            })
            // The caret moves to the end of the current text before focus is requested after the
            // given delay, so onEditorFocused fires from the focus listener once the post runs.
            setSelection(length())
            // 异步requestFocus
            postDelayed(EditorFocusRunnable(this), delay)
        }
    }

    /**
     * 编辑器取得焦点
     */
    abstract fun onEditorFocused()

    /**
     * 确认编辑完成
     */
    abstract fun onConfirmed()

    /**
     * Null text is ignored; any other edit marks the panel as edited, so destroy will call
     * onConfirmed.
     */
    protected open fun onTextChanged(s: Editable?) {
        if (s == null) return

        setDisableSyncData(true)
    }

    abstract fun onDismiss()

    override fun destroy() {
        super.destroy()
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        updateEditorPanelHeight(0)
        // Compared with true because the flag is nullable, so a null (never set) or false value
        // skips confirmation.
        if (disableSyncData == true) {
            onConfirmed()
        }
    }

    /**
     * Subclass cleanup runs before the base dismissal.
     */
    override fun dismiss() {
        onDismiss()
        super.dismiss()
    }

    /**
     * Returns the root assigned in init, so the view is never re-inflated here.
     */
    override fun createView(context: Context): View {
        return rootView
    }

    /**
     * Tri-state: null until first set; example null to true to true works, but once false, a later
     * true is ignored.
     */
    private var disableSyncData: Boolean? = null

    override fun setDisableSyncData(disable: Boolean) {
        // never change disableSyncData once it is false
        if (disableSyncData == false) return
        disableSyncData = disable
    }

    // 更新编辑器面板高度
    private fun updateEditorPanelHeight(height: Int = binding.dragView.measuredHeight) {
        (model.cellViewProvider?.invoke())?.editorPanelHeight?.postValue(height)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Do nothing
        }
    }

    private class EditorFocusRunnable(private val editor: RenvilixTextFieldEditor) : Runnable {
        override fun run() {
            editor.requestFocus()
        }
    }

    /**
     * Sets rootView before createView can return it.
     */
    init {
        rootView = binding.root
        with(binding.textEditor) {
            this.setLineSpacingDp(7.6f)
            setIPermissionCopyChecker(model.createEditorBridge())
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onEditorFocused()
                }
            }
            setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    onEditorFocused()
                }
            })
        }

        with(binding.dragView) {
            // 设置空的点击监听以消费点击事件
            setOnClickListener(NoOpClickListener)
            setOnActionListener(object : CommonActionPanelLayout.ActionListener {
                override fun onConfirm() {
                    // Confirmation is delegated to the controller rather than dismissing directly.
                    controller.exitEditorMode(true)
                }

                override fun onCancel() {
                    // Cancel marks the flag true before dismissing, so a later destroy still calls
                    // onConfirmed.
                    setDisableSyncData(true)
                    dismiss()
                }
            })
            topBar.setBackgroundColor(context.resources.getColor(R.color.bg_body))
            shadowLayout.setShadowSize(UDShadowLayout.Size.S4)
            setCancelButton(context.getString(R.string.Renvilix_Common_ButtonCancel), R.color.text_title)
        }
        setPanelLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
