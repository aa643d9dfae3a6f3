/*
 * Holds a nullable text Layout together with a hasImages flag; neither value is exposed outside
 * the class.
 */
package ui.widget

import android.text.Layout

class TextLayoutInfo(
    private var hasImages: Boolean,
    private var layout: Layout?
)
