/*
 * Routes URLs through WebContainerRouteInterceptor.route with a two-app container config and
 * checks which app, if any, takes each URL and what target URL it gets. docs matches a constant
 * host with path patterns, a regex black list and a mini-app entry. wiki matches a domain read
 * from the domain-config preferences under the alias wiki. Each app's feature gate is set through
 * FlashFg before every test. Afterwards the signed-in user is cleared, and onAccountChange drops
 * the routes cached for the old tenant.
 */
package webcontainer.interceptor

import android.content.Context
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.onesideweb.impl.MicroAppInterceptConfig
import com.ss.android.lark.onesideweb.impl.UrlQuery
import com.ss.android.lark.onesideweb.impl.UrlReplaceAppend
import com.ss.android.lark.onesideweb.impl.WebAppConfig
import com.ss.android.lark.onesideweb.impl.WebAppHostConfig
import com.ss.android.lark.onesideweb.impl.WebAppRouteConfig
import com.ss.android.lark.onesideweb.impl.WebappContainerConfig
import com.ss.android.lark.onesideweb.impl.utils.HostType
import com.ss.android.lark.onesideweb.impl.utils.UriQueryType
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.syvoria.FlashFg
import domainconfig.DomainConfigProvider
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebContainerRouteInterceptorTest {
    /**
     * Black-list entries are regular expressions over the whole URL, while intercept paths are
     * matched against the path. The micro-app entry for cli_1 forces from=microapp and appends the
     * link's path query as a path part.
     */
    private val docs = WebAppConfig(
        appName = "docs",
        fgKey = "test.webapp.docs",
        router = WebAppRouteConfig(
            hostConfig = WebAppHostConfig(hostType = HostType.CONST.value, constHosts = listOf("docs.example.com")),
            urlInterceptPaths = listOf("/docx/.*"),
            urlInterceptBlackListSchemes = listOf("https://docs\\.example\\.com/docx/private.*"),
            microAppInterceptConfig = mapOf(
                "cli_1" to MicroAppInterceptConfig(
                    urlPath = "app/home",
                    urlQuery = UrlQuery(
                        forceAppend = mapOf("from" to "microapp"),
                        replaceAppend = UrlReplaceAppend(UriQueryType.APPEND.value, listOf("path")),
                    ),
                ),
            ),
        ),
    )
    /**
     * The wiki's host is the domain stored under "wiki" in the domain-config preferences, with a
     * tenant prefix for two-part domains.
     */
    private val wiki = WebAppConfig(
        appName = "wiki",
        fgKey = "test.webapp.wiki",
        router = WebAppRouteConfig(
            hostConfig = WebAppHostConfig(hostType = HostType.BIZ_DOMAIN.value, bizDomainAlias = "wiki"),
            urlInterceptPaths = listOf("wiki/.*"),
        ),
    )
    private val config = WebappContainerConfig(mapOf("docs" to docs, "wiki" to wiki))

    /**
     * Only the origin is set on the UrlParams; route returns null when no app takes the URL.
     */
    private fun route(url: String) = WebContainerRouteInterceptor.route(config, UrlParams.newBuilder().setOrigin(url).build())

    @Before
    fun gatesOn() {
        FlashFg.getInstance().update(mapOf("test.webapp.docs" to true, "test.webapp.wiki" to true))
    }

    @After
    fun signOut() {
        (GlobalContext.get().get<PassportController>() as LocalPassportController).switchTo(null)
        WebContainerRouteInterceptor.onAccountChange(null)
    }

    // Job: a URL under a web app's hosts and paths opens in that app as it is; a black-listed one
    // or one of an app whose gate is off does not.
    @Test
    fun urlsUnderAnAppsPathsOpenInIt() {
        // The result pairs the matching app config with the unchanged URL.
        assertEquals(RouteResult(docs, "https://docs.example.com/docx/abc"), route("https://docs.example.com/docx/abc"))
        assertNull(route("https://docs.example.com/docx/private/1"))
        assertNull(route("https://docs.example.com/sheets/1"))
        // Only the docs gate is turned off, since the update names just that key.
        FlashFg.getInstance().update(mapOf("test.webapp.docs" to false))
        assertNull(route("https://docs.example.com/docx/def"))
    }

    // Job: a mini-app link with an app id opens the app's page on its first host, with the forced
    // queries and the link's "path" as a path part.
    @Test
    fun miniAppLinksOpenTheAppsPage() {
        val result = route("sslocal://microapp?app_id=cli_1&path=notes")
        // The host is docs' first constant host, the path is app/home plus the link's path value
        // notes, and from=microapp is forced into the query; app_id and path do not appear in the
        // target.
        assertEquals("https://docs.example.com/app/home/notes?from=microapp", result?.targetUrl)
        // There is no micro-app entry for cli_2.
        assertNull(route("sslocal://microapp?app_id=cli_2&path=notes"))
    }

    // A two-part domain of an alias gets the signed-in user's tenant code in front ("www" while
    // nobody is signed in); an account change forgets the routes cached under the old tenant.
    @Test
    fun twoPartDomainsTakeTheTenantCode() {
        // commit writes synchronously, so the two-part domain example.com is in place before
        // routing.
        LarkApplication.instance.getSharedPreferences(DomainConfigProvider.DOMAIN_CONFIG_PREFS, Context.MODE_PRIVATE)
            .edit().putString("wiki", "example.com").commit()
        assertEquals("https://www.example.com/wiki/1", route("https://www.example.com/wiki/1")?.targetUrl)

        val user = User().apply { tenantCode = "acme" }
        (GlobalContext.get().get<PassportController>() as LocalPassportController)
            .switchTo(UserWithSession(user, UserSession("u1", "k1")))
        WebContainerRouteInterceptor.onAccountChange(null)
        // After the account change, www no longer matches because acme is now the prefix.
        assertNull(route("https://www.example.com/wiki/1"))
        assertEquals("https://acme.example.com/wiki/1", route("https://acme.example.com/wiki/1")?.targetUrl)
    }
}
