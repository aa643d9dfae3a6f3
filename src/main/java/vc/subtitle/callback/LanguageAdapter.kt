/*
 * Shows language descriptions as RecyclerView rows, with at most one row marked checked. The
 * checked row is kept as an index into languages. It is set in the constructor, replaced by
 * selectLanguage, and overwritten by a tap, which also sends the row position to listener.
 * onBindViewHolder reads that index and the list size to choose each row's background, divider and
 * check icon.
 */
package vc.subtitle.callback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import drawable.builder.createFloatBottomRect12
import drawable.builder.createFloatRect0
import drawable.builder.createFloatRect12All
import drawable.builder.createFloatRect12Bottom

class LanguageAdapter(
    private val context: Context,
    private val languages: List<LanguageDescriptionEntity>,
    selectedLanguage: LanguageDescriptionEntity?,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    var listener: OnItemClickListener? = null
    /**
     * indexOfFirst gives -1 when no entity's language matches, and -1 never equals a bound
     * position, so no row is checked.
     */
    private var selectedIndex = languages.indexOfFirst { it.language == selectedLanguage?.language }

    fun selectLanguage(language: LanguageDescriptionEntity?) {
        selectedIndex = languages.indexOfFirst { it.language == language?.language }
        // Rebinds every row so the old and new selections both redraw their check icons.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: LineHeightTextView = itemView.findViewById(R.id.tvLanguage)
        private val checkedIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        val divider: View = itemView.findViewById(R.id.dividerLine)

        init {
            itemView.setOnClickListener(object : OnSingleClickListener(500) {
                override fun onSingleClick(v: View) {
                    // Stores the tapped position so later binds check this row;
                    // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1), which matches
                    // no row.
                    selectedIndex = absoluteAdapterPosition
                    listener?.onItemClick(selectedIndex)
                }
            })
        }

        fun setChecked(checked: Boolean) {
            if (checked) {
                checkedIcon.visibility = View.VISIBLE
            } else {
                checkedIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            VCLayoutInflater.obtain(context).inflateType(R.layout.vc_item_mm_language, parent, false, VCLayoutInflater.LayoutType.ListItem)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return languages.size
    }


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        //设置不同的ItemView背景圆角
        when {
            // Order matters: a one-item list is caught here before position == 0 can take it. With
            // three languages, positions 0, 1 and 2 get createFloatRect12Bottom, createFloatRect0
            // and createFloatBottomRect12.
            languages.size == 1 -> {
                holder.itemView.background = createFloatRect12All()
            }

            position == 0 -> {
                holder.itemView.background = createFloatRect12Bottom()
            }

            position == languages.size - 1 -> {
                holder.itemView.background = createFloatBottomRect12()
            }

            else -> {
                holder.itemView.background = createFloatRect0()
            }
        }
        //设置最后一个Item不需要显示下划线分割线
        if (position == languages.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        holder.textView.text = languages[position].description

        // Both outcomes are applied so a recycled holder drops a stale check icon.
        if (selectedIndex == position) {
            holder.setChecked(true)
        } else {
            holder.setChecked(false)
        }
    }
}
