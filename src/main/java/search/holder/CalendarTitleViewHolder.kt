/*
 * Binds one calendar date header row in search results from a SearchCalendarTitleInfo. bind first
 * resets the day, date and week TextViews to empty and GONE. It then shows only those whose text
 * is non-empty, so a recycled holder never keeps a stale label. Last, it sets the day text color
 * from whether the date is today.
 */
package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.framework.utils.ICUUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.info.SearchCalendarTitleInfo
import com.ss.android.lark.utils.UIHelper

class CalendarTitleViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val dayText: TextView = rootView.findViewById(R.id.calendar_title_day)
    private val dateText: TextView = rootView.findViewById(R.id.calendar_title_date)
    private val weekText: TextView = rootView.findViewById(R.id.calendar_title_week)

    /**
     * GONE rather than INVISIBLE, so a missing label takes no space in the row.
     */
    private fun clearText(tv: TextView) {
        tv.text = ""
        tv.visibility = View.GONE
    }

    private fun clearAll() {
        clearText(dayText)
        clearText(dateText)
        clearText(weekText)
    }

    /**
     * Null and "" are treated alike: both hide the view instead of showing a blank line.
     */
    private fun setTextOrHide(text: String?, tv: TextView) {
        if (text.isNullOrEmpty()) {
            clearText(tv)
            return
        }
        tv.text = text
        tv.visibility = View.VISIBLE
    }

    /**
     * A color is set in both branches on every bind, so a holder recycled from a "today" row does
     * not keep that highlight.
     */
    private fun setDayColor(isToday: Boolean) {
        if (isToday) {
            dayText.setTextColor(
                UIUtils.getColor(itemView.context, R.color.primary_content_default)
            )
        } else {
            dayText.setTextColor(UIUtils.getColor(itemView.context, R.color.text_title))
        }
    }

    fun bind(info: SearchCalendarTitleInfo) {
        clearAll()
        val dependencyHolder = SearchDependencyHolder
        // The date and week strings both come from info.startTime. The day label instead comes
        // from info.day, inserted as the "date" argument of an ICU format string.
        val date = dependencyHolder.dependency.commonDependency.getYearMonthCombineStr(info.startTime)
        val week = dependencyHolder.dependency.commonDependency.getWeeklyDay(info.startTime)
        setTextOrHide(
            ICUUtils.icuFormat(
                UIHelper.getString(R.string.Lark_Search_ResultDate_Text),
                "date",
                info.day
            ), dayText
        )
        setTextOrHide(date, dateText)
        setTextOrHide(week, weekText)
        setDayColor(info.isToday)
    }
}
