/*
 * Dialog parameters for the POPUP flow: title, content, styled text lines and up to three buttons,
 * with forward and single defaulting to red.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow
import com.android.ttcjpaysdk.verify.data.product.PopupButtonInfo

/**
 * 弹窗的参数
 */
class PopupVerifyParams(
        var title: String = "",
        var content: String = "",
        var button_forward: PopupButtonInfo = PopupButtonInfo(show_red = true),
        var button_backward: PopupButtonInfo = PopupButtonInfo(show_red = false),
        var button_single: PopupButtonInfo = PopupButtonInfo(show_red = true),
        var timeout: Int = 0,
        var icon_url: String = "",
        var content_list: ArrayList<StyledText> = arrayListOf(),
        var time_color: String = ""
) : BaseVerifyParams() {

    /**
     * Declared as var, so the flow type can be reassigned.
     */
    override var vmFlowType: DyVerifyFlow = DyVerifyFlow.POPUP

    /**
     * A non-blank single-button label selects the one-button layout.
     */
    fun isSingleDialog() : Boolean {
        return button_single.label.isNotBlank()
    }

    /**
     * Valid if any button has a label.
     */
    override fun isValid() : Boolean {
        return button_single.label.isNotBlank() || button_forward.label.isNotBlank() || button_backward.label.isNotBlank()
    }
}
