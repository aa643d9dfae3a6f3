/*
 * Switches team entries between their normal and disabled looks by reading one shared flag. Every
 * getter reads the flag at the moment it is called. Views drawn before the flag changed keep their
 * old look until they ask again. The flag is volatile, so a write on one thread is seen by reads
 * on others.
 */
package com.ss.android.lark.team.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ss.android.lark.team.R

/**
 * Whether creating teams is taken offline for this tenant. While it is, team entries are drawn in
 * the disabled colours, and a tap on one shows the discontinued toast instead of acting.
 */
object TeamOfflineManager {

    /** Set by the tenant's settings; teams stay available until it is. */
    @Volatile
    var offlineRestricted: Boolean = false

    /**
     * Returns the same value as offlineRestricted, for callers that want a static method.
     */
    @JvmStatic
    fun isOfflineRestricted(): Boolean = offlineRestricted

    @JvmStatic
    fun showDiscontinueToast(context: Context) {
        // Only shows a short toast; the caller must still skip the action itself.
        Toast.makeText(context, R.string.Project_MV_TeamDiscontinued_Toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * colorRes is ignored while restricted. The result is a resolved colour int, not a resource
     * id.
     */
    @JvmStatic
    fun getIconColor(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, if (offlineRestricted) R.color.icon_disabled else colorRes)

    /**
     * Follows the same rule as getIconColor, with the disabled text colour.
     */
    @JvmStatic
    fun getTextColor(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, if (offlineRestricted) R.color.text_disabled else colorRes)

    /** The entry's background; none while restricted, so it shows no pressed state. */
    @JvmStatic
    fun getIconDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        if (offlineRestricted) null else ContextCompat.getDrawable(context, drawableRes)
}
