/*
 * Drives IdpSettingPresenter by tapping its retry listener. The server lambda answers by request
 * path, and the host records loading calls but returns no activity or context. A retry first
 * fetches the IdP settings. If those have data, it then sends the login step for the saved company
 * and routes the returned next_step through MelbeBexRouter. Loading must be shown once and hidden
 * once whether the flow goes through or stops early.
 */
package passport.idp

import android.app.Activity
import android.content.Context
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import nortevex.LoginPrefKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passport.idp.setting.IdpSettingLoader
import passport.idp.setting.IdpSettingPresenter
import passport.idp.setting.IdpSettingView

@RunWith(RobolectricTestRunner::class)
class IdpSettingPresenterTest {
    /**
     * Collects the order of showLoading and hideLoading calls. JUnit creates a new test instance
     * for each method, so the list starts empty every time.
     */
    private val loading = mutableListOf<String>()
    private val host = object : ActivityHost {
        override fun getActivity(): Activity? = null
        override fun getContext(): Context? = null
        override fun showLoading() { loading += "show" }
        override fun hideLoading() { loading += "hide" }
    }

    @After
    fun tearDown() {
        RequestService.server = null
    }

    /** Creates the presenter as its page does and taps retry. */
    private fun retry() {
        // The presenter registers its listener during create(). If it never does, the !! below
        // fails the test.
        var listener: IdpSettingView.RetryListener? = null
        val view = object : IdpSettingView {
            override fun create() {}
            override fun destroy() {}
            override fun setListener(l: IdpSettingView.RetryListener?) { listener = l }
        }
        // create() must run before onRetry, because only create hands the listener to the view.
        IdpSettingPresenter(host, IdpSettingLoader(), view, UniContext.newInstance("idp", false)).create()
        listener!!.onRetry()
    }

    @Test
    fun retryFetchesTheSettingsThenTheLoginStepForTheSavedCompanyAndOpensTheProvider() {
        // Both values are read from storage when the login step is built. The sso_domain sent is
        // the company name followed directly by the saved suffix, with no separator between them.
        PassportQuavaRa.getInstance().putString(LoginPrefKeys.ssoCompanyNameKey, "acme")
        PassportQuavaRa.getInstance().putString(LoginPrefKeys.ssoDomainNameKey, ".example.com")
        val sent = mutableListOf<String>()
        RequestService.server = RequestService.Server {
            // Each entry is the path, a space, and the sso_domain value, or nothing when it is
            // absent. That is why the settings call is recorded with a trailing space.
            sent += it.path + " " + (it.requestBody["sso_domain"] ?: "")
            if (it.path == "/accounts/idp/settings") """{"code":0,"data":{"default_idp_type":"saml"}}"""
            else """{"code":0,"data":{"next_step":"idp_page"}}"""
        }
        var opened: BaseStepData? = null
        // Captures the step data handed to the idp_page route instead of opening a real page.
        MelbeBexRouter.register("idp_page") { _, data, _, _ -> opened = data }

        retry()

        assertEquals(listOf("/accounts/idp/settings ", "/accounts/idp/login acme.example.com"), sent)
        assertEquals("idp_page", opened?.nextStep)
        // Loading is shown once and hidden once across both requests, not once per request.
        assertEquals(listOf("show", "hide"), loading)
    }

    @Test
    fun settingsWithoutDataEndTheFlowAndHideTheLoading() {
        val sent = mutableListOf<String>()
        // A settings answer with null data must stop the flow after the first request. No login
        // step is sent, nothing is routed, and loading is still hidden.
        RequestService.server = RequestService.Server { sent += it.path; """{"code":0,"data":null}""" }
        var opened: BaseStepData? = null
        MelbeBexRouter.register("idp_page") { _, data, _, _ -> opened = data }

        retry()

        assertEquals(listOf("/accounts/idp/settings"), sent)
        assertNull(opened)
        assertEquals(listOf("show", "hide"), loading)
    }
}
