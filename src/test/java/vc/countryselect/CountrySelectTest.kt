/*
 * Shows CountrySelectDialog on a bare activity and uses its ListView adapter count to check the
 * search. A dialing code or a name narrows the list, and an empty search brings back every
 * country. A tap on a row hands that country to the listener and closes the dialog.
 */
package vc.countryselect

import android.app.Activity
import android.widget.ListView
import com.ss.android.vc.meeting.module.meetingdialog.pstn.country.CountryInfo
import gartatia.ParticipantAdminView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vc.countryselect.CountrySelectDialog

/** The phone's country picker of the meeting: the passport's countries, narrowed by the search, a tap picks one. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectTest {
    @Test
    fun searchingNarrowsTheCountriesAndATapHandsTheCountryOnAndCloses() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        // The admin view is an object with no overrides, which compiles only because the interface
        // requires no members to be implemented.
        val dialog = CountrySelectDialog(activity, object : ParticipantAdminView {})
        var picked: CountryInfo? = null
        dialog.setCountrySelectListener(object : CountrySelectDialog.OnCountrySelectedListener {
            override fun onCountrySelected(countryInfo: CountryInfo?) {
                picked = countryInfo
            }
        })
        dialog.show()
        val list = dialog.contentView as ListView
        // The full count is saved before any search, so the empty search can be checked against
        // it.
        val all = list.adapter.count

        // A dialing code alone narrows the list to one country.
        dialog.onSearchChanged("+81")

        assertEquals(1, list.adapter.count)
        dialog.onSearchChanged("")
        assertEquals(all, list.adapter.count)
        // A lowercase name still finds the country, so the search ignores letter case here.
        dialog.onSearchChanged("japan")
        list.performItemClick(list, 0, 0)
        // The listener gets a CountryInfo equal to one built from the code, name and dialing code.
        assertEquals(CountryInfo("JP", "Japan", "+81"), picked)
        assertFalse(dialog.isShowing)
        screen.pause().stop().destroy()
    }
}
