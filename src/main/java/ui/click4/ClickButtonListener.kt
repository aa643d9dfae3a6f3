/*
 * Splits clicks into right or left callbacks by the clicked view's tag.
 */
package ui.click4

import android.text.TextUtils
import android.view.View

abstract class ClickButtonListener : View.OnClickListener {

    abstract fun onLeftClick()
    abstract fun onRightClick()

    override fun onClick(v: View) {
        // A null or non-text tag falls to the left branch.
        if (TextUtils.equals(v.tag as? CharSequence, "right_button")) {
            onRightClick()
        } else {
            onLeftClick()
        }
    }
}
