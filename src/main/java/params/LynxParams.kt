/*
 * Reads a schema request into typed parameter wrappers, one field per query key, covering how
 * content is located, sized, threaded and rendered. Whoever drives the SchemaHandler calls handle
 * with a request, and handle builds a BooleanParam, IntegerParam, StringConfigItem or UrlParam for
 * each key and stores it in the matching field. Callers then read those fields. All but one field
 * is lateinit, so handle must run before any of them is read.
 */
package params

import bridge.param.BooleanParam
import bridge.param.IntegerParam
import bridge.param.StringConfigItem
import bridge.param.UrlParam
import bullet.schema.SchemaHandler
import bullet.schema.SchemaRequest

/**
 * The class is open, so a subclass that overrides handle has to call super.handle, or every
 * lateinit field below stays unset.
 */
open class LynxParams : SchemaHandler {
    /**
     * Reading any lateinit field before handle has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aSurl: UrlParam
    lateinit var bundle: StringConfigItem
    lateinit var cacheScript: BooleanParam
    lateinit var channel: StringConfigItem
    lateinit var closeByBack: BooleanParam
    lateinit var createViewAsync: BooleanParam
    lateinit var enableSyncFlush: BooleanParam
    lateinit var durl: UrlParam
    lateinit var decodeScriptSync: BooleanParam
    lateinit var disableAutoExpose: BooleanParam
    lateinit var disableJsCtxShare: BooleanParam
    lateinit var dynamic: IntegerParam
    lateinit var enableCanvas: BooleanParam
    lateinit var enableAnimax: BooleanParam
    lateinit var enableDynamicV8: BooleanParam
    lateinit var enableCanvasOptimize: BooleanParam
    lateinit var enableRadonCompatible: BooleanParam
    lateinit var group: StringConfigItem
    lateinit var useStorageGroup: BooleanParam
    lateinit var initialData: StringConfigItem
    lateinit var lynxPresetHeight: IntegerParam
    lateinit var lynxInitHeight: IntegerParam
    lateinit var lynxPresetHeightSpec: IntegerParam
    lateinit var lynxPresetWidth: IntegerParam
    lateinit var lynxInitWidth: IntegerParam
    lateinit var lynxPresetWidthSpec: IntegerParam
    lateinit var postUrl: UrlParam
    lateinit var preloadFonts: StringConfigItem
    lateinit var presetHeight: IntegerParam
    lateinit var presetWidth: IntegerParam
    lateinit var presetSafePoint: BooleanParam
    lateinit var readResInfoInMain: BooleanParam
    lateinit var renderTempInMain: BooleanParam
    lateinit var resUrl: UrlParam
    lateinit var shareGroup: BooleanParam
    lateinit var surl: UrlParam
    lateinit var threadStrategy: IntegerParam
    lateinit var uiRunningMode: BooleanParam
    lateinit var useGeckoFirst: BooleanParam
    /**
     * Unlike the other fields, this one starts with an eager BooleanParam(false), so it can be
     * read before handle runs. The private setter means only this class can replace it.
     */
    var enableCodeCache = BooleanParam(false)
        private set
    lateinit var enablePendingJsTask: BooleanParam
    lateinit var usePiperData: BooleanParam
    lateinit var enableVsyncAlignedMessageLoop: BooleanParam
    lateinit var airStrictMode: BooleanParam
    lateinit var predefine: StringConfigItem
    lateinit var enableLynxGenericFetcher: BooleanParam

