/*
 * A locator object: search code reads dependency (getInstance gives the same value) and calls the
 * interfaces' methods. Most methods carry working defaults, so the module runs before anything is
 * set. The default date methods all format with cachedLanguageSetting, so an implementation that
 * overrides it changes every date text. The knowledge defaults do nothing.
 */
package com.ss.android.lark.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the search module takes from the rest of the program: the language, date formats and image
 * loading (common) and the knowledge card's render views. The program sets [dependency] at the
 * start; until then the plain default below (device language, java.text formats) serves.
 */
object SearchDependencyHolder {

    interface ICommonDependency {
        /**
         * Read on every access, so the next format picks up a change of the device locale.
         */
        val cachedLanguageSetting: Locale
            get() = Locale.getDefault()

        /** "Mar 2026" style: the month and year of the time (ms). */
        fun getYearMonthCombineStr(time: Long): String =
            SimpleDateFormat("MMM yyyy", cachedLanguageSetting).format(Date(time))

        /** The day of the week of the time (ms). */
        fun getWeeklyDay(time: Long): String = SimpleDateFormat("EEEE", cachedLanguageSetting).format(Date(time))

        /**
         * The time range (start and end, ms) of a calendar event: the dates alone for an all-day
         * one; day crossDayNo of crossDaySum added for one that spans several days.
         */
        fun formatCalendarTime(range: Pair<Long, Long>, isAllDay: Boolean, crossDaySum: Int, crossDayNo: Int): String? {
            // Example: crossDaySum 3 and crossDayNo 2 append " (2/3)"; a crossDaySum of 1 or 0
            // adds nothing.
            val pattern = if (isAllDay) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm"
            // The format sets no time zone, so both ends use the JVM's default zone.
            val format = SimpleDateFormat(pattern, cachedLanguageSetting)
            val text = format.format(Date(range.first)) + " - " + format.format(Date(range.second))
            return if (crossDaySum > 1) "$text ($crossDayNo/$crossDaySum)" else text
        }

        /** Shows the image at url in the view (at most width by height dp); the placeholder until then. */
        fun loadImage(
            context: Context,
            url: String?,
            view: ImageView,
            listener: Any?,
            placeholder: Drawable?,
            width: Int,
            height: Int,
        ) {
            // The default never loads url; it only shows the placeholder, and a null placeholder
            // clears the view.
            view.setImageDrawable(placeholder)
        }
    }

    interface IKnowledgeDependency {
        /** Gives back a render view of the knowledge card once it is taken off the screen. */
        fun releaseRenderView(view: View?) {}

        /** Takes the knowledge answer that was shown into the user's knowledge history. */
        fun uploadHistory(info: com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo) {}
    }

    interface ISearchDependency {
        val commonDependency: ICommonDependency
        val knowledgeDependency: IKnowledgeDependency
    }

    @JvmStatic
    var dependency: ISearchDependency = object : ISearchDependency {
        override val commonDependency = object : ICommonDependency {}
        override val knowledgeDependency = object : IKnowledgeDependency {}
    }

    /**
     * Returns whatever dependency holds at call time; a caller that keeps the result will not see
     * a later replacement.
     */
    @JvmStatic
    fun getInstance(): ISearchDependency = dependency
}
