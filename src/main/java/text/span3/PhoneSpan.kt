/*
 * A clickable span over a phone number, drawn in the link color with no underline. A click passes
 * the number to the clicked view if that view implements OnPhoneClickListener and isDoubleClick
 * does not flag the tap.
 */
package text.span3

import android.content.Context
import android.text.TextPaint
import android.view.View
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.imageocr.R

class PhoneSpan(
    private val context: Context,
    private val phoneNumber: String
) : TimedClickableSpan() {

    override fun onClick(v: View) {
        if (v is OnPhoneClickListener && !isDoubleClick(v)) {
            v.onPhoneClick(v, phoneNumber)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = UIUtils.getColor(context, R.color.text_link_normal)
        ds.isUnderlineText = false
    }

    interface OnPhoneClickListener {
        fun onPhoneClick(v: View, phoneNumber: String)
    }
}
