/*
 * Fills a RecyclerView with DocItem rows and turns a tap into a widget selection.
 * onCreateViewHolder inflates a row and caches its child views. onBindViewHolder then picks an
 * icon, title and last-open text from the shared docs list and installs a click handler. A tap
 * stores the chosen document as JSON in WidgetKvStore under a per-user key, reports its name and
 * type to the hosting DocWidgetActivity, and closes it.
 */
package widget.doc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.doc.DocItem
import app.doc.FileIcons
import app.icon2.FileIconMapper
import com.ss.android.lark.log.Log
import com.ss.android.lark.main.R
import com.ss.android.lark.main.widget.doc.DocWidgetActivity
import com.ss.android.lark.main.widget.util.WidgetKvStore
import com.ss.android.lark.time.format.entity.DisplayPattern
import com.ss.android.lark.time.format.entity.LengthType
import time.format.options.DateFormatOptions
import time.format.options.DateFormatter
import com.ss.android.lark.utils.UIHelper
import inflater.inflateView
import org.json.JSONObject
import java.util.Date

class DocListAdapter(val context: Context) : RecyclerView.Adapter<DocListAdapter.DocViewHolder>() {
    /**
     * Backing list, read by position in both binding and click handling; it is only ever appended
     * to.
     */
    private val docs = ArrayList<DocItem>()

    inner class DocViewHolder(private val rootView: View) :
            RecyclerView.ViewHolder(rootView) {
        private var thumbnailView: ImageView? = null
        private var titleView: TextView? = null
        private var recentView: TextView? = null

        val recentView1: TextView?
            get() = recentView

        val thumbnailView1: ImageView?
            get() = thumbnailView

        val titleView1: TextView?
            get() = titleView

        // Must run once after inflation, as onCreateViewHolder does; until then the getters return
        // null and bindDocItem skips those views.
        fun bindViews() {
            thumbnailView = rootView.findViewById(R.id.thumbnail_container)
            titleView = rootView.findViewById(R.id.doc_title)
            recentView = rootView.findViewById(R.id.recently_review)
        }

        fun getRootView(): View {
            return rootView
        }
    }

    /**
     * 获取Item界面数据
     *
     * @param holder item view holder
     * @param position documentPosition
     */
    private fun bindDocItem(holder: DocViewHolder, position: Int) {
        val doc = docs[position]
        val roundIconMap = FileIcons.roundIconByExtension
        val fileTypeMap = FileIcons.roundIconByType
        val untitledTypeNameMap = FileIcons.untitledNameByType
        var docIconResId: Int?
        if (fileTypeMap[doc.docType] == null) {
            val suffix: String = FileIcons.getNameAfterDot(doc.name, doc.docType)
            docIconResId = when {
                ("" == suffix) -> fileTypeMap[-1]
                roundIconMap[suffix] == null -> roundIconMap[""]
                else -> roundIconMap[suffix]
            }
        } else {
            docIconResId = fileTypeMap[doc.docType]
        }
        if (holder.thumbnailView1 != null) {
            // The !! throws if the chosen map entry is missing.
            holder.thumbnailView1!!.setImageResource(FileIconMapper.mapIcon(docIconResId!!))
        }

        val docNameFormat: String
        // An empty name shows a localized untitled label for the type, or the -1 entry's label for
        // unknown types; the !! throws if that entry is missing too.
        if (doc.name.isEmpty()) {
            val untitledNameResId: Int
            if (untitledTypeNameMap[doc.docType] == null) {
                untitledNameResId = untitledTypeNameMap[-1]!!
                docNameFormat = context.getString(untitledNameResId)
            } else {
                untitledNameResId = untitledTypeNameMap[doc.docType]!!
                docNameFormat = context.getString(untitledNameResId)
            }
        } else {
            val fileName = doc.name
            docNameFormat = fileName
        }

        if (holder.titleView1 != null) {
            holder.titleView1!!.text = docNameFormat
        }

        if (holder.recentView1 != null) {
            // A null time yields null text.
            holder.recentView1!!.text = formatLastOpenTime(context, doc.time)
        }
    }

    private fun formatLastOpenTime(context: Context?, lastBrowseTimeSec: Long?): String? {
        lastBrowseTimeSec ?: return null
        val options = DateFormatOptions(
            displayPattern = DisplayPattern.RELATIVE,
            lengthType = LengthType.SHORT,
            is12HourStyle = false
        )
        // doc.time is in seconds and Date takes milliseconds, so for example 90 becomes 90000.
        val time = Date(lastBrowseTimeSec * 1000)
        val result = DateFormatter.format(context, time, options)
        // The relative result is passed under the key "time" into the Doc_List_LastOpenTime
        // template.
        val lastOpenText = UIHelper.mustacheFormat(R.string.Doc_List_LastOpenTime, "time", result)
        return lastOpenText
    }

    /**
     * item界面点击后保存，用户选择的文档信息
     *
     * @param doc information of document
     */
    private fun saveSelectedDoc(doc: DocItem) {
        val user = WidgetKvStore.getStringWithDefault("widget_provider_user_id", "") ?: ""
        // The key is the user id plus "docWidget". With no stored user id, the warning is logged
        // and the empty id itself is used as the key.
        val targetUser = if (user.isNotEmpty()) {
            "${user}docWidget"
        } else {
            Log.w("WidgetProcess", "in doc widget list activity, userId is empty or null")
            user
        }
        val dataString = JSONObject()
        dataString.put("selected_doc_applink", doc.url)
        dataString.put("selected_doc_token", doc.subtitle)
        dataString.put("selected_doc_type", doc.docType)
        dataString.put("selected_doc_name", doc.name)
        val dataStringit = dataString.toString()
        Log.w("WidgetProcess", "user selected doc info is $dataStringit")
        // Overwrites any earlier selection under the same key, so only the latest choice per user
        // remains.
        WidgetKvStore.putString(targetUser, dataStringit)
    }

    override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
        bindDocItem(holder, position)
        // The lambda captures position at bind time; positions stay valid because docs is only
        // appended to and addDocs triggers a full rebind.
        holder.getRootView().setOnClickListener {
            // Outside DocWidgetActivity a tap does nothing.
            if (context is DocWidgetActivity) {
                val docIt = docs[position]
                // Saving runs before the result is reported and the activity closes, so the
                // selection is stored first.
                saveSelectedDoc(docIt)
                (context as DocWidgetActivity).setSelectedResult(docIt.name, docIt.docType)

                (context as DocWidgetActivity).closeActivity()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocViewHolder {
        val viewAll = inflateView(
            LayoutInflater.from(parent.context),
            R.layout.widget_doc_item_layout, parent, false
        )
        // The !! throws if inflation returned null.
        val docItemHolder = DocViewHolder(viewAll!!)
        docItemHolder.bindViews()
        return docItemHolder
    }

    /**
     * 添加文档列表并刷新
     *
     * @param docsTemp documents to add
     */
    fun addDocs(docsTemp: List<DocItem>) {
        // Appends without deduplication, so an item passed twice shows twice.
        this.docs.addAll(docsTemp)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return docs.size
    }
}
