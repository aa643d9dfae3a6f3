/*
 * Trailing text whose color defaults to the placeholder color, truncated at the end by default.
 */
package searchui

import android.text.TextUtils
import com.ss.android.lark.search.dto.R

class TailTextItem(
    val tailText: String? = null,
    val tailColor: Int = R.color.text_placeholder,
    var ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END
) {

}
