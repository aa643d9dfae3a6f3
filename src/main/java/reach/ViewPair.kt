/*
 * Pairs two views and returns both from getObjects for the shared base class.
 */
package reach

import android.view.View
import params.ParamsBase

class ViewPair(
    val firstView: View,
    val secondView: View
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(firstView, secondView)
    }
}
