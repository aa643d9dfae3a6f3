/*
 * Callbacks for reference events: data bound, reference clicks and exposures, fold changes and
 * arrow clicks.
 */
package search.cot

import com.valreria.im.bean.message.Reference

interface ReferenceCallback {

    fun onDataBound()

    fun onReferenceClick(index: Int, reference: Reference?)

    fun onReferenceExposed(
        index: Int?,
        stage: Int?,
        toolType: String?,
        reference: Reference?
    )

    fun onFoldChanged(isFold: Boolean)

    fun onArrowClick()
}
