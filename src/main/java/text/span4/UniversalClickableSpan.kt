/*
 * Makes a text range tappable, passing its id, data and click type to a callback, and sets its
 * underline and optional color.
 */
package text.span4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.log5.Logger2
import com.android.ttcjpaysdk.base.utils.html.callback.UniversalClickCallback

class UniversalClickableSpan(
    private val id: String?,
    private val data: String,
    private val clickType: UniversalClickCallback.ClickType,
    private val callback: UniversalClickCallback?,
    private val underline: Boolean,
    private val color: Int?
) : ClickableSpan() {

    companion object {
        private const val TAG = "UniversalClickableSpan"
    }

    override fun onClick(widget: View) {
        try {
            Logger2.d2(TAG, "点击事件触发 - id: $id, data: $data, type: ${clickType.value}")
            // With a null callback the tap is only logged; exceptions from the callback are caught
            // and logged.
            callback?.onClick(id, data, clickType)
        } catch (e: Exception) {
            Logger2.e2(TAG, "处理点击事件失败", e)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline first; the underline is then
        // always set from the flag, while a null color keeps the link color.
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
        color?.let { ds.color = it }
        Logger2.d2(TAG, "文本样式更新 - 下划线: $underline, 颜色: $color")
    }
}
