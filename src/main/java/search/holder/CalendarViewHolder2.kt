/*
 * Binds one calendar event search result into a card: a color dot, the title with an optional
 * day-of-span suffix, the time, the organizer or creator, and one detail line. bind drives the
 * whole card. It first blanks and hides the four text fields. It then fills each one through
 * bindText or bindTextWithPrefix, which highlight matched tags in the primary color and hide the
 * field when its text is null or empty. The second row follows the detail field's visibility, and
 * text colors are set last from whether the event is over.
 */
package search.holder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.CollectionUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.info.SearchCalendarInfo
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.ui.result.view.TagSpanHelper
import com.ss.android.lark.utils.UIHelper

/**
 * 搜索日历卡片
 */
class CalendarViewHolder2(private val root: View) : RecyclerView.ViewHolder(root) {
    // 日历图标
    private val calendarIcon: View = root.findViewById(R.id.calendar_icon)
    // 会议标题
    private val summary: TextView = root.findViewById(R.id.calendar_summary)
    // 会议时间
    private val crossTime: TextView = root.findViewById(R.id.calendar_cross_time)
    // 组织者
    private val creator: TextView = root.findViewById(R.id.calendar_creator)
    // 会议室 or 描述信息
    private val desc: TextView = root.findViewById(R.id.calendar_desc)
    // 第二行信息
    private val secondLine: View = root.findViewById(R.id.second_line)
    // 卡片底部
    private val bottomArea: View = root.findViewById(R.id.bottom_area)


    /**
     * 清理内容
     */
    private fun clearText(textView: TextView) {
        // Hidden with GONE rather than INVISIBLE, so the field takes no space in the card until a
        // later bind shows it again.
        textView.text = ""
        textView.visibility = View.GONE
    }

    /**
     * 解析出标题字符串
     */
    private fun buildSummary(calendarItem: SearchCalendarInfo): String {
        val summary: String = calendarItem.calendar.summary ?: ""
        // Only events spanning more than one day get the suffix. For example, crossDayNo 2 and
        // crossDaySum 3 fill day=2 and total=3 into Calendar_View_AlldayInfo, which is appended
        // directly after the title with no separator.
        return if (calendarItem.calendar.crossDaySum > 1) {
            //加上(day/total day)
            var params = HashMap<String, String>()
            params["day"] = calendarItem.calendar.crossDayNo.toString()
            params["total"] = calendarItem.calendar.crossDaySum.toString()
            summary + UIHelper.mustacheFormat(R.string.Calendar_View_AlldayInfo, params)
        } else {
            summary
        }
    }

    /**
     * 清理全部内容
     */
    private fun clearTexts() {
        // Runs at the start of each bind so a recycled holder shows nothing left from its previous
        // event; calendarIcon, secondLine and bottomArea are not touched here but are set later in
        // bind.
        clearText(summary)
        clearText(creator)
        clearText(desc)
        clearText(crossTime)
    }

