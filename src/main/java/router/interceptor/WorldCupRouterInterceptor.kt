/*
 * Intercepts routes aimed at the World Cup page and reroutes them. A route matches when its URL
 * contains the main-page path, or when it has a world_cup open method with a target URL. The
 * router asks redirect whether this handler applies, then calls handle. handle requires an oversea
 * host and asks guests to log in. For logged-in users it opens the World Cup activity or the given
 * target, attaching the entry URL, the entry method and the handling time.
 */
package router.interceptor

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.config.StaticConfig
import com.bytedance.router.RouteRequest
import com.bytedance.router.SmartRouter
import com.valreria.evdanix.chat.actionbar.IActionBarService
import com.valreria.evdanix.music.protocol.MusicCreationParser
import com.valreria.common.apphost.AppHost
import com.valreria.common.pollingconfig.api.PollingConfigService
import com.valreria.platform.model.TriggerLoginScene
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.TouristServiceProxy
import com.valreria.uaigc.impl.R
import com.valreria.utils.StringUtils2
import com.valreria.utils.UriSchemeHelper
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import router2.RouteHandler

class WorldCupRouterInterceptor : RouteHandler {

    companion object {
        private const val TAG = "WorldCupRouterInterceptor"

        private const val WORLD_CUP_MAIN_URL = "//flow/world_cup/main"

        private const val WORLD_CUP_ACTIVITY_URL = "//flow/worldcup_activity"

        private const val TARGET_URL = "target_url"

        private const val OPEN_METHOD = "open_method"

        private const val WORLD_CUP_OPEN_METHOD = "world_cup"

        private const val ENTER_SCHEMA = "enter_schema"

        private const val ENTER_METHOD = "enter_method"

        private const val SCHEMA_HANDLE_TIME = "schema_handle_time"
    }

    /**
     * True only when open_method equals world_cup and target_url is non-empty; a null URI gives
     * false.
     */
    private fun isWorldCupUrl(uri:Uri?) : Boolean{
        return uri != null && uri.getQueryParameter(OPEN_METHOD) == WORLD_CUP_OPEN_METHOD &&
                StringUtils2.isNotEmpty(uri.getQueryParameter(TARGET_URL))
    }


    /**
     * Matches either form: a scheme-specific URL containing the main path, or a URL that
     * isWorldCupUrl accepts. A null request yields false through the null-safe calls.
     */
    override fun redirect(request: RouteRequest?): Boolean {
        val url = UriSchemeHelper.getSchemeSpecificUrl(request?.getUri().toString())
        FLogger.i(TAG,"Router matchInterceptRules -> $url ${request?.getUri()}")
        return (url?.contains(WORLD_CUP_MAIN_URL) == true) || isWorldCupUrl(request?.getUri())
    }

    override fun handle(context: Context?, request: RouteRequest?): Boolean {
        FLogger.i(TAG,"Router onInterceptRoute -> ${request?.getUri()}")
        // A missing context or request, or a non-oversea host, reports the route as not handled.
        if (context == null || request == null) {
            return false
        }

        if (!AppHost.isOversea()) {
            return false
        }

        // Guests get the half-screen login with the request params, and the route is still
        // reported as handled without navigating.
        if (!AccountService.isLogin()) {
            TouristServiceProxy.openHalfLogin(
                TriggerLoginScene.TRIGGER_LOGIN_ENTER_SPRING_MAIN_VENUE,
                request.getParams()
            )
        } else  {

            ServiceManager.get().getService(IActionBarService::class.java)
                .setCompatDeprecateForbidUnnecessaryConversationRefresh(true)

            PollingConfigService.compensationCallIfNeverSucceeded()

            // Any parse failure leaves staticConfig null instead of stopping the navigation.
            val staticConfig = try {
                MusicCreationParser.getGson().fromJson(
                    PollingConfigService.getConfigOrCacheByKey("static_config"),
                    StaticConfig::class.java
                )
            } catch (e: Throwable) {
                null
            }

            staticConfig?.getEntryColor()
            var targetUrl = request.getUri().toString()
            var schema = WORLD_CUP_ACTIVITY_URL

            // Example: a target_url of //flow/world_cup/main?a=1 is itself the main page, so it
            // becomes the entry schema and the activity URL is opened. A target_url like //x/page
            // is opened directly, with the original request URI as the entry schema.
            if (isWorldCupUrl(request.getUri())) {
                schema = request.getUri()?.getQueryParameter(TARGET_URL) ?: ""
                if (schema.contains(WORLD_CUP_MAIN_URL)) {
                    targetUrl = schema
                    schema = WORLD_CUP_ACTIVITY_URL
                }
            }
            val routerBuilder = SmartRouter.buildRoute(context, schema).withExtras(request.getExtras())
                .withParam(ENTER_SCHEMA, targetUrl)
                .withParam(ENTER_METHOD, request.getUri().getQueryParameter(ENTER_METHOD).orEmpty())
                .withLongParam(SCHEMA_HANDLE_TIME, System.currentTimeMillis())
                .withAnimation(R.anim.valreria_router_slide_in_bottom, R.anim.valreria_router_no_anim)
            // Only an Activity can receive a result, so other contexts use a plain open.
            if (context is Activity) {
                routerBuilder.openForResult(10) // start Activity UseForResult
            } else {
                routerBuilder.open()
            }
        }

        return true
    }
}
