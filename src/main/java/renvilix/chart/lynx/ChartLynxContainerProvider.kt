/*
 * Builds Lynx containers for chart views within a user scope. Before the first container,
 * initialize registers four Lynx groups keyed by JSContextTag, plus global data, the bridge
 * dispatcher and template loaders under the shared "LarkRenvilixForChart" tag. createContainer
 * then builds each container with those same tags so it picks them up. An atomic flag keeps this
 * setup to once until reset clears it, after which the next createContainer registers everything
 * again, including freshly computed global data.
 */
package renvilix.chart.lynx

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.lang.HookManager
import com.bytedance.ee.bear.bitable.homepage.chart.ChartConfig
import com.bytedance.ee.bear.bitable.homepage.chart.container.JSContextTag
import com.bytedance.ee.bear.bitable.homepage.chart.container.loader.TemplateLoaderCreator
import com.norriren.framework.utils.ApkUtil
import com.zenlafen.tasm.LynxGroup
import com.zenlafen.tasm.n0_2
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.component.appcontext.LarkAppContext
import com.ss.android.lark.lynxkit.container.LarkLynxContainerBuilder
import com.ss.android.lark.lynxkit.container.LynxContainerCallback
import com.ss.android.lark.lynxkit.initializer.LarkLynxKitInitializer
import com.ss.android.lark.lynxkit.initializer.LynxGroupProvider
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import dimens.DarkModeChecker
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import log3.BearLogger
import org.json.JSONObject

@UserScope
class ChartLynxContainerProvider @Inject constructor() : ChartLynxContainerFactory {

    /**
     * False at start and after reset, and true from the first initialize call onward.
     */
    private val initialized = AtomicBoolean(false)

    // Registers the chart's Lynx groups, global data, bridge and template loaders once until reset
    private fun initialize() {
        if (initialized.get()) {
            return
        }
        BearLogger.infoTagged(TAG, "init start")
        // The flag is set before any registration runs, so a registration that throws part-way is
        // not retried until reset clears it.
        initialized.set(true)
        val instance = LarkLynxKitInitializer.getInstance()

        // Each of the four context tags gets its own group under a distinct name, so home, add,
        // fullscreen and playground containers do not share a group.
        instance.registerLynxGroup(JSContextTag.TAG_FOR_JS_CONTEXT_HOME.value, object : LynxGroupProvider {
            override fun provideGroup(): LynxGroup? {
                return createLynxGroup("LarkRenvilixForChartHome")
            }
        })
        instance.registerLynxGroup(JSContextTag.TAG_FOR_JS_CONTEXT_ADD.value, object : LynxGroupProvider {
            override fun provideGroup(): LynxGroup? {
                return createLynxGroup("LarkRenvilixForChartAdd")
            }
        })
        instance.registerLynxGroup(JSContextTag.TAG_FOR_JS_CONTEXT_FULLSCREEN.value, object : LynxGroupProvider {
            override fun provideGroup(): LynxGroup? {
                return createLynxGroup("LarkRenvilixForChartFullscreen")
            }
        })
        instance.registerLynxGroup(JSContextTag.TAG_FOR_JS_CONTEXT_PLAYGROUND.value, object : LynxGroupProvider {
            override fun provideGroup(): LynxGroup? {
                return createLynxGroup("LarkRenvilixForChartPlayground")
            }
        })
        // Global data is computed once at this point, so theme, language and account values
        // reflect the moment of initialization and stay fixed until a reset leads to another call.
        instance.registerGlobalData("LarkRenvilixForChart", buildGlobalData())
        instance.registerBridgeMethodDispatcher(
            "LarkRenvilixForChart",
            ChartDalraRenMethodDispatcher()
        )
        instance.registerTemplateLoaders("LarkRenvilixForChart", TemplateLoaderCreator.templateLoaders)
        BearLogger.infoTagged(TAG, "init end")
    }

    private fun createLynxGroup(name: String): LynxGroup {
        // The name is passed as both of the first two arguments, and the remaining flags are the
        // same for every chart group.
        return LynxGroup.Create(
            name,
            name,
            null,
            false,
            true,
            true,
        )
    }

