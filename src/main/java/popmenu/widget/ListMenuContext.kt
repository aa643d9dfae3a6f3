/*
 * Menu context that adds a list parameter object to the Android context.
 */
package popmenu.widget

import android.content.Context
import com.obralix.lark.platform.component.widgetbizpopmenu.view.list.InitMenuListParam

class ListMenuContext(context: Context, val listAdapter: InitMenuListParam) : MenuContext(context)
