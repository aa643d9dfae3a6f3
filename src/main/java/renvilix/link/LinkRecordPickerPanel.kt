/*
 * Shows a draggable bottom panel for choosing records from a linked table, with a search box, a
 * pull-to-refresh and load-more list, an inline add-record button, and loading, empty and timeout
 * states. The host supplies a CardItem2 through showWithData or showEnabledRecords. The panel
 * keeps it in cardItem until dismiss, and while it is set, every search edit is forwarded to
 * PickerCallback.onQueryChanged. Fetch results come back through addRecords, appendRecords,
 * setRecords and updateLoadingState. Those methods update the adapter, the stored item's record
 * list and the refresh layout together. Several branches depend on AppSettings flags that are read
 * each time they are needed, while the remote-compute feature is read once per panel.
 */
package renvilix.link

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.binding.CardLinkPickerPanelBinding
import app.renvilix.card.CardHost
import app.refresh.listener.InitListener
import app.refresh.listener.LayoutListener
import card.cell.BaseEditPanel
import refresh.RefreshLayout2
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.renvilix.card.viewmodel.fetch.async.AsyncFetchResult
import com.bytedance.ee.bear.renvilix.common.model.field.EFieldType
import com.bytedance.ee.bear.renvilix.jsapi.SettingsRenvilixConfig
import com.bytedance.ee.bear.renvilix.uikit.fieldcell.style.BaseTagSize
import com.bytedance.ee.bear.facade.common.widget.recyclerview.LoadMoreFooter
import com.bytedance.ee.bear.facade.common.widget.recyclerview.LoadRefreshHeader
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.utils.UIHelper
import cardrecord.CardItem2
import cardrecord.EditPanelState
import fieldinfo.LinkFieldInfo
import log3.BearLogger

/**
 * Clicks, searches, refresh and load-more requests and selections are passed to callback; host is
 * only held here.
 */
