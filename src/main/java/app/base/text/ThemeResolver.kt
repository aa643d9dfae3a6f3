/*
 * All five resolve functions run the same lookup; the drawable one then loads the id that the
 * lookup gives.
 */
package app.base.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ss.android.lark.LarkApplication

/**
 * Resolves a theme attribute to the resource it points at in the theme of the given context
 * (the Application's when none is given); where the theme does not set the attribute, the
 * default resource is used.
 */
object ThemeResolver {

    @JvmStatic
    fun resolveResId(num: Int, context: Context?, default: Int): Int {
        // A null context falls back to the Application instance, so its theme decides.
        val ctx = context ?: LarkApplication.instance
        val value = TypedValue()
        // References are followed to their end. An attribute that is missing, or that holds an
        // inline value with no resource id, gives the default. Example: an attribute pointing at a
        // color resource returns that resource's id.
        if (ctx.theme.resolveAttribute(num, value, true) && value.resourceId != 0) {
            return value.resourceId
        }
        return default
    }

    @JvmStatic
    fun resolveAttrResId(num: Int, context: Context?, default: Int): Int = resolveResId(num, context, default)

    @JvmStatic
    fun resolveThemeAttrId(num: Int, context: Context?, default: Int): Int = resolveResId(num, context, default)

    @JvmStatic
    fun resolveColorRes(num: Int, context: Context?, default: Int): Int = resolveResId(num, context, default)

    @JvmStatic
    fun resolveThemedAttributes(num: Int, context: Context?, default: Int): Int = resolveResId(num, context, default)

    @JvmStatic
    fun resolveDrawable(num: Int, context: Context?, default: Int): Drawable? {
        val ctx = context ?: LarkApplication.instance
        // The lookup runs on the chosen context, so the drawable comes from the same theme as the
        // id.
        return ContextCompat.getDrawable(ctx, resolveResId(num, ctx, default))
    }
}
