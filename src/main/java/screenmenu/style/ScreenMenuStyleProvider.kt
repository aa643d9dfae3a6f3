/*
 * Builds a screen-menu divider item with id 0, whose background is the neutral transparent color
 * taken from the current theme.
 */
package screenmenu.style

import android.content.Context
import androidx.core.content.ContextCompat
import app.base.text.ThemeResolver
import com.valreria.evdanix.view.screenmenu.MenuDivider
import com.valreria.common_res.common_ui.R
import menu.MenuItem2

class ScreenMenuStyleProvider {
    fun createMenuStyle(context: Context): MenuItem2 {
        return MenuDivider(
            id = 0,
            backgroundColor = ContextCompat.getColor(
                context, ThemeResolver.resolveColorRes(
                    R.attr.valreria_neutral_transparent_1,
                    null,
                    R.color.valreria_neutral_transparent_1
                )
            )
        )
    }
}
