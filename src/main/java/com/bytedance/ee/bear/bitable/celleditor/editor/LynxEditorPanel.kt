/*
 * Builds the panel's content from a cached content view plus a new page view on each createView,
 * and pushes the standalone flag, the maximum length, the field name and the cell value into the
 * page's data. setData stores the model and value and forwards the value to a live page.
 * createView reads the stored model for the title and data, so setData must run before show.
 * destroy drops the page, so later values are only stored until the next createView.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.zenlafen.tasm.LynxViewBuilder

/**
 * A cell editor panel whose content is a Lynx page: it hands the page the cell's model, value and
 * the text's maximum length; a standalone panel fills the screen, else it sits at the bottom. The title bar's
 * cancel closes the panel, its done button leaves editing.
 */
open class LynxEditorPanel<T : CommonEditorModel<*>>(
    editorContext: RenvilixEditorContext,
    protected val actionHandler: EditorActionHandler,
    maxLength: Int
) : BaseEditorPanel<T>(editorContext) {
    private val maxInputLength = maxLength

    /** The views of the panel: the [root] is its [contentView]. */
    class Binding(val contentView: LynxEditorContentView) {
        val root: View get() = contentView
    }

    private var binding: Binding? = null
    private var standalone = false
    private var model: T? = null
    private var content: String? = null

    var lynxRender: LynxEditorRender? = null
        private set

    fun setStandalone(standalone: Boolean) {
        this.standalone = standalone
    }

    fun isStandalone(): Boolean = standalone

    /**
     * Made on first use and then kept, so later shows reuse the same content view;
     * BaseEditorPanel.show detaches it from the old dialog first.
     */
    fun getBinding(): Binding = binding ?: Binding(LynxEditorContentView(context)).also { binding = it }

    override fun createView(context: Context): View {
        val views = getBinding()
        // Reads the model stored by setData; without one, the title is null.
        views.contentView.titleBar.setTitle(model?.fieldName)
        views.contentView.titleBar.setOnActionListener(object : com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout.ActionListener {
            override fun onCancel() = dismiss()
            // Done sends ExitEditor with isCancel false to the host; the panel stays open until
            // something else closes it.
            override fun onConfirm() = actionHandler.exitEditorMode(false)
        })
        val render = LynxEditorRender(LynxViewBuilder().build(context))
        // Clears the page left by an earlier show so the frame holds only one page.
        views.contentView.lynxContainer.removeAllViews()
        views.contentView.lynxContainer.addView(render.view)
        render.updateData("standalone", standalone)
        render.updateData("maxLength", maxInputLength)
        model?.let { render.updateData("fieldName", it.fieldName) }
        // Pushes whatever value setData stored last, or null if setData was never called.
        render.updateData("value", content)
        lynxRender = render
        // The flag is read only here, so calling setStandalone after the panel is shown takes
        // effect on the next build. For example, standalone true gives a MATCH_PARENT height and a
        // full-screen panel.
        val height = if (standalone) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        setPanelLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM))
        return views.root
    }

    override fun setData(model: T, rawValue: String) {
        this.model = model
        content = rawValue
        // The page is null between destroy and the next createView; the stored content still
        // reaches the page when it is rebuilt.
        lynxRender?.updateData("value", rawValue)
    }

    override fun updatePatch(model: T, rawValue: String) {
        setData(model, rawValue)
    }

    override fun destroy() {
        super.destroy()
        lynxRender = null
    }
}
