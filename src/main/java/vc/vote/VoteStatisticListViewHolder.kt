/*
 * Builds the poll statistics list shown inside a dialog. initDialogView inflates the layout, then
 * sets up the close button, the right-hand title action, the empty view, the refresh layout and
 * the list, and renders once. Its state lives in voteList and lastSeqId, which are seeded from the
 * UI state and replaced when onVoteListLoaded delivers results. refreshContent re-renders from
 * that state, choosing between the empty view and the adapter-backed list. Load-more requests pass
 * lastSeqId to onLoadMore, and loader results are posted to the UI thread before any view is
 * touched.
 */
package vc.vote

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.setGone
import com.ss.android.vc.common.utils.setVisible
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.meeting.basedialog.BaseDialog2.BaseDialogContent
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.android.vc.meeting.basedialog.BaseDialogDismissListener
import com.ss.android.vc.meeting.module.tab3.widgets.RefreshLayout
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteListUIState
import drawable.createPrimaryStateList
import refresh.RefreshLayout2
import refreshlistener.OnLoadMoreListener2

/**
 * 投票统计列表
 */
class VoteStatisticListViewHolder(
    activity: Activity,
    uiState: VoteListUIState?,
    private var dialogHost: BaseDialog3
) : BaseDialogContent, BaseDialogDismissListener, MeetingDataListener2, OnLoadMoreListener2, OnItemClickListener {

    private var activity: Activity
    private var uiState: VoteListUIState?
    val tag = "VoteStatisticListViewHolder"

    private var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: VoteStatisticAdapter? = null
    /**
     * Unfiltered list from the last load; for a webinar audience refreshContent filters a separate
     * list, so polls hidden from the audience are still kept here.
     */
    private var voteList: ArrayList<VoteStatisticInfo>? = null
    private var lastSeqId: String? = null
    private var contentView: View? = null
    private var emptyView: View? = null
    private var closeButton: View? = null
    private var titleTextView: TextView? = null
    private var createButton: View? = null

    /**
     * View fields stay null until initDialogView runs, so only data is copied here; a null uiState
     * leaves both voteList and lastSeqId null, which later renders as the empty view.
     */
    init {
        this.activity = activity
        this.uiState = uiState
        voteList = uiState?.voteList
        lastSeqId = uiState?.lastSeqId
    }

    private fun refreshContent() {
        val isWebinarAudience = uiState?.isWebinarAudience ?: false
        val statisticList = if (isWebinarAudience) {
            //筛选可见的投票
            voteList?.filter { item ->
                // 可见的：允许参会者参与投票 || (投票已经结束 && 公示统计结果 && 允许参会者查看公示结果)
                if (item.voteInfo == null ||
                    item.voteInfo?.setting == null
                ) {
                    false
                } else {
                    // Example: allowAttendeeJoin false, status CLOSE, voteStatPublish true and
                    // allowAttendeeViewPublishResult true keeps the poll; the same poll with
                    // voteStatPublish false is dropped.
                    item.voteInfo?.setting?.let {
                        it.allowAttendeeJoin || (item.voteInfo?.voteStatus == MeetingVoteInfo.VoteStatus.CLOSE &&
                                it.voteStatPublish && it.allowAttendeeViewPublishResult)
                    } ?: false
                }
            }
        } else {
            voteList
        }
        // Emptiness is judged on the filtered list, so an audience member whose polls are all
        // hidden sees the empty view even though voteList has items.
        if (statisticList.isNullOrEmpty()) {
            emptyView?.setVisible()
            refreshLayout?.setGone()
            titleTextView?.setGone()
            // The create button is looked up and given its listener only once; later refreshes
            // just toggle its visibility.
            if (createButton == null) {
                createButton = contentView?.findViewById(R.id.vc_create_vote_btn)
                createButton?.background = createPrimaryStateList()
                createButton?.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        // 创建投票
                        uiState?.onClickCreate?.invoke(false)
                    }
                })
            }
            // Only the host or a co-host may create a poll; a null uiState counts as neither.
            if (!(uiState?.isMeHost == true) && !(uiState?.isMeCoHost == true)) {
                //没有创建按钮权限，不显示创建按钮
                createButton?.setGone()
            } else {
                createButton?.setVisible()
            }
        } else {
            emptyView?.setGone()
            refreshLayout?.setVisible()

            //标题栏dialog right 的 创建点此发起投票
            updateTitleVisibility()

            // The adapter is built on the first non-empty render and reused afterwards; it is
            // attached to recyclerView only here, so recyclerView must already have been found.
            if (adapter == null) {
                adapter = VoteStatisticAdapter(activity, this).also { recyclerView?.adapter = it }
            }
            adapter?.setStatisticList(statisticList)
        }
    }

    private fun updateTitleVisibility() {
        val isHost = uiState?.isMeHost == true
        val isCoHost = uiState?.isMeCoHost == true
        if (isHost || isCoHost) {
            // Checks the unfiltered voteList, so for a host the action depends on whether any poll
            // exists, not on what the audience filter would show.
            if (voteList.isNullOrEmpty()) {
                titleTextView?.setGone()
            } else {
                titleTextView?.setVisible()
                // A new listener is set on each call, replacing the previous one.
                titleTextView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // 创建投票
                        uiState?.onClickCreate?.invoke(false)
                    }
                })
            }
        } else {
            titleTextView?.setGone()
        }
    }

    /**
     * The title is set up before the list because initRefreshAndList ends by rendering, and that
     * render may call updateTitleVisibility, which needs titleTextView to be found already.
     */
    private fun initViews() {
        initTitleAndClose()
        initRefreshAndList()
    }

    private fun initRefreshAndList() {
        emptyView = contentView?.findViewById(R.id.vc_vote_manage_empty_view)
        refreshLayout = contentView?.findViewById(R.id.vc_vote_refresh_layout)
        refreshLayout?.requestFocus()
        refreshLayout?.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Logger.logInfo(tag, "[initStatisticListAndEmptyView]", "refreshLayout retry")
            }
        })
        refreshLayout?.apply {
            l(false)
            d(true)
            Q(1.5f)
            O(false)
            k(this@VoteStatisticListViewHolder)
        }
        // The layout manager is set before the first render, which may create the adapter and
        // attach it to this view.
        recyclerView = contentView?.findViewById(R.id.vc_vote_manage_vote_statistic_list)
        recyclerView?.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))

        //填充表格，显示空布局
        refreshContent()
    }

    private fun initTitleAndClose() {
        closeButton = contentView?.findViewById(R.id.dialog_icon_close)
        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (uiState?.onClickClose)?.invoke()
            }
        })
        contentView?.findViewById<TextView>(R.id.dialog_tv_title)?.setText(VcCommonUtils.getString14(R.string.View_G_PollIcon))
        titleTextView = contentView?.findViewById(R.id.dialog_tv_right_action)
        titleTextView?.setText(VcCommonUtils.getString14(R.string.View_G_CreateClickPoll))
        titleTextView?.setTextColor(VcCommonUtils.getColor(R.color.primary_fill_default))
        updateTitleVisibility()
    }

    override fun onDismiss() {
    }

    /**
     * Inflates with a null parent and performs every view lookup; until this has run, the other
     * methods find only null views.
     */
    override fun initDialogView(): View? {
        contentView =
            VCLayoutInflater.obtain(activity).inflate(R.layout.vc_vote_statistic_list_layout, null)
        initViews()
        return contentView
    }

    fun updateVoteList(statisticList: ArrayList<VoteStatisticInfo>?, lastSeqId: String?) {
        // Runs on the UI thread: stores the new lastSeqId, re-renders from the current voteList,
        // then calls y on the refresh layout.
        ThreadUtils2.runOnUiThread(Runnable {
            this.lastSeqId = lastSeqId
            refreshContent()
            refreshLayout?.y()
        })
    }

    /**
     * Passes the stored lastSeqId, which may be null, to onLoadMore.
     */
    override fun onLayout(refreshLayout2: RefreshLayout2) {
        Logger.logInfo(tag, "[onLoadmore]", "refreshLayout Load more")
        // 拉取更多数据
        uiState?.onLoadMore?.invoke(lastSeqId)
    }

    override fun onItemClick(position: Int) {
        Logger.logInfo(tag, "[onItemClick]", "position: $position")
        // The position indexes the list shown, which for a webinar audience is the filtered one.
        val item = adapter?.getItem(position)
        // If the adapter is null or has no item at this position, the tap is ignored.
        item?.let {
            uiState?.onClickItem?.invoke(it)
        }
    }

    /**
     * A null lastSeqId takes the early path: onLoadMore is invoked with null and the screen is
     * re-rendered from the existing voteList, which is left unchanged. Otherwise the list and id
     * are swapped together on the UI thread, so refreshContent never sees one without the other.
     */
    fun onVoteListLoaded(statisticList: ArrayList<VoteStatisticInfo>?, lastSeqId: String?) {
        if (lastSeqId == null) {
            //没有数据
            uiState?.onLoadMore?.invoke(null)
            ThreadUtils2.runOnUiThread(Runnable {
                // 重刷数据，空布局会判断是没有权限
                refreshContent()
            })
            return
        }
        ThreadUtils2.runOnUiThread(Runnable {
            voteList = statisticList
            this.lastSeqId = lastSeqId
            //是否显示空布局
            refreshContent()
        })
    }
}