    /**
     * Assigns every field from the same request, passing each wrapper the request, its key and the
     * value given after the key. No line depends on another, so their order is free. Calling
     * handle again replaces every wrapper with a new one, while references taken from an earlier
     * call still point at the old objects.
     */
    override fun handle(request: SchemaRequest) {
        aSurl = UrlParam(request, "a_surl", null)
        bundle = StringConfigItem(request, "bundle", null)
        // The booleans built with true are cacheScript, closeByBack, decodeScriptSync,
        // readResInfoInMain, renderTempInMain, shareGroup and uiRunningMode. Every other
        // BooleanParam here is built with false.
        cacheScript = BooleanParam(request, "cache_script", true)
        channel = StringConfigItem(request, "channel", null)
        closeByBack = BooleanParam(request, "close_by_back", true)
        createViewAsync = BooleanParam(request, "create_view_async", false)
        enableSyncFlush = BooleanParam(request, "enable_sync_flush", false)
        durl = UrlParam(request, "durl", null)
        decodeScriptSync = BooleanParam(request, "decode_script_sync", true)
        disableAutoExpose = BooleanParam(request, "disable_auto_expose", false)
        disableJsCtxShare = BooleanParam(request, "disable_js_ctx_share", false)
        dynamic = IntegerParam(request, "dynamic", 0)
        enableCanvas = BooleanParam(request, "enable_canvas", false)
        enableAnimax = BooleanParam(request, "enable_animax", false)
        enableDynamicV8 = BooleanParam(request, "enable_dynamic_v8", false)
        enableCanvasOptimize = BooleanParam(request, "enable_canvas_optimize", false)
        enableRadonCompatible = BooleanParam(request, "enable_radon_compatible", false)
        // Group is built with the named string "default_lynx_group", whereas bundle, channel and
        // initialData are built with null.
        group = StringConfigItem(request, "group", "default_lynx_group")
        useStorageGroup = BooleanParam(request, "use_storage_group", false)
        initialData = StringConfigItem(request, "initial_data", null)
        lynxPresetHeight = IntegerParam(request, "lynx_preset_height", 0)
        // The init width and height are built with null, while the preset size and spec keys are
        // built with 0, so these two wrappers carry no numeric value of their own.
        lynxInitWidth = IntegerParam(request, "lynx_init_width", null)
        lynxInitHeight = IntegerParam(request, "lynx_init_height", null)
        lynxPresetHeightSpec = IntegerParam(request, "lynx_preset_height_spec", 0)
        lynxPresetWidth = IntegerParam(request, "lynx_preset_width", 0)
        lynxPresetWidthSpec = IntegerParam(request, "lynx_preset_width_spec", 0)
        postUrl = UrlParam(request, "post_url", null)
        // This key is camelCase, unlike the snake_case keys around it, so the request must spell
        // it exactly preloadFonts.
        preloadFonts = StringConfigItem(request, "preloadFonts", null)
        presetHeight = IntegerParam(request, "preset_height", 0)
        presetWidth = IntegerParam(request, "preset_width", 0)
        presetSafePoint = BooleanParam(request, "preset_safe_point", false)
        readResInfoInMain = BooleanParam(request, "read_res_info_in_main", true)
        renderTempInMain = BooleanParam(request, "render_temp_in_main", true)
        resUrl = UrlParam(request, "res_url", null)
        shareGroup = BooleanParam(request, "share_group", true)
        surl = UrlParam(request, "surl", null)
        threadStrategy = IntegerParam(request, "thread_strategy", 0)
        uiRunningMode = BooleanParam(request, "ui_running_mode", true)
        useGeckoFirst = BooleanParam(request, "use_gecko_first", false)
        // The private setter replaces the instance created at construction, so anything that
        // captured that earlier instance keeps seeing it.
        enableCodeCache = BooleanParam(request, "enable_code_cache", false)// 是否开启code cache，默认不开
        enablePendingJsTask = BooleanParam(request, "enable_pending_js_task", false)
        usePiperData = BooleanParam(request, "use_piper_data", false)
        enableVsyncAlignedMessageLoop = BooleanParam(request, "enable_vsync_aligned_message_loop", false)// 是否开启VSYNC
        airStrictMode = BooleanParam(request, "air_strict_mode", false)
        predefine = StringConfigItem(request, "predefine", "")
        enableLynxGenericFetcher = BooleanParam(request, "enable_lynx_generic_fetcher", false)
    }
}
