/*
 * Builds the link-table picker: a search box, a grid of records from the linked table, an
 * add-record button, and loading and error views inside a draggable sheet. setData is the entry
 * point. It binds the grid data, applies the selected record IDs and sets the title, then switches
 * views by the view status. Every change to the search text is sent at once as a search through
 * LinkTableActions. The add button turns the typed text into segments and submits it through the
 * same actions object. Drag, scroll, cancel and height callbacks close the editor menu or dismiss
 * the panel.
 */
package renvilix.linkeditor

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.binding.LinkTablePickerPanelBinding
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentTransformer
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.bitable.celleditor.bean.ViewStatus
import com.bytedance.ee.bear.bitable.celleditor.editor.BaseEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.link.LinkEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.infoarch.nativeview.grid.GridViewData
import com.bytedance.ee.bear.bitable.itemview.cell.link.table.LinkTableUpdateHolder
import com.bytedance.ee.bear.bitable.uikit.simpleitem.SimpleItemModel
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import richcontent.AtContent
import data.binding.ActionHandler
import log3.BearLogger

class LinkTableEditorPanel(
    private val model: RenvilixEditorContext,
    private val actions: LinkTableActions
) : BaseEditorPanel<LinkEditorModel>(model) {
    /**
     * The binding is inflated at construction, and init makes its root the rootView, which
     * createView later returns.
     */
    val binding = LinkTablePickerPanelBinding.inflate(LayoutInflater.from(context))

    init {
        rootView = binding.root
        // The grid starts visible and the new-record label starts hidden; updateActionVisibility
        // decides the label once a LOADED status arrives.
        setViewsVisible(true, binding.nativeViewContainer)
        setViewsVisible(false, binding.newRecordText)
        // Clearing the text also fires the text watcher below, so it sends an empty search and
        // hides the add button.
        binding.cancelSearchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.searchEditText.setText("")
                setViewsVisible(false, binding.cancelSearchButton)
                closeEditorMenu()
            }
        })
        // The text is submitted as typed. This button is shown only by updateActionVisibility,
        // when records are addable and the search box has text.
        binding.addNewRecordButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                val text = binding.searchEditText.text.toString()
                submitInput(text)
                closeEditorMenu()
                reportAction("add")
            }
        })
        binding.searchEditText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    reportAction("search")
                }
            }
        })
        // Only onTextChanged acts. Typing "ab" sends two searches, "a" then "ab". Empty text hides
        // the add button. Non-empty text only updates the new-record label and never shows the
        // button itself.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString() ?: ""
                BearLogger.d("LinkTableEditorPanel", "onTextChanged, keyword = $keyword")
                searchTable(keyword)

                if (s.isNullOrEmpty()) {
                    setViewsVisible(false, binding.addNewRecordButton)
                } else {
                    binding.newRecordText.text = keyword
                }
            }
        })

        // Cancel exits editor mode as a cancel, while Done dismisses the panel and reports a
        // confirm.
        val dragView = binding.dragView
        dragView.setCancelButton(
            dragView.context.getString(R.string.Renvilix_Common_ButtonCancel),
            R.color.text_title
        )
        dragView.setDoneButton(
            dragView.context.getString(R.string.Renvilix_Common_ButtonDone),
            R.color.primary_content_default
        )
        dragView.setOnActionListener(object : CommonActionPanelLayout.ActionListener {
            override fun onCancel() {
                actions.exitEditorMode(isCancel = true)
            }

            override fun onConfirm() {
                dismiss()
                reportAction("confirm")
            }
        })
        // The callback is an inner class of the drag view, so it needs the view as its outer instance
        dragView.setOnPositionChangeListener(with(dragView) {
            object : CellEditDragView.DragDismissCallback() {
                override fun onDragMoved() {
                    this@LinkTableEditorPanel.closeEditorMenu()
                }

                override fun onDragDismissed() {
                    this@LinkTableEditorPanel.dismiss()
                }
            }
        })
        dragView.setHeightChangedListener(object : CellEditDragView.HeightChangedListener {
            override fun onHeightChanged(oldHeight: Int, newHeight: Int) {
                // A smaller new height means the sheet is being dragged down. The menu is closed
                // only when expandedLevel is above zero.
                if (newHeight < oldHeight) { // drag down
                    if (expandedLevel > 0) {
                        closeEditorMenu()
                    }
                }
            }
        })
        binding.nativeViewContainer.gridView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Closing the menu as soon as the user starts dragging the grid keeps it from
                // staying open over scrolled rows.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeEditorMenu()
                }
            }
        })
        // This runs after the watcher is attached, so the watcher sees an empty keyword: it sends
        // an empty search and hides the add button.
        binding.searchEditText.setText("")
    }

    override fun updatePatch(editor: LinkEditorModel, oldValue: String) {
        // The value is cast unchecked to a list of record IDs. A null value skips the update, so
        // the grid keeps its previous record IDs.
        val valueV2 = editor.value as List<String>?
        if (valueV2 != null) {
            applyRecordIds(valueV2)
        }
    }

    private fun hasSearchText(): Boolean {
        return binding.searchEditText.text.isNotEmpty()
    }

    /**
     * The record IDs go to the grid view's update strategy.
     */
    private fun applyRecordIds(recordIds: List<String>) {
        binding.nativeViewContainer.gridView.updateStrategy.setRecordIds(recordIds)
    }

    private fun setViewsVisible(visible: Boolean, vararg view: View) {
        view.forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updateActionVisibility(
        viewStatus: Int,
        recordAddable: Boolean,
        showAddRecordText: Boolean,
        showCanNotAddTip: Boolean
    ) {
        // Every status other than LOADED returns here, so the tip, hint and add controls keep
        // their previous state while loading, searching or on error.
        if (viewStatus != ViewStatus.LOADED.value) {
            return
        }
        setViewsVisible(showCanNotAddTip, binding.noPermissionRecordTip)

        if (recordAddable) {
            binding.searchEditText.setHint(R.string.Renvilix_Relation_SearchOrAddRecord)
        } else {
            binding.searchEditText.setHint(R.string.Renvilix_Relation_SearchRecord)
        }
        // The button is only ever shown here. Hiding it is left to the text watcher and the
        // LOADING branch. Example: addable true with text "abc" gives the search-or-add hint and a
        // visible button.
        if (recordAddable && hasSearchText()) {
            BearLogger.i("LinkTableEditorPanel", "showAddNewRecordBtn")
            setViewsVisible(true, binding.addNewRecordButton)
        }
        setViewsVisible(showAddRecordText, binding.newRecordText)
    }

    /**
     * Handles four statuses; any other value only logs. LOADING shows searchLoadingLayout and
     * hides the add button and error view. SEARCHING shows loadingLayout and hides the table.
     * LOADED and ERROR both stop the two animations before swapping layouts.
     */
    private fun updateLoadingState(viewStatus: Int, imgRes: Int?, emptyText: String?) {
        BearLogger.i("LinkTableEditorPanel", "updateLoadingState, $viewStatus")
        if (viewStatus == ViewStatus.LOADING.value) {
            setViewsVisible(true, binding.searchLoadingLayout)
            setViewsVisible(
                false, binding.addNewRecordButton, binding.invalidTableContainer
            )
            binding.searchLoadingLottie.playAnimation()
        } else if (viewStatus == ViewStatus.SEARCHING.value) {
            setViewsVisible(true, binding.loadingLayout)
            setViewsVisible(
                false, binding.linkTableContainer, binding.invalidTableContainer
            )
            binding.loadingLottie.playAnimation()
        } else if (viewStatus == ViewStatus.LOADED.value) {
            binding.loadingLottie.cancelAnimation()
            binding.searchLoadingLottie.cancelAnimation()
            setViewsVisible(
                false,
                binding.loadingLayout,
                binding.searchLoadingLayout,
                binding.invalidTableContainer
            )
            setViewsVisible(true, binding.linkTableContainer, binding.nativeViewContainer)
        } else if (viewStatus == ViewStatus.ERROR.value) {
            binding.loadingLottie.cancelAnimation()
            binding.searchLoadingLottie.cancelAnimation()
            setViewsVisible(
                false,
                binding.loadingLayout,
                binding.searchLoadingLayout,
                binding.linkTableContainer
            )
            setViewsVisible(true, binding.invalidTableContainer)

            // On error the title is cleared. A null imgRes keeps whatever image the error view
            // had, and a null text gives an empty description.
            binding.dragView.setTitle(null)
            val errorView = binding.invalidView
            if (imgRes != null) {
                errorView.setImageRes(imgRes)
            }
            errorView.desc = emptyText ?: ""
            errorView.primaryText = null
        }
    }

    /**
     * Draws glyphs both filled and stroked with a one-pixel stroke, which thickens the title text.
     */
    private class FillStrokeSpan : CharacterStyle() {
        override fun updateDrawState(p: TextPaint) {
            p.style = Paint.Style.FILL_AND_STROKE
            p.strokeWidth = 1F
        }
    }

    private fun setStyledTitle(title: String) {
        val sb = SpannableStringBuilder(title)
        // The span covers the whole title. An empty title gives a zero-length span.
        sb.setSpan(FillStrokeSpan(), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.dragView.setTitle(sb)
    }

    private fun bindTableData(data: LinkTableUpdateHolder) {
        // Without a view-data value, this returns before binding, leaving the grid and the
        // search-config icon as they were.
        val nativeViewData = data.viewData.value ?: return
        binding.nativeViewContainer.bindData(
            model.userComponent,
            null,
            nativeViewData,
            actions,
            data.tableId,
            true
        )

        // The search-config icon gets its own ActionHandler bound to this table's ID.
        binding.searchConfig.bindIcon(data.viewData.searchConfigIcon, ActionHandler().apply {
            setTableId(data.tableId)
        })
    }

    fun submitInput(input: String) {
        // The raw input is wrapped as rich content with two empty arrays, converted to segments
        // and submitted as a new record.
        val segments = SegmentTransformer.toSegments(
            AtContent(input, emptyArray(), emptyArray())
        )
        actions.submitSegments(segments)
    }

    fun searchTable(keyword: String) {
        actions.searchLinkTable(keyword)
    }

    override fun createView(context: Context): View {
        return rootView
    }

    /**
     * Grid data is bound first, then record IDs, title and status, and visibility of the controls
     * comes last.
     */
    override fun setData(data: LinkEditorModel, strValue: String) {
        val tableData = data.viewData
        if (tableData != null) {
            val viewData = tableData.value?.data
            // Only grid views get the hidden-footer style and a no-margin divider before binding.
            if (viewData is GridViewData) {
                val footerModel = SimpleItemModel()
                footerModel.style = "footerHide"
                viewData.footer = footerModel
                viewData.setting?.showNoMarginDivider = true
            }
            bindTableData(LinkTableUpdateHolder(tableData, actions.getHolderHandler()))
        }
        updatePatch(data, strValue)
        // A missing status counts as LOADING. Example: status null gives the search loading
        // layout, and updateActionVisibility then returns early. Missing flags all default to
        // false.
        val viewStatus = data.status ?: ViewStatus.LOADING.value
        setStyledTitle(data.title ?: "")
        val imgRes = data.emptyModel?.icon?.getImgRes(context)
        updateLoadingState(viewStatus, imgRes, data.emptyModel?.text)
        val recordAddable = data.addable ?: false
        val showAddRecordText = data.showAddRecordText ?: false
        val showCanNotAddTip = data.showNoPermissionRecordTip ?: false
        updateActionVisibility(viewStatus, recordAddable, showAddRecordText, showCanNotAddTip)
    }

    override fun setDisableSyncData(disable: Boolean) {
    }

    override fun show() {
        // The title stays hidden until onHeightChanged reports a positive height.
        binding.dragView.setTitleVisible(false)
        super.show()
    }

    override fun onHeightChanged(height: Int) {
        super.onHeightChanged(height)
        // A positive height shows the title and the cancel-search button. A zero height clears
        // focus from the search box.
        if (height > 0) {
            binding.dragView.setTitleVisible(true)
            setViewsVisible(true, binding.cancelSearchButton)
        } else {
            binding.searchEditText.clearFocus()
        }
    }

    override fun destroy() {
        super.destroy()
        // The editor menu is closed after the base teardown so it does not stay open once the
        // panel is destroyed.
        closeEditorMenu()
    }

    companion object
}
