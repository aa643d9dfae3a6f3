/*
 * Builds and drives a webinar gallery of connected participants. showContent inflates a layout
 * into the container_connect frame, finds the invite button, border, title and list views, styles
 * them, attaches a ParticipantAdapter and fills it from the view dependency. Later lists arrive
 * through updateParticipants and invite visibility through setInviteVisible; both touch only views
 * found by showContent, so calls made before it do nothing. Taps on a participant row or on the
 * invite button are forwarded to the view dependency.
 */
package vc.webinar4

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.AsyncInflaterUtils
import com.ss.android.vc.common.utils.LayoutIds
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.DrawableBuilder
import ui.callback.MeetingControl
import vc.participant.list.ConnectedParticipantItem
import vc.participant.list.ParticipantAdapter

class ConnectedGalleryViewControl(
    container: ViewGroup,
    dep: MeetingControl
    ) : MeetingViewControl<WebinarGalleryContract.WebinarGalleryListener>(container, dep),
    WebinarGalleryContract, ParticipantAdapter.OnParticipantClickListener {

    /**
     * Each view field stays null until showContent runs initViews, and each use goes through a
     * safe call, so a missing view or id just skips that step.
     */
    private var mContainerConnect: FrameLayout? = null
    private var mInviteBtnFrame: ViewGroup? = null
    private var mItemBorder: View? = null
    private var mInviteTitle: TextView? = null
    private var mParticipantList: RecyclerView? = null
    private var mAdapter: ParticipantAdapter? = null

    override fun onPresenterCreate() {}

    override fun onParticipantClick(participant: Participant) {
        Logger.logInfo(TAG, "[gotoProfile]", "deviceId: " + participant.deviceId)
        // Without an activity the click is only logged and nothing is forwarded.
        activity?.let { activity ->
            viewDependency?.onParticipantClick(
                activity, participant
            )
        }
    }

    private fun initViews() {
        mContainerConnect = container?.findViewById(R.id.container_connect)
        // The lookups below search this frame, so they find the child views only once the inflated
        // layout has been added to it.
        mContainerConnect?.let { layout ->
            AsyncInflaterUtils.inflate(layout.context, LayoutIds.webinarLiveConnectedGalleryLayout(), layout, true)
        }
        mInviteBtnFrame = mContainerConnect?.findViewById(R.id.invite_btn_frame)
        mItemBorder = mContainerConnect?.findViewById(R.id.item_border)
        mInviteTitle = mContainerConnect?.findViewById(R.id.invite_title)
        mParticipantList = mContainerConnect?.findViewById(R.id.participant_list)
    }

    private fun updateViews() {
        mInviteTitle?.text = VcCommonUtils.getString(R.string.View_MV_SendInviteToJoin_Button)
        mItemBorder?.background = DrawableBuilder.createBlackStrokeRect()
        mInviteBtnFrame?.let { frame ->
            frame.background = DrawableBuilder.whiteRoundedStateBackground()
            frame.setOnClickListener(object : OnSingleClickListener(500L) {
                override fun onSingleClick(v: View) {
                    Logger.logInfo(TAG, "[clickInviteBtn]", "")
                    invokeInvite()
                }
            })
        }
    }

    private fun invokeInvite() {
        viewDependency?.onOpenRouter()
        viewDependency?.onShareParticipants()
    }

    private fun setupParticipantList() {
        // With no activity no adapter is created, and every later setItems through mAdapter is
        // silently skipped.
        val activity = activity ?: return
        mAdapter = ParticipantAdapter(activity, this)
        mParticipantList?.let { list ->
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = mAdapter
        }
    }

    /**
     * Order matters: views must be found before they are styled and before the list gets its
     * adapter, and the adapter must exist before loadParticipants hands it items.
     */
    fun showContent() {
        Logger.logInfo(TAG, "[showContent]", "")
        initViews()
        updateViews()
        setupParticipantList()
        updateInviteVisibility()
        loadParticipants()
    }

    private fun updateInviteVisibility() {
        // A missing dependency counts as not allowed, so the invite button is hidden.
        setInviteVisible(viewDependency?.isAddParticipantAllowed() ?: false)
    }

    private fun loadParticipants() {
        // A null result leaves the adapter's current items unchanged.
        viewDependency?.getGalleryItems()?.let { items ->
            applyParticipants(items)
        }
    }

    private fun applyParticipants(list: List<ConnectedParticipantItem>) {
        mAdapter?.setItems(list)
    }

    fun updateParticipants(list: List<ConnectedParticipantItem>) {
        applyParticipants(list)
    }

    fun setInviteVisible(visible: Boolean) {
        if (visible) {
            mInviteBtnFrame?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden frame also gives up its layout space.
            mInviteBtnFrame?.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG: String = "WebinarLiveConnectedGalleryViewControl"
    }
}