    private fun buildGlobalData(): Map<String, Any?> {
        val application = LarkContext.getApplication()
        // Theme is resolved outside the try, so it is always known even when later lookups fail.
        val theme = if (DarkModeChecker.isDarkMode(application)) {
            "dark"
        } else {
            "light"
        }
        val result = mutableMapOf<String, Any>()
        // A single try covers all three blocks, so a failure such as one from the passport API
        // stops filling at that point. Groups added earlier stay in the map, later ones are
        // missing, and the partial map is still returned.
        try {
            val deviceInfo = JSONObject()
            deviceInfo.put("os", "Android")
            deviceInfo.put("platform", "android")
            deviceInfo.put("osVersion", Build.VERSION.SDK_INT.toString())
            deviceInfo.put("brand", Build.BRAND)
            result["deviceInfo"] = deviceInfo

            val accountService = ApiUtils.getApi(IPassportApi::class.java)
            val accountInfo = JSONObject()
            accountInfo.put("deviceID", accountService.deviceId)
            accountInfo.put("tenantID", accountService.tenantId)
            accountInfo.put("tenantBrand", accountService.tenantBrand)
            accountInfo.put("isFeishuBrand", accountService.isFeishuBrand)
            accountInfo.put("isChinaMainlandGeo", accountService.isChinaMainlandGeo)
            accountInfo.put("userID", accountService.userId)
            accountInfo.put("userGeo", accountService.user.userGeo)
            result["accountInfo"] = accountInfo

            val larkInfo = JSONObject()
            larkInfo.put("language", getLanguageTag())
            larkInfo.put("larkVersion", ApkUtil.getAppVersionName(LarkContext.getApplication()))
            larkInfo.put("theme", theme)
            larkInfo.put("isKA", PackageChannelManager.isKABuildPackage(LarkContext.getApplication()))
            // isLark and isFeishu both come from the same isUsPackage flag, so they are always
            // opposite values.
            larkInfo.put("isLark", LarkAppContext.getInstance().buildConfig.isUsPackage)
            larkInfo.put("isFeishu", !LarkAppContext.getInstance().buildConfig.isUsPackage)
            larkInfo.put("timezone", TimeZone.getDefault().id)
            result["larkInfo"] = larkInfo
        } catch (t: Throwable) {
            BearLogger.errorThrowable(TAG, t)
        }
        return result
    }

    /**
     * Uses the in-app language setting if it is set, otherwise the device locale, and maps Chinese
     * script tags to region tags. For example, "zh-Hans-SG" matches the prefix rule and becomes
     * "zh-CN", "zh-Hant-HK" becomes "zh-HK", and "en-US" is returned unchanged.
     */
    private fun getLanguageTag(): String {
        var _language = HookManager.get().getHook().languageSetting
        if (_language == null) {
            _language = Locale.getDefault()
        }
        var tag = requireNotNull(_language).toLanguageTag()
        if (TextUtils.equals("zh-Hans-CN", tag)) {
            tag = "zh-CN"
        } else if (TextUtils.equals("zh-Hant-TW", tag)) {
            tag = "zh-TW"
        } else if (tag.startsWith("zh-Hans")) {
            tag = "zh-CN"
        } else if (tag.startsWith("zh-Hant")) {
            tag = "zh-HK"
        }
        return tag
    }

    override fun createContainer(
        context: Context,
        lifeCycle: n0_2?,
        extras: Map<String, Any>?,
        jsContextTag: JSContextTag,
        templateLifeCycle: LynxContainerCallback
    ): DelegatingLynxContainer {
        BearLogger.infoTagged(TAG, "createLynxContainer")
        // Called on every creation, but it returns at once once the flag is set.
        initialize()
        // A new context is made for each container, so extras from one call never appear in
        // another container's map.
        val delegatingBussinessLogic = ChartLynxContainerContext()
        if (extras != null) {
            delegatingBussinessLogic.putAll(extras)
        }
        // Falls back to a default ChartConfig when no setting is stored, so the async-render flag
        // always has a value.
        val enableLynxAsyncRender = (SettingManager.getInstance().get(ChartConfig::class.java) ?: ChartConfig())
            .enableLynxAsyncRender
        // Every tag except the JS context one uses the same name under which initialize registered
        // the dispatcher, loaders and global data.
        val builder = LarkLynxContainerBuilder(context)
            .containerContext(delegatingBussinessLogic)
            .tagForJsContext(jsContextTag
                .value)
            .tagForCustomComponent("LarkRenvilixForChart")
            .tagForBridgeMethodDispatcher("LarkRenvilixForChart")
            .tagForTemplateLoader("LarkRenvilixForChart")
            .tagForGlobalData("LarkRenvilixForChart")
            .templateLoadListener(templateLifeCycle)
            .setEnableUserCodeCache(true)
            .enableDevToolsDebug(false)
            .setCodeCacheSourceUrl("local://renvilix_chart_code_cache")
            .enableAsyncRender(enableLynxAsyncRender)
        // The view lifecycle is optional and is attached only when given.
        if (lifeCycle != null) {
            builder.lynxViewLifeCycle(lifeCycle)
        }
        // The wrapper holds the same context object the builder received, so a later
        // setContextValue call writes into the map the container exposes through getBizExtra.
        return DelegatingLynxContainer(builder.build(), delegatingBussinessLogic)
    }

    override fun reset() {
        // This only clears the flag; the next createContainer then registers the groups, data,
        // dispatcher and loaders again.
        initialized.set(false)
    }

    companion object {
        private const val TAG = "ChartLynxContainerProvider"
    }
}
