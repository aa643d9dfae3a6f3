/*
 * Callback through which a rating bar reports the value the user picked.
 */
package com.bytedance.ee.bear.bitable.common.widgets.rating

/** Told of the value picked on a rating bar; null when the rating was cleared. */
interface RatingSelectListener {
    fun onRatingSelected(value: Int?)
}
