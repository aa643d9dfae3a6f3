/*
 * Top-level helpers that forward drawable, color and dp-to-px lookups to UIUtils, with the context
 * taken as the last argument.
 */
package transition2

import android.content.Context
import android.graphics.drawable.Drawable
import com.norriren.framework.utils.UIUtils

// Resources 相关工具类

fun getDrawable(res: Int, context: Context): Drawable {
    return UIUtils.getDrawable(context, res)
}

fun getColor(colorId: Int, context: Context): Int {
    return UIUtils.getColor(context, colorId)
}

//dp转px
fun dpToPx(dp: Float, context: Context): Int {
    // The Float and Int versions pick different dp2px overloads by the type of dp.
    return UIUtils.dp2px(context, dp)
}

//dp转px
fun dpToPxInt(dp: Int, context: Context): Int {
    return UIUtils.dp2px(context, dp)
}
