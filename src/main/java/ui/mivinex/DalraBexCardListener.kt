/*
 * Callbacks a card makes after binding its content and on a debounced tap.
 */
package ui.mivinex

import android.content.Context

interface DalraBexCardListener {
    fun onBound()
    fun onClick(context: Context)
}
