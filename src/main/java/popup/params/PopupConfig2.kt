package popup.params

import android.os.Bundle
import android.view.View
import com.bytedance.android.openplatform.popup.constants.TitleBarType
import ui.popup2.AbsTitleBarClickListener

/**
 * How a popup panel (a bottom sheet) shows ([uiParams]) and the params handed to its content
 * ([businessParams], as the fragment's arguments).
 */
class PopupConfig2(
    val uiParams: UiParams = UiParams(),
    val businessParams: BusinessParams = BusinessParams(),
) {
    class UiParams(
        /** The panel's height as a part of the screen's. */
        var heightRatio: Float = 0.65f,
        var heightMode: Int = HEIGHT_MODE_FIXED,
        /** The height in pixels the collapsed panel shows. */
        var peekHeight: Int = 0,
        var showMask: Boolean = true,
        var dismissOnTouchOutside: Boolean = true,
        var titleBarType: TitleBarType = TitleBarType.Normal,
        var titleBarExpanded: Boolean = false,
        var titleBarListener: AbsTitleBarClickListener? = null,
        /** A view shown above the panel's content. */
        var topView: View? = null,
    )

    /** The content's params, by name. */
    class BusinessParams(private val params: Map<String, String> = emptyMap()) {
        fun toBundle(): Bundle = Bundle().apply {
            params.forEach { (key, value) -> putString(key, value) }
        }
    }

    companion object {
        const val HEIGHT_MODE_FIXED = 0
        const val HEIGHT_MODE_WRAP = 1
    }
}
