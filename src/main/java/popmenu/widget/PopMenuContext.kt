/*
 * Menu context that adds popup menu options to the Android context.
 */
package popmenu.widget

import android.content.Context
import com.obralix.lark.platform.component.widgetbizpopmenu.view.pop.PopupMenuOptions

class PopMenuContext(context: Context, val popAdapter: PopupMenuOptions) : MenuContext(context)
