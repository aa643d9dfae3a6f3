/*
 * Fills the RTC dump dialog: inflates a layout, shows the engine's dump directory, dump nodes and
 * audio stream config, and wires a clear action and two switches to MeetingRtcEngine2. Each switch
 * change is logged, applied to the engine and copied into a flag on the holder's controller, and
 * each switch starts from that flag, so choices persist across dialog instances sharing the
 * controller.
 */
package rtc.dump.ui

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.vc.filedirect.MeetingRtcEngine2
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VCToastUtils
import com.ss.android.vc.common.widget.switcher.NormalHintSwitchView
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.framework.meeting.rtcstream.RtcStreamConfig
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.bodyOrFloatShape10

class RtcDumpViewHolder(activity: Activity, holder: DumpControllerHolder?, dialog: BaseDialog3): BaseDialogContent {
    private var closeButton: ImageView? = null
    private var clearFilesView: TextView? = null
    private var nodesView: TextView? = null
    // 视频dump
    private var itemsContainer: View? = null
    private var videoSwitch: NormalHintSwitchView? = null
    // 音频dump
    private var audioParamView : TextView? = null
    private var audioSwitch: NormalHintSwitchView? = null

    private var rootView: View? = null
    private val holder: DumpControllerHolder? = holder
    private var activity: Activity? = activity
    private var dialog: BaseDialog3? = dialog

    /**
     * Stateless singleton, so one instance serves every holder; it empties the engine's dump
     * directory and confirms with a short toast.
     */
    object ClearDumpClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
            MeetingRtcEngine2.getInstance().clearRtcDumpDir()
            VCToastUtils.showShortToast("clear success")
        }
    }

    /**
     * Copies the mutable activity field into a local so it can be smart-cast to non-null for
     * inflation.
     */
    override fun createView(): View? {
        val activity = activity
        if (activity != null) {
            rootView = VCLayoutInflater.obtain(activity).inflateAttach(R.layout.vc_rtc_dump_inmeeting_layout, null, false)
            bindViews(rootView)
        }
        return rootView
    }

    /**
     * Every lookup is null-safe, so a null or incomplete layout leaves the matching fields null
     * and skips their setup instead of throwing.
     */
    private fun bindViews(view: View?) {
        (view?.findViewById<View>(R.id.dialog_title) as TextView?)?.setText("RTC Dump")
        closeButton = view?.findViewById(R.id.rtc_dump_base_dialog_back)
        closeButton?.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog?.dismiss()
            }
        })
        // On a pad, when no holder is given, the back button shows a small close icon instead.
        if (DeviceUtils2.isPad() && holder == null) {
            closeButton?.setImageResource(R.drawable.ud_icon_close_small_outlined)
        }
        itemsContainer = view?.findViewById(R.id.video_dump_items_container)
        if (itemsContainer != null) {
            itemsContainer!!.setBackground(bodyOrFloatShape10())
        }
        clearFilesView = view?.findViewById(R.id.video_dump_dir)
        // The label shows the directory path read once when the view is built; clearing does not
        // refresh it.
        clearFilesView?.setText("Clear Dump Files: " + MeetingRtcEngine2.getInstance().getRtcDumpDir())
        clearFilesView?.setOnClickListener(ClearDumpClickListener)
        nodesView = view?.findViewById(R.id.video_dump_nodes)
        nodesView?.setText("Dump nodes: " + MeetingRtcEngine2.getInstance().getDumpNodes())
        videoSwitch = view?.findViewById(R.id.video_dump)
        videoSwitch?.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                Logger.logInfo(TAG , "[onClicked]" , "video isChecked = $isChecked")
                // The engine is updated before the controller flag; with no holder or controller,
                // only the engine changes and the choice is not remembered.
                MeetingRtcEngine2.getInstance().applyRtcRuntimeConfig(isChecked)
                holder?.getController()?.followEnabled = isChecked
            }
        })
        // Initial state comes from the controller's followEnabled, or off when holder or
        // controller is missing.
        videoSwitch?.setSwitchChecked(holder?.getController()?.followEnabled ?: false)
        audioParamView = view?.findViewById(R.id.audio_dump_param)
        val streamConfig: RtcStreamConfig? = MeetingRtcEngine2.getInstance().rtcStreamConfig
        // A null stream config prints "null" for each of mode, length and types, since string
        // concatenation turns null into that text.
        audioParamView?.text = ("Audio dump mode: " + streamConfig?.mode + " length: " + streamConfig?.length + " \ntype: " + streamConfig?.types)
        audioSwitch = view?.findViewById(R.id.audio_dump)
        audioSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                Logger.logInfo(TAG, "[onClicked]", "audio isChecked = $isChecked")
                // Audio mirrors into followPending the same way the video switch mirrors into
                // followEnabled.
                MeetingRtcEngine2.getInstance().setAudioDump(isChecked)
                holder?.getController()?.followPending = isChecked
            }
        })
        audioSwitch?.setSwitchChecked(holder?.getController()?.followPending ?: false)
    }

    override fun onDismiss() {
    }

    companion object{
        private const val TAG = "RtcDumpInMeetingBaseDialogViewHolder"
    }
}
