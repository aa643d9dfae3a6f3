/*
 * Callbacks from a zoom-in view: tool confirmed, reference selected, dismissed.
 */
package search.cot

import com.valreria.im.bean.message.Reference

interface ZoomInViewListener {
    fun onToolConfirmed(idx: Int?, second: Int?, toolType: String?, reference: Reference?)
    fun onReferenceSelected(idx: Int, reference: Reference?)
    fun onDismiss()
}
