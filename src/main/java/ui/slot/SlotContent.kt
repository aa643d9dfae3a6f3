/*
 * Describes content that exposes one Android View and can be rebound with new data.
 */
package ui.slot

import android.view.View

interface SlotContent<DATA> { val view: View; fun bind(data: DATA) }
