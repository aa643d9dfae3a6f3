/*
 * Shows one list row per reminder description string and marks the rows whose position is in a
 * checked set with a tick icon and a highlighted text color. setModel replaces the held texts and
 * check state from a ReminderDescModel, then asks the list to redraw. getView reuses recycled rows
 * through a ViewHolder kept in the view tag, sets the text, and then applies the check look for
 * that position.
 */
package reminder.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.calendar.impl.R
import ui.util.ViewUtils
import view.ApiProxy

class ReminderDescAdapter(context: Context, mytexts: ArrayList<String>) : BaseAdapter() {
    /**
     * The caller's list is held by reference, so setModel's clear and addAll also change the list
     * passed to the constructor.
     */
    private val texts: ArrayList<String> = mytexts
    /**
     * Holds row positions, not ids; with three texts and checkedIds {0, 2}, the first and third
     * rows are ticked.
     */
    private var checkedIds: HashSet<Int>
    private var allChecked: Boolean
    private val context: Context

    init {
        checkedIds = HashSet<Int>()
        allChecked = false
        this.context = context
    }

    private fun setAllChecked(allChecked: Boolean) {
        this.allChecked = allChecked
    }

    fun setModel(model: ReminderDescModel) {
        // The model may return this same list, so its texts are copied before clear runs.
        val newTexts = model.getTexts().toList()
        texts.clear()
        texts.addAll(newTexts)
        setState(model)
        notifyDataSetChanged()
    }

    /**
     * Entries are copied into the held set, so later changes to the model's set don't affect drawn
     * rows; clearing first means an empty argument unchecks every row.
     */
    fun setCheckedIds(checkedIds: HashSet<Int>) {
        this.checkedIds.clear()
        this.checkedIds.addAll(checkedIds)
    }

    /**
     * Only updates fields and does not notify the list, so visible rows keep their old look until
     * something triggers a redraw, as setModel does.
     */
    fun setState(model: ReminderDescModel) {
        setCheckedIds(model.getCheckedIds())
        setAllChecked(model.getAllChecked())
    }

    private fun applyCheckState(holder: ViewHolder, position: Int) {
        // Checked rows show the tick icon and use the highlighted text color
        if (checkedIds.contains(position)) {
            holder.getCheckView()?.setImageResource(R.drawable.ud_icon_list_check_bold_outlined)
            holder.getCheckView()?.setColorFilter(
                ViewUtils.getColor(
                    context,
                    R.color.primary_fill_default
                )
            )
            holder.getCheckView()?.setVisibility(View.VISIBLE)
            holder.getDescView()?.setTextColor(
                ViewUtils.getColor(
                    context,
                    R.color.function_info_content_default
                )
            )
        } else {
            // The color must be reset here because a recycled row may still carry the highlighted
            // color from a checked position.
            holder.getCheckView()?.setVisibility(View.GONE)
            holder.getDescView()?.setTextColor(ViewUtils.getColor(context, R.color.text_title))
        }
    }

    override fun getCount(): Int {
        return texts.size
    }

    /**
     * Returns the boxed position, not the description text.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView: View? = convertView
        val viewHolder: ViewHolder
        // A row is inflated and its views looked up only when there is no recycled view; later
        // reuses read the cached holder from the tag.
        if (convertView == null) {
            convertView = ApiProxy.inflateView(
                LayoutInflater.from(context),
                R.layout.item_event_reminder_desc,
                null,
                true
            )
            viewHolder = ViewHolder()
            viewHolder.setDescView(
                convertView?.findViewById<TextView>(R.id.tv_reminder_desc)
            )
            viewHolder.setCheckView(
                convertView?.findViewById<ImageView>(R.id.iv_reminder_check_state)
            )
            convertView!!.tag = viewHolder
        } else {
            // Any recycled view must carry a ViewHolder tag set above, or this cast throws.
            viewHolder = convertView.getTag() as ViewHolder
        }
        viewHolder.getDescView()?.text = texts.get(position)
        applyCheckState(viewHolder, position)
        return convertView
    }

    inner class ViewHolder {
        private var descView: TextView? = null
        private var checkView: ImageView? = null

        fun getCheckView(): ImageView? {
            return checkView
        }

        fun getDescView(): TextView? {
            return descView
        }

        fun setCheckView(checkView: ImageView?) {
            this.checkView = checkView
        }

        fun setDescView(descView: TextView?) {
            this.descView = descView
        }
    }
}
