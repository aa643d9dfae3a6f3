/*
 * Resolves color and drawable theme attributes against a light or dark container style, picked
 * from an explicit Theme or, for SYSTEM, from AppCompat's default night mode. Each resolver
 * applies the style to a fresh Resources.Theme built from the caller's context and reads the
 * attribute; colors are cached per attribute and resolved style in a process-wide map. Both
 * resolvers wrap their work in runCatching with logging, timing and a custom event. A successful
 * lookup returns from inside that block and skips all three.
 */
package pay.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode
import androidx.core.content.ContextCompat
import com.android.ttcjpaysdk.base.R
import com.android.ttcjpaysdk.base.framework.container.abs.Theme
import com.android.ttcjpaysdk.base.ktextension.CJTagProvider
import com.android.ttcjpaysdk.base.ktextension.ResultHolder
import com.android.ttcjpaysdk.base.ktextension.select
import com.bytedance.caijing.sdk.infra.base.core.CJContext
import com.bytedance.caijing.sdk.infra.base.event.CJReporter
import paylog.PayLogProvider

/**
 * Singleton, so styleCache and currentTheme are shared by every caller in the process.
 */
object StdThemeManager : CJTagProvider {

    private val lightStyle = R.style.CJ_Pay_Std_Container_Light
    private val darkStyle = R.style.CJ_Pay_Std_Container_Night

    private var currentTheme: Theme = Theme.SYSTEM

    // 缓存动态解析的颜色值：Map<ThemeAttr, Map<Theme, ColorInt>>
    private val styleCache = mutableMapOf<Int, MutableMap<Theme, Int>>() // Theme -> ColorInt

    /**
     * Non-blank, so the ifBlank fallbacks in the resolvers never apply and every log and event
     * uses this tag.
     */
    override fun CJTag(): String = "GaltaNorStdThemeManager"

    /**
     * Returns the color int for themeAttr, or white when the attribute is missing or resolution
     * throws. The cache ignores the context, so a color resolved through one context's resources
     * is returned for every later context.
     */
    fun resolveColor(context: Context, themeAttr: Int, theme: Theme? = null): Int {

        val tmpTag = CJTag().ifBlank { "runCatching" }.ifBlank {
            CJTag().ifBlank { "runCatching" }
        }

        // Debug日志紧跟在runCatching前
        val traceMessage = Thread.currentThread().stackTrace.take(5)
            .joinToString("\n ") // 获取堆栈前5行并用换行分隔
        PayLogProvider.DebugLog2(
            tmpTag,
            "Debug\n ${
                Thread.currentThread().stackTrace.take(10).joinToString("\n ")
            }"
        )

        // Filled only by onFailure; stays empty on success or when the exception has no message.
        var exceptionMessage = ""

        // 记录开始时间
        val startTime = System.currentTimeMillis()

        val res = runCatching {
            // Shadows the field. The cache key is the theme of the resolved style, so SYSTEM is
            // stored as light or dark.
            val currentTheme = theme ?: currentTheme
            // Example: theme null and default night mode MODE_NIGHT_YES give darkStyle, so the
            // cache key is DARK; any other resolved style is keyed as LIGHT.
            val cacheTheme = if (getStyleRes(currentTheme) == darkStyle) Theme.DARK else Theme.LIGHT

            // 检查缓存
            val cachedColor = styleCache[themeAttr]?.get(cacheTheme)
            if (cachedColor != null) {
                // runCatching is inline, so this return, like the one after caching, leaves
                // resolveColor directly and skips the logging and report below.
                return cachedColor
            }

            // 根据主题获取对应的style资源ID
            val styleRes = getStyleRes(currentTheme)

            // 使用TypedValue解析颜色
            val typedValue = TypedValue()
            val targetTheme = context.resources.newTheme()
            targetTheme.applyStyle(styleRes, true)

            // resolveRefs is true, so references are followed and data holds the final value; a
            // false result means the style does not define the attribute.
            if (targetTheme.resolveAttribute(themeAttr, typedValue, true)) {
                // 缓存结果
                if (!styleCache.containsKey(themeAttr)) {
                    styleCache[themeAttr] = mutableMapOf()
                }
                styleCache[themeAttr]?.put(cacheTheme, typedValue.data)
                return typedValue.data
            }

            // Reached only when the attribute is missing; the result is then a success holding
            // null, and the method ends by returning white.
            null
        }.onSuccess {
            PayLogProvider.InfoLog2(tmpTag, "onSuccess\n $traceMessage")
        }.onFailure {
            exceptionMessage = it.message ?: ""
            PayLogProvider.ErrorLog2(tmpTag, "onFailure", it)
        }

        // 记录结束时间并计算耗时
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime

        // 日志行
        val isSuccess = res.isSuccess

