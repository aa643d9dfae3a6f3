/*
 * Extends BaseSchema with page display options: keyboard handling, status and title bar look, the
 * out animation, the back and more buttons, and pull-down refresh. handle first lets the base
 * class read its own keys from the request, then builds one typed wrapper per key here. Every
 * lateinit field is therefore set only after handle has run.
 */
package params

import bridge.param.BooleanParam
import bridge.param.ColorParam
import bridge.param.IntegerParam
import bridge.param.OutAnimationParam
import bridge.param.SoftInputModeParam
import bridge.param.StringConfigItem
import bullet.base.BaseSchema
import bullet.schema.SchemaRequest
import com.bytedance.ies.bullet.service.sdk.param.OutAnimation
import com.bytedance.ies.bullet.service.sdk.param.StatusFontDarkParam

open class WebParams : BaseSchema() {
    lateinit var enableImmersionKeyboardControl: BooleanParam
    lateinit var hideBack: BooleanParam
    lateinit var isAdjustPan: BooleanParam
    lateinit var needOutAnimation: OutAnimationParam
    lateinit var shouldFullScreen: BooleanParam
    lateinit var showKeyboard: BooleanParam
    lateinit var showMoreButton: BooleanParam
    lateinit var softInputMode: SoftInputModeParam
    lateinit var statusBarColor: ColorParam
    lateinit var statusFontDark: StatusFontDarkParam
    lateinit var titleBarStyle: IntegerParam
    lateinit var nativeTriggerShowHideEvent: StringConfigItem
    lateinit var useWebviewTitle: BooleanParam
    lateinit var enablePullDownRefresh: BooleanParam

    override fun handle(request: SchemaRequest) {
        // This runs before the keys below, so the base class's fields are filled first. Removing
        // it would leave everything BaseSchema reads from the request unset.
        super.handle(request)

        enableImmersionKeyboardControl = BooleanParam(request, "enable_immersion_keyboard_control", true)
        hideBack = BooleanParam(request, "hide_back", false)
        isAdjustPan = BooleanParam(request, "is_adjust_pan", true)
        // This is built with the enum constant OutAnimation.AUTO, and it is the only wrapper here
        // given an enum value.
        needOutAnimation = OutAnimationParam(request, "need_out_animation", OutAnimation.AUTO)
        shouldFullScreen = BooleanParam(request, "should_full_screen", false)
        showKeyboard = BooleanParam(request, "show_keyboard", false)
        showMoreButton = BooleanParam(request, "show_more_button", false)
        // The softInputMode, statusBarColor and statusFontDark wrappers are built with null
        // instead of a concrete value.
        softInputMode = SoftInputModeParam(request, "soft_input_mode", null)
        statusBarColor = ColorParam(request, "status_bar_color", null)
        statusFontDark = StatusFontDarkParam(request, "status_font_dark", null)
        titleBarStyle = IntegerParam(request, "title_bar_style", 0)
        useWebviewTitle = BooleanParam(request, "use_webview_title", true)
        nativeTriggerShowHideEvent =
            StringConfigItem(request, "native_trigger_show_hide_event", "none")
        enablePullDownRefresh = BooleanParam(request, "enable_pull_down_refresh", false)
    }

    companion object
}
