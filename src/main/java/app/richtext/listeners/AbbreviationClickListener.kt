/*
 * A single-method callback: implementers receive the clicked view, the abbreviation's info and the
 * touch coordinates.
 */
package app.richtext.listeners

import android.view.View
import com.ss.android.lark.widget.span.AbbreviationInfo

/** Told of clicks on an abbreviation in rich text, with where (x, y in the view) it was clicked. */
interface AbbreviationClickListener {
    fun onAbbreviationClick(v: View, info: AbbreviationInfo, x: Float, y: Float)
}