        PayLogProvider.InfoLog2(tmpTag, "is_success: ${isSuccess}, duration: $duration")

        // 创建CJContext并上报
        val eventContext = CJContext.create(tmpTag, "", "", hashMapOf())
        val eventParams = mapOf(
            "tag" to tmpTag,
            "is_success" to select(isSuccess, "1", "0"),
            "error_msg" to exceptionMessage,
            "trace" to traceMessage,
            "duration" to duration
        )
        CJReporter.reportCustomEvent(eventContext, "galtanor_run_catch_result", eventParams)

        // 运行结果
        ResultHolder(value = res.getOrNull(), isSuccess = isSuccess, e = res.exceptionOrNull())

        // 如果解析失败,返回默认颜色
        return Color.parseColor("#ffffff")
    }

    /**
     * Returns the drawable that themeAttr points to in the chosen style, without caching.
     * ContextCompat.getDrawable loads it with the context's own theme rather than targetTheme.
     * Returns null when the attribute is missing or anything throws.
     */
    fun resolveDrawable(context: Context, themeAttr: Int, theme: Theme? = null): Drawable? {

        val tmpTag = CJTag().ifBlank { "runCatching" }.ifBlank {
            CJTag().ifBlank { "runCatching" }
        }

        // Debug日志紧跟在runCatching前
        val traceMessage = Thread.currentThread().stackTrace.take(5)
            .joinToString("\n ") // 获取堆栈前5行并用换行分隔
        PayLogProvider.DebugLog2(
            tmpTag,
            "Debug\n ${
                Thread.currentThread().stackTrace.take(10).joinToString("\n ")
            }"
        )

        var exceptionMessage = ""

        // 记录开始时间
        val startTime = System.currentTimeMillis()

        val res = runCatching {
            val currentTheme = theme ?: currentTheme

            val styleRes = when (currentTheme) {
                Theme.SYSTEM -> {
                    when (getDefaultNightMode()) {
                        MODE_NIGHT_NO -> lightStyle
                        MODE_NIGHT_YES -> darkStyle
                        MODE_NIGHT_UNSPECIFIED,
                        MODE_NIGHT_FOLLOW_SYSTEM -> lightStyle
                        else -> lightStyle
                    }
                }

                Theme.LIGHT -> lightStyle
                Theme.DARK -> darkStyle
            }

            val typedValue = TypedValue().also { tv ->
                context.resources.newTheme().run {
                    applyStyle(styleRes, true)
                    if (resolveAttribute(themeAttr, tv, true)) {
                        // 返回结果
                        return ContextCompat.getDrawable(context, tv.resourceId)
                    }
                }
            }
            // 返回结果
            null
        }.onSuccess {
            // Runs only when no drawable was found, since a found one leaves the method from
            // inside runCatching.
            PayLogProvider.InfoLog2(tmpTag, "onSuccess\n $traceMessage")
        }.onFailure {
            exceptionMessage = it.message ?: ""
            PayLogProvider.ErrorLog2(tmpTag, "onFailure", it)
        }

        // 记录结束时间并计算耗时
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime

        // 日志行
        val isSuccess = res.isSuccess

        PayLogProvider.InfoLog2(tmpTag, "is_success: ${isSuccess}, duration: $duration")

        // 创建CJContext并上报
        val eventContext = CJContext.create(tmpTag, "", "", hashMapOf())
        val eventParams = mapOf(
            "tag" to tmpTag,
            "is_success" to select(isSuccess, "1", "0"),
            "error_msg" to exceptionMessage,
            "trace" to traceMessage,
            "duration" to duration
        )
        CJReporter.reportCustomEvent(eventContext, "galtanor_run_catch_result", eventParams)

        // 运行结果
        ResultHolder(value = res.getOrNull(), isSuccess = isSuccess, e = res.exceptionOrNull())

        // Reached only when the attribute did not resolve or an exception was caught, so the
        // result here is always null.
        return null
    }

    /**
     * SYSTEM reads only AppCompat's default night mode, not the device configuration.
     * MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_UNSPECIFIED and any other value give lightStyle, so a
     * device in dark mode under FOLLOW_SYSTEM still gets light.
     */
    fun getStyleRes(theme: Theme): Int {
        return when (theme) {
            Theme.SYSTEM -> {
                when (getDefaultNightMode()) {
                    MODE_NIGHT_NO -> lightStyle
                    MODE_NIGHT_YES -> darkStyle
                    MODE_NIGHT_UNSPECIFIED,
                    MODE_NIGHT_FOLLOW_SYSTEM -> lightStyle
                    else -> lightStyle
                }
            }

            Theme.LIGHT -> lightStyle
            Theme.DARK -> darkStyle
        }
    }
}