open class LinkRecordPickerPanel(context: Context,
                            private val host: CardHost,
                            val callback: PickerCallback) : BaseEditPanel(context) {

    companion object {
    }

    /**
     * Inflated once in init; every view the panel touches comes from this binding.
     */
    protected val binding: CardLinkPickerPanelBinding
    /**
     * Assigned only inside initListeners, so every method that uses the adapter relies on init
     * having run it.
     */
    private lateinit var adapter: LinkRecordAdapter

    // 标识当前的SearchBar是否显示
    private var searchBarShown = false

    /**
     * The item currently shown; null before showWithData or showEnabledRecords and again after
     * dismiss, which also stops search text from being forwarded to the callback.
     */
    private var cardItem: CardItem2? = null

    /**
     * Read once at construction, so toggling the feature later does not change an already created
     * panel's hint layout.
     */
    protected var remoteComputeEnabled = RenvilixFeatures.isRemoteComputeEnabled()
        private set

    /**
     * Order matters: rootView must be set before initListeners reads it for its context, and the
     * adapter is created there before any show method can run.
     */
    init {
        binding = CardLinkPickerPanelBinding.inflate(LayoutInflater.from(context))
        rootView = binding.root
        initListeners()
        addSearchTextWatcher()
        applyRemoteComputeLayout()
    }

    /**
     * With remote compute on, the typed query is echoed into the tag-style hint instead of the
     * plain text hint; resolveHintView follows the same flag.
     */
    private fun applyRemoteComputeLayout() {
        if (remoteComputeEnabled) {
            binding.searchHintText.visibility = View.GONE
            binding.searchHintTag.visibility = View.VISIBLE
            binding.searchHintTag.setTagSize(BaseTagSize.LARGE)
        }
    }

    private fun cancelLoadingAnimations(view: View) {
        val progress = binding.loadingAnimation
        val loading = binding.searchLoadingAnimation
        progress.cancelAnimation()
        loading.cancelAnimation()
    }

    /**
     * Returns whichever hint view applyRemoteComputeLayout left in use, so later text and
     * visibility changes hit the visible one.
     */
    private fun resolveHintView(): TextView {
        return if (remoteComputeEnabled) binding.searchHintTag else binding.searchHintText
    }

    private fun addSearchTextWatcher() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires for every edit, including programmatic setText("") from show, clear and
            // cancel. Because cardItem is null after dismiss and before data arrives, the reset in
            // show() is not reported as a query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (cardItem != null) {
                    callback.onQueryChanged(s?.toString() ?: "")
                }

                // Typing only reveals cancel and clear; the add button is shown by
                // showLinkTableView. An empty query hides all three, so after clearing, the add
                // button stays hidden until the list is shown again with text.
                if (s != null && s.isNotEmpty()) {
                    setViewsVisible(true, binding.cancelSearchButton, binding.clearSearchButton)
                    resolveHintView().text = s.toString()
                } else {
                    setViewsVisible(false, binding.addRecordButton,
                            binding.cancelSearchButton, binding.clearSearchButton)
                }
            }
        })
    }

    /**
     * Bolds only the table name inside the formatted title. The span start is the placeholder's
     * index in the raw template, which holds because text before the placeholder is unchanged by
     * substitution. Example: placeholder at index 5 and name "Orders" give a bold range of 5 to
     * 11.
     */
    private fun setTitleWithTableName(tableName: String) {
        val title = UIHelper.mustacheFormat(R.string.Renvilix_Relation_From, "tableName", tableName)
        val template = panelContext.getString(R.string.Renvilix_Relation_From)
        val spanStart = template.indexOf("{{tableName}}")
        val spanEnd = spanStart + tableName.length
        val styledTitle = SpannableStringBuilder(title).apply {
            setSpan(FillTextStyle(), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StrokeTextStyle(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.panelLayout.setTitle(styledTitle)
    }

    private fun setViewsVisible(visible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * Resets the whole title to plain filled glyphs, so the stroke span is the only emphasis.
     */
    private class FillTextStyle : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = Typeface.DEFAULT
            tp.style = Paint.Style.FILL
        }
    }

    /**
     * FILL_AND_STROKE with a 1px stroke thickens glyphs without switching to a bold typeface.
     */
    private class StrokeTextStyle : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = Typeface.DEFAULT
            tp.style = Paint.Style.FILL_AND_STROKE
            tp.strokeWidth = 1f
        }
    }

    /**
     * 显示关联表的记录列表
     * @param tableName 表名
     */
    private fun showLinkTableView(tableName: String) {
        // Nothing is drawn without an item, which is why the show methods assign cardItem before
        // calling this.
        val cardItem = cardItem ?: return

        val canMulti = cardItem.isMultiSelect()
        binding.panelLayout.setTitleBarVisible(true)
        // Uses the caller's tableName only when the item has no related table name; otherwise the
        // styled title is built from the related name.
        if (TextUtils.isEmpty(cardItem.getRelatedTableName())) {
            binding.panelLayout.setTitle(tableName)
        } else {
            val relatedTable = cardItem.getRelatedTableName()
            setTitleWithTableName(relatedTable)
        }

        cancelLoadingAnimations(rootView!!)
        // Hides both loading layers and both empty states before revealing the list, so whichever
        // state was showing before is replaced.
        setViewsVisible(false, binding.loadingContainer, binding.searchLoadingContainer,
                binding.searchEmptyState, binding.emptyContainer)
        setViewsVisible(true, binding.contentContainer, binding.refreshLayout)
        if (canMulti) {
            binding.searchInput.setHint(R.string.Renvilix_Relation_SearchOrAddRecord)
        } else {
            binding.searchInput.setHint(R.string.Renvilix_Relation_SearchRecord)
        }

        // 单选情况下不支持新增
        val configEnable = AppSettings.getInstance().isEnabled("ccm.mobile.renvilix.link_panel_create_record_optimize")
        // With the flag on, any multi-select item shows the add button once there is search text.
        // With it off, the primary field must also be TEXT. This method only ever shows the button
        // and never hides it.
        if (configEnable) {
            if (canMulti && hasSearchText()) {
                BearLogger.infoTagged("LinkRecordPickerPanel", "showAddNewRecordBtn")
                setViewsVisible(true, binding.addRecordButton)
            }
        } else {
            val fieldType = cardItem.getField(cardItem.getPrimaryFieldId())?.getCompositeType()?.type
            if (canMulti && fieldType == EFieldType.TEXT) {
                if (hasSearchText()) {
                    BearLogger.infoTagged("LinkRecordPickerPanel", "showAddNewRecordBtn")
                    setViewsVisible(true, binding.addRecordButton)
                }
            }
        }

        // 结束刷新状态，并按数据方向设置是否可下拉刷新、上拉加载
        binding.refreshLayout.run {
            y()
            h()
            // Direction 0 is the prepend side and 1 the append side, matching addRecords. Load
            // more also needs the callback's consent, and the divider on the last row follows the
            // load-more state.
            val enableRefresh = cardItem.canFetch(0)
            val enableLoadMore = cardItem.canFetch(1) && callback.canLoadMore()
            l(enableRefresh)
            d(enableLoadMore)
            adapter.setShowDividerOnLast(enableLoadMore)
            BearLogger.infoTagged("LinkRecordPickerPanel", "showLinkTableView, isEnableRefresh = $enableRefresh, isEnableLoadMore = $enableLoadMore")
        }
    }

    /**
     * 显示记录列表的loading
     */
    private fun showRecordListView() {
        // Full-panel loading used before any data arrives; it covers the content and empty
        // containers.
        setViewsVisible(true, binding.loadingContainer)
        setViewsVisible(false, binding.contentContainer, binding.emptyContainer)
        binding.loadingAnimation.playAnimation()
    }

    /**
     * 显示搜索对应的loading
     */
    private fun showSearchLoadingView() {
        // Loading shown under the search bar: it replaces the list, the add button and the search
        // empty state but keeps the panel content visible.
        setViewsVisible(true, binding.searchLoadingContainer)
        setViewsVisible(false, binding.refreshLayout, binding.addRecordButton, binding.searchEmptyState)
        binding.searchLoadingAnimation.playAnimation()
        // Repositions the loading view for the current panel height; the height listener and
        // onNavModeChanged repeat this when the panel changes.
        adjustView(binding.searchLoadingContainer)
    }

    /**
     * 空态
     */
    private fun showEmptyView(resId: Int, tip: String, clickListener: View.OnClickListener? = null) {
        // Replaces the whole content area, search bar included, unlike showSearchEmptyView, which
        // only replaces the list below the search bar.
        cancelLoadingAnimations(rootView!!)
        setViewsVisible(false, binding.loadingContainer, binding.contentContainer)
        setViewsVisible(true, binding.emptyContainer)
        bindEmptyState(binding.emptyState, resId, tip, clickListener)
    }

    private fun bindEmptyState(emptyState: SpaceEmptyState?, resId: Int, tip: String?, clickListener: View.OnClickListener?) {
        emptyState?.run {
            setImageRes(resId)
            setPrimaryClickListener(clickListener)
            // With a listener, the tip becomes the clickable primary button text and the
            // description is cleared. Without one, the tip is plain description and the button
            // text is cleared.
            if (clickListener != null) {
                setDesc(null)
                setPrimaryText(tip)
            } else {
                setDesc(tip)
                setPrimaryText(null)
            }
            adjustView(this)
        }
    }

    private fun updateTipVisibility(cardItem: CardItem2?) {
        // An explicitly passed item wins over the stored one, so setRecords can decide with the
        // link field's item.
        val currentCell = cardItem ?: this.cardItem
        if (currentCell?.usePickerDataTip() == true) {
            val pickerData = callback.getLoadState()
            // A null load state counts as no tip.
            setViewsVisible(pickerData?.showTip ?: false, binding.tipView)
        } else {
            // Outside the picker-data mode, the tip is shown only when the flag is on and at least
            // one adapter record is disabled. With the flag off, the tip keeps its current
            // visibility.
            if (AppSettings.getInstance().isEnabled("ccm.renvilix.mobile.support_remote_compute"))
                setViewsVisible(adapter.getRecords().find { !it.isEnabled() } != null, binding.tipView)
        }
    }

    private fun showSearchEmptyView(resId: Int, tip: String?, clickListener: View.OnClickListener? = null) {
        cancelLoadingAnimations(rootView!!)
        setViewsVisible(false, binding.searchLoadingContainer, binding.refreshLayout)
        setViewsVisible(true, binding.searchEmptyState)
        bindEmptyState(binding.searchEmptyState, resId, tip, clickListener)
    }

    /**
     * Prepends when direct is 0 and appends otherwise, keeping the stored item's list in the same
     * order as the adapter.
     */
    fun addRecords(data: List<EditPanelState>, direct: Int) {
        adapter.insertRecords(data, direct)
        val cardItem = cardItem
        if (cardItem != null) {
            if (direct == 0) {
                // New rows go before the existing ones here; the append branch puts them after.
                val newData = data + cardItem.getRecords()
                cardItem.setRecords(newData)
                // Only the prepend side's refresh state is re-evaluated; load-more is left as it
                // was.
                binding.refreshLayout.run {
                    h()
                    val enableRefresh = cardItem.canFetch(0)
                    l(enableRefresh)
                    BearLogger.infoTagged("LinkRecordPickerPanel", "appendData, isEnableRefresh = $enableRefresh")
                }
            } else {
                val newData = cardItem.getRecords() + data
                cardItem.setRecords(newData)
                binding.refreshLayout.run {
                    y()
                    // Unlike showLinkTableView, load more here follows canFetch(1) alone, without
                    // asking the callback.
                    val enableLoadMore = cardItem.canFetch(1)
                    d(enableLoadMore)
                    adapter.setShowDividerOnLast(enableLoadMore)
                    BearLogger.infoTagged("LinkRecordPickerPanel", "appendData, isEnableLoadMore = $enableLoadMore")
                }
            }
        }
    }

    /**
     * Always appends. Load more follows the caller's hasMore flag instead of the item's canFetch,
     * and the last-row divider is not updated.
     */
    fun appendRecords(data: List<EditPanelState>, hasMore: Boolean) {
        adapter.insertRecords(data, 1)
        val cardItem = cardItem
        if (cardItem != null) {
            val newData = cardItem.getRecords() + data
            cardItem.setRecords(newData)
            binding.refreshLayout.run {
                y()
                d(hasMore)
                BearLogger.infoTagged("LinkRecordPickerPanel", "appendData in base add, isEnableLoadMore = $hasMore")
            }
        }
    }

    fun startRefreshing() {
        binding.refreshLayout.y()
    }

    fun stopRefreshing() {
        binding.refreshLayout.h()
    }

    /**
     * Works on list positions. Example: header count 1, first 0 and last 5 move first to 1 and
     * return records 1 to 5. If last is not greater than first, both collapse to the header count.
     * Any index outside the record list gives an empty list.
     */
    fun getVisibleRecordIds(): List<String> {
        var visibleIds: List<String> = emptyList()
        val layoutManager = binding.recordList.layoutManager as LinearLayoutManager
        var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        var lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem < adapter.getHeaderCount()) {
            firstVisibleItem = firstVisibleItem + adapter.getHeaderCount()
        }
        if (firstVisibleItem >= lastVisibleItem) {
            lastVisibleItem = adapter.getHeaderCount()
            firstVisibleItem = lastVisibleItem
        }
        val items = adapter.getRecords()
        if (firstVisibleItem >= 0
                && firstVisibleItem < items.size
                && lastVisibleItem >= 0
                && lastVisibleItem < items.size) {
            visibleIds = items.subList(firstVisibleItem, lastVisibleItem + 1).map { it.getId() }
        }
        return visibleIds
    }

    /**
     * The draggable container is exposed so the host can drive height or expansion directly.
     */
    fun getDragView(): CellEditDragView {
        return binding.panelLayout
    }

    fun getCurrentData() = cardItem

    fun hasData(): Boolean {
        return cardItem != null
    }

    /**
     * Clears cardItem before the callback and focus changes, so nothing triggered after this point
     * forwards a query for the old item.
     */
    override fun dismiss() {
        searchBarShown = false
        cardItem = null
        hideKeyboard()
        callback.onDismiss()
        binding.searchInput.clearFocus()
        super.dismiss()

    }

    /**
     * Runs during construction. Overrides still need this body so that adapter is assigned and the
     * buttons, list and refresh layout are wired.
     */
    protected open fun initListeners() {
        val root = rootView
        // Clearing text goes through the watcher, which hides the buttons and forwards an empty
        // query.
        binding.clearSearchButton.setOnClickListener { binding.searchInput.setText("") }

        binding.cancelSearchButton.setOnClickListener {
            binding.searchInput.setText("")
            this.hideKeyboard()
        }

        binding.addRecordButton.setOnClickListener(object : SafeClickListener() {
            protected override fun onSafeClick(v: View) {
                // With the flag on, the typed text is used only when the primary field is TEXT and
                // allows manual edits; otherwise an empty string is sent. With the flag off, the
                // typed text is always sent.
                val searchContent =
                        if (AppSettings.getInstance().isEnabled("ccm.mobile.renvilix.link_panel_create_record_optimize")) {
                            val cardItemInner = cardItem
                            val fieldInfo = cardItemInner?.getField(cardItemInner.getPrimaryFieldId())
                            val fieldType = fieldInfo?.getCompositeType()?.type
                            if (fieldType == EFieldType.TEXT && fieldInfo?.getAllowedEditModes()?.manual == true) binding.searchInput.text.toString() else ""
                        } else binding.searchInput.text.toString()

                // The input is cleared and the keyboard closed only when the callback accepts the
                // add; the click is reported either way.
                if (callback.addRecord(searchContent)) {
                    binding.searchInput.setText("")
                    this@LinkRecordPickerPanel.hideKeyboard()
                }
                reportAction("add")
            }
        })

        val onSelectBtnClick: View.OnClickListener = View.OnClickListener {
            reportAction("select")
        }

        adapter = LinkRecordAdapter(onSelectBtnClick, callback)
        adapter.setListener(object : LinkRecordAdapter.OnEmptyListener {
            override fun onEmptyStateChanged(isMocked: Boolean) {
                BearLogger.infoTagged("LinkRecordPickerPanel", "onRecordListEmpty")
                // A real empty result for a typed query gets the no-content image; mocked results
                // or an empty query get the search-failed image. No listener is passed, so the tip
                // shows as a description.
                val res =
                        if (!isMocked && hasSearchText()) {
                            R.drawable.ccm_empty_neutral_no_content
                        } else {
                            R.drawable.ccm_empty_neutral_search_failed
                        }

                showSearchEmptyView(res, root.context.getString(R.string.Renvilix_Relation_NoResultFound), null)
            }
        })
        binding.recordList.run {
            layoutManager = LinearLayoutManager(root.context)
            this.adapter = this@LinkRecordPickerPanel.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting a drag on the list closes the keyboard so it does not cover rows.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard()
                }
            })
        }

        binding.panelLayout.run {
            attachScrollView(binding.recordList)
            //编辑面板可以拖动
            setHeightChangedListener(object : CellEditDragView.HeightChangedListener {
                override fun onHeightChanged(maxHeight: Int, currentHeight: Int) {
                    // Skips re-layout until the panel has a measured height.
                    if (panelHeight > 0) {
                        adjustView(binding.searchLoadingContainer)
                        adjustView(binding.searchEmptyState)
                    }
                }
            })
        }
        binding.refreshLayout.run {
            Y(
                LoadRefreshHeader(context))
            i(LoadMoreFooter(context).apply {
                setBackgroundColor(
                    resources.getColor(R.color.bg_base))
            })
            j(object : InitListener {
                override fun onInit(refreshLayout: RefreshLayout2) {
                    callback.onRefresh()
                }
            })

            // Checked only once at construction; if canLoadMore is false then, no load-more
            // listener is registered for this panel.
            if (callback.canLoadMore()) {
                k(object : LayoutListener {
                    override fun onLayout(refreshLayout: RefreshLayout2) {
                        callback.onLoadMore()
                    }
                })
            }

        }

        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                reportAction("search")
            }
        }

    }

    /**
     * Moves back by offset rows from the first fully visible row. Example: first 7 and offset 3
     * scroll to 4; first 2 and offset 3 do nothing. A -1 position never scrolls for a non-negative
     * offset.
     */
    fun scrollUp(offset: Int) {
        if (adapter.itemCount > 0) {
            val layoutManager = binding.recordList.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            BearLogger.debugTagged("LinkRecordPickerPanel","scrollUp, firstVisiblePos = $firstVisibleItem, num = $offset")
            if (firstVisibleItem >= offset) {
                binding.recordList.scrollToPosition(firstVisibleItem - offset)
            }
        }
    }

    override fun onNavModeChanged(navMode: Int) {
        super.onNavModeChanged(navMode)
        // Any positive nav mode forces the panel expanded; the state views are re-centred for
        // every mode.
        if (navMode > 0) {
            getDragView().setExpanded(true)
        }
        adjustView(binding.searchLoadingContainer)
        adjustView(binding.searchEmptyState)
    }

    fun showWithData(cardItem: CardItem2, tableName: String) {
        // Set first, because showLinkTableView returns early when cardItem is null.
        this.cardItem = cardItem
        searchBarShown = true
        showLinkTableView(tableName)
        // A null record list becomes empty, so the adapter's empty listener can take over the
        // view.
        adapter.updateRecordList(cardItem.getRecords() ?: listOf(), hasSearchText())
        if (AppSettings.getInstance().isEnabled("ccm.mobile.renvilix.link_panel_create_record_optimize")) {
            val cardItemInner = this.cardItem
            val fieldInfo = cardItemInner?.getField(cardItemInner.getPrimaryFieldId())
            val fieldType = fieldInfo?.getCompositeType()?.type
            // With the flag on, the hint is hidden for non-TEXT primary fields and for TEXT fields
            // whose manual mode is explicitly false; a null manual flag keeps it visible.
            if (fieldType == EFieldType.TEXT) {
                if (fieldInfo?.getAllowedEditModes()?.manual == false) {
                    resolveHintView().visibility = View.GONE
                }
            } else {
                resolveHintView().visibility = View.GONE
            }
        }
        updateTipVisibility(cardItem)
    }

    fun showErrorTip(type: Int, tipRes: Int) {
        showTip(type, panelContext.getString(tipRes))
    }

    /**
     * After the empty state, the title is cleared or the title bar is hidden, depending on the
     * feature; showLinkTableView makes the bar visible again.
     */
    fun showTip(type: Int, tip: String) {
        showEmptyView(type, tip)
        if (RenvilixFeatures.isTitleClearEnabled()) {
            binding.panelLayout.setTitle(null as CharSequence?)
        } else {
            binding.panelLayout.setTitleBarVisible(false)
        }
    }

    fun showQuickAddTip(type: Int, codeType: Int) {
        // An absent setting falls back to a default config, so lookup then depends on its codeMsg
        // being null or not.
        val config = SettingManager.getInstance().get(SettingsRenvilixConfig::class.java) ?: SettingsRenvilixConfig()
        val tips = config.codeMsg
        val tip = tips?.getCodeMessages()?.get(codeType.toString())
        // Messages are keyed by the code as a decimal string; an unknown code falls back to the
        // generic quick-add failure text.
        if (tip != null) {
            showTip(type, tip)
        } else {
            showErrorTip(type, R.string.Renvilix_QuickAdd_LinkedFieldFailed_Tooltip)
        }
    }

    fun showEnabledRecords(cardItem: CardItem2, tableName: String) {
        // Only the adapter gets the filtered list; the stored item keeps all its records, and the
        // hint is always hidden here.
        val records = cardItem.getRecords()?.filter { it.isEnabled() } ?: listOf()
        this.cardItem = cardItem
        searchBarShown = true
        showLinkTableView(tableName)
        adapter.updateRecordList(records, hasSearchText())
        resolveHintView().visibility = View.GONE
    }

    private fun hasSearchText(): Boolean {
        return binding.searchInput.text.isNotEmpty()
    }

    override fun createContentView(activity: Context): View {
        return rootView
    }

    /**
     * Resets full screen and search text, then shows full-panel loading until data or a state
     * update arrives.
     */
    override fun show() {
        binding.panelLayout.setFullScreen(false)
        binding.searchInput.setText("")
        showRecordListView()
        super.show()
    }

    // 根据加载结果更新面板状态
    fun updateLoadingState(state: AsyncFetchResult.EResultState, clickListener: View.OnClickListener?) {
        BearLogger.infoTagged("LinkRecordPickerPanel", "updateLoadingState, $state, showSearchbar: $searchBarShown}")
        // Only LOADING and TIMEOUT change the view; any other state only logs. searchBarShown
        // picks between the in-list and full-panel variants.
        when (state) {
            AsyncFetchResult.EResultState.LOADING -> if (searchBarShown) showSearchLoadingView() else showRecordListView()
            AsyncFetchResult.EResultState.TIMEOUT -> {
                // Passing a click listener makes the timeout tip a tappable retry button through
                // bindEmptyState.
                val tip = UIHelper.mustacheFormat(R.string.Renvilix_SingleOption_ReloadTimeoutRetry, "retry", UIHelper.getString(R.string.Renvilix_Common_ButtonRetry))
                val res = R.drawable.empty_search
                if (searchBarShown) {
                    showSearchEmptyView(res, tip!!, clickListener)
                } else {
                    showEmptyView(res, tip!!, clickListener)
                }
            }
        }
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        binding.refreshLayout.d(enable)
        BearLogger.infoTagged("LinkRecordPickerPanel", "updateMoreEnable $enable")
    }

    /**
     * Duplicates in data collapse in the hash set by EditPanelState equality; the full rebind then
     * redraws every row's selection.
     */
    open fun setRecords(data: List<EditPanelState>, linkFieldInfo: LinkFieldInfo?) {
        adapter.setSelectedRecords(data.toHashSet())
        updateTipVisibility(linkFieldInfo?.getCardItem())
        adapter.notifyDataSetChanged()
    }

}
