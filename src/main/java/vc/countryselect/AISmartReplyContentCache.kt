/*
 * Forwards search text, detachment and the selection listener from the country picker's dialog to
 * its content.
 */
package vc.countryselect

/** What the country picker's dialog takes from its host: the search text, its going, and who hears the choice. */
interface AISmartReplyContentCache {
    fun onSearchChanged(text: String?)

    fun onDetached()

    fun setCountrySelectListener(listener: CountrySelectDialog.OnCountrySelectedListener?)
}
