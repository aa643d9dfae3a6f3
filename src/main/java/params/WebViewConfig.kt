/*
 * Declares the web view options read from a schema request, with each field wrapping one request
 * key as a boolean, integer, string or PayTypeInfo item. All fields are lateinit and are assigned
 * only inside initParams. Reading any of them before initParams has run throws
 * UninitializedPropertyAccessException.
 */
package params

import bridge.param.BooleanParam
import bridge.param.IntegerParam
import bridge.param.PayTypeInfo
import bridge.param.StringConfigItem
import bullet.schema.SchemaRequest
import options.baseParamterOptionConfig

/**
 * Open, so subclasses can override initParams to add their own keys on top of these.
 */
open class WebViewConfig : baseParamterOptionConfig() {

    /**
     * Each wrapper is built from the request together with a snake_case key and a third value.
     */
    lateinit var adBlock: BooleanParam
    lateinit var autoPlayBgm: BooleanParam
    lateinit var disableAllLocations: BooleanParam
    lateinit var noHw: BooleanParam
    lateinit var disableSaveImage: BooleanParam
    lateinit var enableVideoLandscape: BooleanParam

    lateinit var enableWebviewSelectSearch: BooleanParam
    lateinit var disableWebviewSelectMenus: BooleanParam
    lateinit var hideSystemVideoPoster: BooleanParam
    lateinit var ignoreCachePolicy: BooleanParam
    lateinit var interceptRequest: BooleanParam
    lateinit var needContainerId: BooleanParam
    lateinit var secLinkScene: StringConfigItem
    lateinit var statusBar: BooleanParam
    lateinit var useWebviewTitle: BooleanParam
    lateinit var bundleEnableAppCache: BooleanParam
    lateinit var bundleLoadNoCache: BooleanParam
    lateinit var headStr: StringConfigItem
    lateinit var webBgColor: StringConfigItem
    lateinit var appendGlobalProps: PayTypeInfo //append_global_props

    lateinit var appendCommonParams: BooleanParam
    lateinit var compactMode: BooleanParam
    lateinit var webOverScrollMode: IntegerParam
    lateinit var skipIntercept: BooleanParam
    /**
     * Builds every field from the same request, so calling it again replaces all wrappers with
     * fresh ones.
     */
    override fun initParams(request: SchemaRequest) {
        // Runs first, so the base class parameters are set before any of these fields.
        super.initParams(request)

        adBlock = BooleanParam(request, "ad_block", false)
        autoPlayBgm = BooleanParam(request, "auto_play_bgm", false)
        disableAllLocations = BooleanParam(request, "disable_all_locations", false)
        noHw = BooleanParam(request, "no_hw", false)
        disableSaveImage = BooleanParam(request, "disable_save_image", false)
        enableVideoLandscape = BooleanParam(request, "enable_video_landscape", false)
        enableWebviewSelectSearch = BooleanParam(request, "enable_webview_select_search", false)
        disableWebviewSelectMenus = BooleanParam(request, "disable_webview_select_menus", false)
        hideSystemVideoPoster = BooleanParam(request, "hide_system_video_poster", false)
        ignoreCachePolicy = BooleanParam(request, "ignore_cache_policy", false)
        interceptRequest = BooleanParam(request, "intercept_request", false)
        // Keys are matched as written, so the leading underscores here and in __status_bar are
        // part of the key.
        needContainerId = BooleanParam(request, "_need_container_id", false)
        secLinkScene = StringConfigItem(request, "sec_link_scene", null)
        statusBar = BooleanParam(request, "__status_bar", false)
        // Unlike most flags, this one and compact_mode are given true.
        useWebviewTitle = BooleanParam(request, "use_webview_title", true)
        bundleEnableAppCache = BooleanParam(request, "bundle_enable_app_cache", false)
        bundleLoadNoCache = BooleanParam(request, "bundle_load_no_cache", false)
        headStr = StringConfigItem(request, "head_str", null)
        webBgColor = StringConfigItem(request, "web_bg_color", null)
        // Unlike the other null-valued items, this key is read into a PayTypeInfo rather than a
        // StringConfigItem.
        appendGlobalProps = PayTypeInfo(request, "append_global_props", null)
        appendCommonParams = BooleanParam(request, "append_common_params", false)
        compactMode = BooleanParam(request, "compact_mode", true)
        // This is the only integer item, and it is given 0.
        webOverScrollMode = IntegerParam(request, "web_over_scroll_mode", 0)
        skipIntercept = BooleanParam(request, "skip_intercept", false)
    }
}
