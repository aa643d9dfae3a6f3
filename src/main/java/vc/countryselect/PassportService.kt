/*
 * Supplies a country list as dialog content: the passport country list is read once at
 * construction and sorted by display name, and a filtered copy is shown through an ArrayAdapter of
 * "name  code" strings. The ListView is built on the first createView and reused after;
 * updateSearch rewrites shown and refills the adapter.
 */
package vc.countryselect

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.module.meetingdialog.pstn.country.CountryInfo
import com.ss.lark.android.passport.biz.feature.country.CountryManager
import gartatia.ParticipantAdminView
import java.util.Locale

/**
 * The country picker's list: the countries and regions of the passport's country list (name and
 * calling code), narrowed by the search text; a tap hands the country to [dialog] and closes it.
 */
class PassportService(
    private val activity: Activity,
    private val adminView: ParticipantAdminView?,
    private val dialog: CountrySelectDialog,
) : BaseDialogContent {
    private val countries: List<CountryInfo> =
        CountryManager.getInstance().fetchCountry(activity, false).getData().orEmpty().map {
            // The name is the display name of the key as a region in the device's default locale,
            // so the key "FR" shows "France" under English.
            CountryInfo(it.key, Locale("", it.key).displayCountry, it.code)
        }.sortedBy { it.name }
    private var shown: List<CountryInfo> = countries
    private val adapter = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
    private var listView: ListView? = null

    override fun createView(): View = listView ?: ListView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adapter = this@PassportService.adapter
        setOnItemClickListener { _, _, position, _ ->
            dialog.notifyCountrySelected(shown[position])
            dialog.dismiss()
        }
        listView = this
        // Fills on creation so the first view shows the current filter.
        fill()
    }

    /** Keeps the countries whose name, key or code contains [text] (all of them for no text). */
    fun updateSearch(text: String?) {
        val query = text?.trim().orEmpty()
        shown = if (query.isEmpty()) countries else countries.filter {
            // The name matches by substring ignoring case, the key only when whole ("us" finds
            // US), and the code by plain substring.
            it.name.contains(query, ignoreCase = true) || it.key.equals(query, ignoreCase = true) || it.code.contains(query)
        }
        fill()
    }

    private fun fill() {
        adapter.clear()
        adapter.addAll(shown.map { "${it.name}  ${it.code}" })
    }
}
