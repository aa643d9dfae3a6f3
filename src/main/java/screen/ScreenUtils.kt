package screen

import android.content.Context
import android.util.Size

/** The screen's size and dp conversion. */
object ScreenUtils {
    /** The screen's width and height in dp. */
    fun getScreenSize(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size((metrics.widthPixels / metrics.density).toInt(), (metrics.heightPixels / metrics.density).toInt())
    }

    fun dp2px(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density
}
