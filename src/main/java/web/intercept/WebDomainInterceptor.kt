/*
 * Adds web-page parameters to schema requests that come from cache, unless bulletSettings switches
 * this off or exempts the bundle or entrance form. AnnieXRuntime scores the URL, taken from the
 * url parameter or else the origin URL. Any score other than 1 adds the domain-party, search and
 * out-animation parameters, and sometimes the third-party UI flag. Every path returns true.
 */
package web.intercept

import com.bytedance.android.anniex.base.depend.AnnieXRuntime
import com.bytedance.ies.bullet.service.base.n0_2
import com.bytedance.ies.bullet.service.sdk.e_2
import com.bytedance.ies.bullet.service.sdk.param.OutAnimation
import app.service6.ServiceManager2
import bullet.schema.MutableSchemaRequest
import bridge.param.BooleanParam
import bridge.param.IntegerParam
import bridge.param.OutAnimationParam
import bridge.param.StringConfigItem

class WebDomainInterceptor(private val bundleName: String) : e_2() {
    private val interceptorName = "WebStandardInterceptor"
    override val name: String
        get() = interceptorName
    override fun b(request: MutableSchemaRequest): Boolean {
        if (request.isFromCache()) {
            val globalSettingService =
                ServiceManager2.getDefault().get(n0_2::class.java)
            val bulletSettings = globalSettingService?.f0()
            // A null settings object, or a T0() of false or null, leaves the request untouched.
            if (bulletSettings?.T0() != true) return true

            val allowedKeys =
                bulletSettings.g()
            // Bundles listed in g() are skipped; a null list skips nothing.
            if (allowedKeys?.contains(bundleName) == true) return true

            val entranceForm = StringConfigItem(request, "entrance_form", null).getValue()
            if (entranceForm != null && bulletSettings.h()?.contains(entranceForm) == true) return true

            val url =
                StringConfigItem(request, "url", null).getValue()
                    ?: request.getOriginUrl().toString()
            val isThird =
                AnnieXRuntime.a.a().e(url)
            // For example, a score of 0 or 2 gets the parameters; only exactly 1 is left alone.
            if (isThird != 1) {
                request.addParam("web_domain_party", IntegerParam(isThird), true)
                request.addParam("enable_webview_select_search", BooleanParam(true), false)
                request.addParam("need_out_animation", OutAnimationParam(OutAnimation.RIGHT), true)
                // The third-party web UI is left off when the request already carries one of the listed keys.
                if (bulletSettings.i()?.none { request.getParamMap().containsKey(it) }
                        ?: true) {
                    // A null i() list also lands here, because the elvis turns null into true.
                    request.addParam(
                        "enable_third_party_web_ui",
                        BooleanParam(true),
                        true
                    )
                }
            }
        }
        return true
    }
}
