/*
 * Adds a horizontal strip of chips above the inherited record picker, one per record passed to
 * setRecords, plus a Done button. setRecords fills the strip and then hands the same records to
 * the parent. Tapping a chip asks the callback to uncheck that record and reports a delete. The
 * chip itself stays until setRecords is called again. The strip gets its adapter in initListeners;
 * before that, setRecords only stores the list and sets visibility.
 */
package renvilix.link

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.table.EditPanelState
import app.renvilix.card.CardHost
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import linkfield.LinkFieldInfo
import view.ApiProxy

internal class LinkRecordPanel(context: Context, cardHost: CardHost, callback: PickerCallback) :
    LinkRecordPickerPanel(context, cardHost, callback) {

    private val previewRecords: MutableList<EditPanelState> = mutableListOf()
    private var previewAdapter: PreviewAdapter? = null

    override fun initListeners() {
        super.initListeners()
        // 加载预览列表
        binding.previewRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            previewAdapter = PreviewAdapter()
            adapter = previewAdapter
        }
        binding.cellEditDragView.run {
            setDoneButton(context.getString(R.string.Renvilix_Common_ButtonDone), R.color.primary_content_default)
            // Cancel does nothing; Confirm dismisses the panel first, then reports the confirm
            // action.
            setOnActionListener(object : CommonActionPanelLayout.ActionListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    dismiss()
                    reportAction("confirm")
                }
            })
            setTitleBarVisible(false)
        }
    }

    override fun setRecords(records: List<EditPanelState>, fieldInfo: LinkFieldInfo?) {
        previewRecords.clear()
        previewRecords.addAll(records)
        previewAdapter?.notifyDataSetChanged()
        // An empty list hides the strip completely instead of leaving a blank row.
        if (previewRecords.isEmpty()) {
            binding.previewRecyclerView.visibility = View.GONE
        } else {
            binding.previewRecyclerView.visibility = View.VISIBLE
        }
        // The parent is called last, once the strip already reflects the same records.
        super.setRecords(records, fieldInfo)
    }


    private inner class PreviewViewHolder(itemView: View, callback: PickerCallback) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null until the first bind; a click before then reports delete without calling the
         * callback.
         */
        private var record: EditPanelState? = null

        private val textView: TextView = itemView.findViewById(R.id.titleTVPreview)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Always passes false, so a chip tap only ever unchecks.
                    record?.recordId3?.let {
                        callback.onRecordChecked(it, false)
                    }
                    reportAction("delete")
                }
            })
        }


        fun bind(record: EditPanelState) {
            this.record = record
            // TextUtils.isEmpty covers both null and empty, so either case shows the
            // unnamed-record label.
            if (!TextUtils.isEmpty(record.groupKey)) {
                textView.text = record.groupKey
            } else {
                textView.text = textView.resources.getString(R.string.Doc_Block_UnnamedRecord)
            }
        }
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewViewHolder>() {
        override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
            holder.bind(previewRecords[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
            // The v2 item layout is used when the inherited remoteComputeEnabled flag is true.
            return PreviewViewHolder(
                ApiProxy.inflateView(
                    LayoutInflater.from(parent.context),
                    if (remoteComputeEnabled) R.layout.renvilix_linkrecord_panel_preview_item_v2 else R.layout.renvilix_linkrecord_panel_preview_item,
                    parent,
                    false
                ),
                callback
            )
        }

        override fun getItemCount(): Int {
            return previewRecords.size
        }
    }
}