    /**
     * 绑定文字内容
     */
    private fun bindText(text: String?, tagList: List<TagContent>?, tv: TextView) {
        if (text.isNullOrEmpty()) {
            clearText(tv)
        } else {
            // With no tags the plain text is assigned; with tags this branch sets no text itself,
            // and what tv shows is left to TagSpanHelper.applyTagSpans with the primary_pri_500
            // highlight.
            if (CollectionUtils.isEmpty(tagList)) {
                tv.text = text
            } else {
                val spannableString = SpannableStringBuilder(text)
                TagSpanHelper.applyTagSpans(spannableString, tv, tagList, UIUtils.getColor(itemView.context, R.color.primary_pri_500))
            }
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定前缀文字内容
     */
    private fun bindTextWithPrefix(text: String?, prefixText: String , tagList: List<TagContent>?, tv: TextView) {
        // Null or empty text hides the whole field, so the prefix is not shown either.
        if (text.isNullOrEmpty()) {
            clearText(tv)
        } else {
            if (CollectionUtils.isEmpty(tagList)) {
                tv.text = prefixText + text
            } else {
                // Tags are applied to the bare text before the prefix exists; the prefix is then
                // prepended and the combined builder is assigned, replacing whatever tv held.
                val textSpannableString = SpannableStringBuilder(text)
                TagSpanHelper.applyTagSpans(textSpannableString, tv, tagList, UIUtils.getColor(itemView.context, R.color.primary_pri_500))
                //添加前缀
                val prefixSpannableString = SpannableStringBuilder(prefixText)
                prefixSpannableString.append(textSpannableString)
                tv.text = prefixSpannableString
            }
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * 根据是否结束，改变颜色
     */
    private fun updateTextColor(isCalendarOver: Boolean) {
        // Both branches set all four fields, because a recycled holder otherwise keeps the colors
        // of its last event; finished events use the placeholder color throughout, while others
        // use the title color for the title and the caption color for the rest.
        if (isCalendarOver) {
            summary.setTextColor(UIUtils.getColor(root.context, R.color.text_placeholder))
            crossTime.setTextColor(UIUtils.getColor(root.context, R.color.text_placeholder))
            creator.setTextColor(UIUtils.getColor(root.context, R.color.text_placeholder))
            desc.setTextColor(UIUtils.getColor(root.context, R.color.text_placeholder))
        } else {
            summary.setTextColor(UIUtils.getColor(root.context, R.color.text_title))
            crossTime.setTextColor(UIUtils.getColor(root.context, R.color.text_caption))
            creator.setTextColor(UIUtils.getColor(root.context, R.color.text_caption))
            desc.setTextColor(UIUtils.getColor(root.context, R.color.text_caption))
        }
    }

    /**
     * Returns the root view, which is the same view RecyclerView holds as itemView.
     */
    fun getRoot(): View = root

    /**
     * ViewHolder正式绑定，把数据写进view
     */
    fun bind(calendarItem: SearchCalendarInfo, colorProvider: ((String) -> Int)?) {
        clearTexts()

        // Without a colorProvider the dot gets color 0; a null calendarId is passed to the
        // provider as an empty string.
        var color = 0
        colorProvider?.let {
            color = colorProvider.invoke(calendarItem.calendar.calendarId ?: "")
        }
        //颜色绑定
        calendarIcon.background = UDIconUtils.getIconDrawable(
                root.context, R.drawable.search_calendar_point_bg, color)

        //标题绑定
        val summaryText: String = buildSummary(calendarItem).ifEmpty {
            UIHelper.getString(R.string.Calendar_Common_NoTitle)
        }
        bindText(summaryText, calendarItem.summaryTagList, summary)

        //时间绑定
        val timeText: String? = SearchDependencyHolder.getInstance()
            .commonDependency
            .formatCalendarTime(Pair(calendarItem.calendar.startTime, calendarItem.calendar.endTime),
                calendarItem.calendar.isAllDay, calendarItem.calendar.crossDaySum, calendarItem.calendar.crossDayNo)
        bindText(timeText,null, crossTime)

        //创建者绑定
        if(!calendarItem.calendar.organizer.isNullOrEmpty()){
            //优先显示Organizer，优先级：Organizer>Creator，只取一个展示在时间地点下方
            bindTextWithPrefix(calendarItem.calendar.organizer, UIHelper.getString(R.string.Lark_Search_TopResults_EventsSection_EventInfoOrganizer) +
                    UIHelper.getString(R.string.Calendar_Common_colon), calendarItem.nameTagList, creator)
        }else{
            // Reached when organizer is null or empty; if creator is empty too, the field stays
            // hidden. Both cases use nameTagList for highlights.
            bindTextWithPrefix(calendarItem.calendar.creator, UIHelper.getString(R.string.Calendar_Detail_Creator) + // creator
                    UIHelper.getString(R.string.Calendar_Common_colon), calendarItem.nameTagList, creator)
        }

        //在文字前面加上前缀
        if(!calendarItem.calendar.resource.isNullOrEmpty()){
            //优先展示会议室，优先级：会议室>日历 > 参与者>描述， 只取一个展示在时间地点下方
            bindTextWithPrefix(calendarItem.calendar.resource, UIHelper.getString(R.string.Lark_Search_TopResults_EventsSection_EventInfoMeetingRoom) +
                    UIHelper.getString(R.string.Calendar_Common_colon), calendarItem.resourceTagList, desc)
        }else if(!calendarItem.calendar.chatName.isNullOrEmpty() || !calendarItem.calendar.attendee.isNullOrEmpty()){
            //展示日历名和参与者
            var calendarArea: CharSequence = ""
            var attendeeArea: CharSequence = ""
            //日历
            TagSpanHelper.applyTagSpans(SpannableStringBuilder(calendarItem.calendar.chatName ?: ""),
                desc, calendarItem.chatNameTagList, UIUtils.getColor(itemView.context, R.color.primary_pri_500))
            // desc serves as scratch space here: the styled chat name is read back from its text
            // after applyTagSpans, then the attendees the same way, and the final assignment below
            // overwrites both.
            calendarArea = desc.text
            //参与者
            TagSpanHelper.applyTagSpans(SpannableStringBuilder(calendarItem.calendar.attendee ?: ""),
                desc, calendarItem.attendeeTagList, UIUtils.getColor(itemView.context, R.color.primary_pri_500))
            attendeeArea = desc.text
            //文本拼接，日历名和参与者都不为空时用逗号隔开
            var stringBuilder = SpannableStringBuilder(UIHelper.getString(R.string.Lark_Search_TopResults_EventsSection_EventInfoParticipants) +
                    UIHelper.getString(R.string.Calendar_Common_colon))
            stringBuilder.append(calendarArea)
            // The full-width comma is added only when both parts are non-empty, so a chat name
            // with no attendees yields just the label, the colon and the chat name.
            if(calendarArea.isNotEmpty() && attendeeArea.isNotEmpty()){
                stringBuilder.append("，")
            }
            if(attendeeArea.isNotEmpty()){
                stringBuilder.append(attendeeArea)
            }
            desc.text = stringBuilder
            // Unlike the other branches, this one shows desc without checking the built text for
            // emptiness.
            desc.visibility = View.VISIBLE
        }else{
            //添加前缀
            bindTextWithPrefix(calendarItem.calendar.description, UIHelper.getString(R.string.Lark_Search_TopResults_EventsSection_EventInfoDescription) +
                    UIHelper.getString(R.string.Calendar_Common_colon), calendarItem.resourceTagList, desc)
        }

        // The second row is shown or hidden together with desc, so it takes no space when there is
        // no detail line.
        secondLine.visibility = desc.visibility

        // 当天最后一个日程才展示底部区域
        bottomArea.visibility = if (calendarItem.isLastCalendarInOneDay) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Applied last and on every bind, based on isOver.
        updateTextColor(calendarItem.isOver)
    }
}
