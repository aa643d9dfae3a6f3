/*
 * Shows a pad-style popup, anchored to a view, that lists selectable items in a vertical
 * RecyclerView. The content view is inflated once at construction and reused by each popup that
 * show() creates. setItems fills the shared adapter, and setItemClickListener stores the caller's
 * callback. Tapping a row dismisses the current popup, then passes the row position to that
 * callback.
 */
package vc.pstn.popup

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.base.platform.impl.Logger
import gartatia.ActionSheetAdapter
import gartatia.ActionSheetDialogController
import windowmode.VCWindowModeManager

class PstnSelectPopWindow(private val activity: Activity, private val anchorView: View) {
    private val logTag = "PSTNSelectPopWindow"
    /**
     * One adapter serves the inflated list for the object's whole life, and setItems updates it in
     * place.
     */
    private val adapter: ActionSheetAdapter = ActionSheetAdapter(activity)

    /**
     * Stays null if inflation returns null, and the popup then has no content view.
     */
    private var popView: View? = null
    /**
     * Each call to show() replaces this, so a row tap dismisses only the popup stored last.
     */
    private var popupWindow: MeetingBasePadPopupWindow<PresenterCreateListener, MeetingViewDependency>? =
        null
    private var itemClickListener: ActionSheetDialogController.OnItemClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        popView = VCLayoutInflater.obtain(activity)
            .inflate(R.layout.vc_pad_audio_select_pop_view, null)?.apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 8 dp is converted to pixels and used for equal top and bottom margins.
                    VcCommonUtils.dpToPxInt(8).let {
                        setMargins(
                            0, // leftMargin
                            it, // topMargin
                            0, // rightMargin
                            it // bottomMargin
                        )
                    }
                }

                findViewById<RecyclerView>(R.id.vc_pad_audio_list)?.let { rvList ->
                    rvList.layoutParams = rvList.layoutParams?.apply {
                        width = FrameLayout.LayoutParams.WRAP_CONTENT
                    }
                    adapter.itemClickListener = object : ActionSheetDialogController.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The popup closes before the caller reacts; with no listener set, a
                            // tap only closes it.
                            popupWindow?.dismiss()
                            itemClickListener?.onItemClick(position)
                        }
                    }
                    rvList.adapter = adapter
                    rvList.layoutManager = LinearLayoutManager(activity)
                }
            }
    }


    fun setItems(list: List<ActionSheetAdapter.ActionSheetData>) {
        adapter.setItems(list)
        // A full refresh lets the list redraw even while the popup is already showing.
        adapter.notifyDataSetChanged()
    }

    fun setItemClickListener(l: ActionSheetDialogController.OnItemClickListener) {
        itemClickListener = l
    }

    fun show() {
        Logger.logInfo(logTag, "show", "show")
        popupWindow = object :
            MeetingBasePadPopupWindow<PresenterCreateListener, MeetingViewDependency>(
                activity, anchorView, null, null
            ) {
            override fun createContentView(): View? = popView
            override fun onHide() {}
            // The delay is unused, and the popup's own show() runs at once.
            override fun showAfterDelay(delay: Long) {
                show()
            }
        }


        popupWindow?.let { popup ->
            if (VCWindowModeManager.windowMode == VCWindowMode.PadL) {
                popup.setPopOrientation(MeetingBasePadPopupWindow.PopUpOrientation.HORIZONTAL)
            } else {
                popup.setPopOrientation(MeetingBasePadPopupWindow.PopUpOrientation.VERTICAL)
            }
            popup.show()
        }
    }
}
