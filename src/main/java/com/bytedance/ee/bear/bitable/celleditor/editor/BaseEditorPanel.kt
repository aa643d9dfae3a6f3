/*
 * Shows a subclass's view in a full-window, transparent dialog whose content sits at the bottom,
 * and ties the panel's life to that dialog. show calls createView only when no dialog is held.
 * Dismissing the dialog runs destroy, which drops the dialog, so the next show builds a fresh view
 * and dialog. A subclass may change the layout params from inside createView, because show reads
 * them only after createView returns.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

/**
 * A cell editor panel shown in a dialog at the bottom of the screen: the view [createView] makes,
 * laid out with the panel's layout params; closing the dialog destroys the panel.
 */
abstract class BaseEditorPanel<T>(private val editorContext: RenvilixEditorContext) : EditorPanel<T> {
    protected val context: Context = editorContext.context

    /** How many levels of the panel's menu are open (0: none). */
    protected var expandedLevel = 0

    /** The panel's view, once made. */
    protected lateinit var rootView: View

    /**
     * Held from show until destroy; while it is set, show only re-shows this dialog instead of
     * building a new one.
     */
    protected var dialog: Dialog? = null
        private set

    private var panelLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
    )

    abstract fun createView(context: Context): View

    /**
     * Stores the params for the next show and applies them at once when a view already exists. On
     * a first show, called from inside createView, rootView is not set yet, so only the stored
     * params change.
     */
    protected fun setPanelLayoutParams(params: FrameLayout.LayoutParams) {
        panelLayoutParams = params
        if (this::rootView.isInitialized) rootView.layoutParams = params
    }

    override fun show() {
        dialog?.let {
            if (!it.isShowing) it.show()
            return
        }
        val view = createView(context)
        rootView = view
        (view.parent as? ViewGroup)?.removeView(view)
        val container = FrameLayout(context)
        container.addView(view, panelLayoutParams)
        val panelDialog = Dialog(context)
        panelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        panelDialog.setContentView(container)
        panelDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
        // Every close of the dialog, whether by back, by an outside touch or by dismiss, ends in
        // destroy.
        panelDialog.setOnDismissListener { destroy() }
        dialog = panelDialog
        panelDialog.show()
    }

    /** Closes the panel's open menu levels. */
    open fun closeEditorMenu() {
        expandedLevel = 0
    }

    /** Reports what the user did on the panel ("confirm", "search", "add", ...) to the table's analytics. */
    protected fun reportAction(action: String) {
        editorContext.reportEvent(null, null, action)
    }

    override fun dismiss() {
        // A closed dialog is left alone; a showing one closes and so runs destroy through its
        // dismiss listener.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun destroy() {
        // Clearing the listener first keeps this dialog from calling destroy again later.
        dialog?.setOnDismissListener(null)
        dialog = null
    }
}
