/*
 * Builds the content of a dialog that lists who chose a vote option. createView inflates the
 * layout and keeps its close button, title and list, so it must run before bindChatterList, which
 * writes into those views. bindChatterList sets the title from the option's text and count, then
 * attaches a new ChatterListAdapter filled from the UI state. The close button dismisses the
 * surrounding dialog.
 */
package vote.chatterlist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actionsheet.DividerItemDecoration2
import com.norriren.component.universe_design.icon.UDIconUtils
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState
import drawable.builder.floatTopCorners10

/**
 * 投票选项用户列表Dialog
 *
 */
internal class ChatterListDialog(private val activity: Activity, private val dialog: BaseDialog3): BaseDialogContent {

    private var closeButton: View? = null
    private var titleView: TextView? = null
    private var userList: RecyclerView? = null

    private var adapter: ChatterListAdapter? = null

    /**
     * Gives the header rounded top corners and wires the close button to dismiss the dialog.
     */
    private fun bindViews(parent: View) {
        parent.findViewById<View>(R.id.dialog_header)?.background = floatTopCorners10()
        closeButton = parent.findViewById<View>(R.id.dialog_icon_close)
        closeButton?.setOnClickListener { dialog.dismiss() }
        titleView = parent.findViewById(R.id.dialog_tv_title)

        userList = parent.findViewById(R.id.vc_vote_option_user_list_view)
        userList?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // 列表分割线
        userList?.let {
            val dividerItemDecoration = DividerItemDecoration2(RecyclerView.VERTICAL)
            dividerItemDecoration.insetStart = VcCommonUtils.dpToPxInt(16)
            dividerItemDecoration.setDrawable(UDIconUtils.getIconDrawable(activity, R.drawable.ud_divider_action_panel_item))
            dividerItemDecoration.setDrawLastDivider(false)
            it.addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onDismiss() {

    }

    /**
     * Inflates without a parent view, so the layout's root layout parameters are not applied here.
     */
    override fun createView(): View {
        val parent = VCLayoutInflater.factory.obtain(activity).inflate(R.layout.vc_vote_option_user_list_layout, null)
        bindViews(parent)
        return parent
    }

    fun bindChatterList(uiState: VoteChatterListUIState?) {
        uiState?.voteOptionInfo?.let {
            // For an option "Yes" with num 3, the title reads "Yes (3)".
            titleView?.text = "${it.optionContent} (${it.num})"
        }

        // Each call builds a fresh adapter, which replaces any earlier one and its rows.
        adapter = ChatterListAdapter(activity, uiState).also {
            it.setChatterList(uiState?.chatterList)
            userList?.adapter = it
        }
    }
}
