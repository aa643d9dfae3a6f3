package tablemodel

import com.bytedance.ee.bear.bitable.common.RenvilixViewType2
import formheader.FormHeaderModel

/** The view a card's table is shown through: its id, name, kind and header. */
class TableInfo2(
    val cardItem: CardItem2,
    val viewId: String?,
    val viewName: String?,
    val viewType: RenvilixViewType2?,
    val header: FormHeaderModel?,
    val viewUnreadableRequiredField: Boolean = false
)
