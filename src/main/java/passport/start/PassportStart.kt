/*
 * Registers the passport's services in a Koin module and implements them over the program's
 * PassportController, context and activity stack. Singletons are built on first lookup, except the
 * activity stack, which is built when Koin starts. Inside a UserScope scope, each user gets its
 * own client holder and event sender; elsewhere, the module-wide ones are used. The brand service
 * rests on ProgramCommonService's package-name check, and the auth header, user and logout
 * services all read the same controller.
 */
package passport.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.architecture.ActivityStack
import com.ss.android.lark.passport.infra.service.CommonService
import com.ss.android.lark.passport.infra.service.NavigationService
import com.ss.android.lark.passport.infra.service.SessionInvalidListener
import com.ss.android.lark.passportc.api.PassportController
import org.koin.core.qualifier.named
import org.koin.dsl.module
import languageprovider.LanguageProvider
import java.util.Locale
import app.events6.EventSender
import com.ss.android.lark.passportc.api.absentSession
import passport.statistics.NoOpStatistics
import passport.statistics.StatisticsModule
import passport.statistics.UserStatistics
import com.bytedance.lark.rustclient.api.RustClient
import com.ss.android.lark.passportc.dwarf.UserScope
import passport.session2.ClientHolder
import passport.session2.ScopedClientHolder
import passport.session2.SessionModule

/** The services that the passport looks up, as the program registers them at its start. */
val passportModule = module {
    // createdAtStart builds the stack when Koin starts, so it receives lifecycle callbacks from
    // the first activity instead of from whenever something first asks for it.
    single(createdAtStart = true) {
        // Registered with the Application that Koin holds, and every lookup then returns this same
        // instance.
        ActivityStack.getInstance().also { get<Application>().registerActivityLifecycleCallbacks(it) }
    }
    // The three gets are resolved by type: controller, context and activity stack.
    single<CommonService> { ProgramCommonService(get(), get(), get()) }
    single<NavigationService> { LauncherNavigationService() }
    single<SessionInvalidListener> { LoggingSessionInvalidListener() }
    single<LanguageProvider> { ConfigurationLanguageProvider(get()) }
    single<com.ss.android.lark.passport.infra.service.LogoutService> { LocalLogoutService(get()) }
    single<com.ss.android.lark.passport.infra.service.UserService> { ForegroundUserService(get()) }
    single<com.ss.android.lark.passport.infra.service.BrandService> { PackageBrandService(get()) }
    single<account.AccountService2> { passport.bridge.PassportEncryptKeyHandler() }
    // The module-wide holder, used outside any user scope.
    single<ClientHolder> { SessionModule.provideClientHolder(get(), get()) }
    single<EventSender> { StatisticsModule().provideStatistics(get(), get()) }
    scope(named<UserScope>()) {
        // Each user scope gets its own RustClient.
        scoped<ClientHolder> { ScopedClientHolder(RustClient()) }
        scoped<EventSender> {
            // The part of the scope id before the first ':' is the user id, so "u1:abc" gives
            // "u1"; an id with no ':' is used whole.
            val userId = id.substringBefore(':')
            // A scope for the absent session records nothing. Any other scope sends statistics for
            // its user.
            if (userId == absentSession.userId) NoOpStatistics() else UserStatistics(userId)
        }
    }
}

/** The passport's view of the program: its sign-in state, context and foreground activity. */
internal class ProgramCommonService(
    private val passport: PassportController,
    private val context: Context,
    private val activities: ActivityStack
) : CommonService {
    /**
     * Signed in means the controller holds a session, whoever the foreground user is.
     */
    override val isLogin: Boolean get() = passport.session != null
    override val applicationContext: Context get() = context
    override val topActivity: Activity? get() = activities.currentActivity
    /**
     * PackageBrandService decides the brand from this package-name comparison.
     */
    override val isLarkPackage: Boolean get() = context.packageName == "com.ss.android.lark"
}

/** The program's main window is its launcher. */
internal class LauncherNavigationService : NavigationService {
    override fun launchMainWindow(context: Context, tab: String?, extras: Bundle) {
        // NEW_TASK lets a non-activity context start it. CLEAR_TOP removes the activities above a
        // launcher already on the stack.
        val intent = Intent(context, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(extras)
        // A null tab adds no screen extra, so the launcher gets only the given extras.
        tab?.let { intent.putExtra(LauncherActivity.EXTRA_SCREEN, it) }
        context.startActivity(intent)
    }
}

/** Keeps a record of each time the server doubts the session. */
internal class LoggingSessionInvalidListener : SessionInvalidListener {
    override fun sessionMayInvalid(reason: String) {
        // Only logs; the session is left as it is.
        PassportLog.warn("SessionInvalid", "session may be invalid: $reason")
    }
}

/** The language of the program's resources. */
internal class ConfigurationLanguageProvider(private val context: Context) : LanguageProvider {
    /**
     * The first locale of the resources' configuration, which ranks the locales by preference.
     */
    override fun getLanguageSetting(): Locale = context.resources.configuration.locales[0]

    override fun getLanguageCode(): String {
        val locale = getLanguageSetting()
        // For example, English in the US gives "en-US", and a locale with no country, such as
        // "fr", gives "fr".
        return if (locale.country.isEmpty()) locale.language else "${locale.language}-${locale.country}"
    }
}

/** Signs out on this device: the sign-in service is told the foreground user is gone. */
internal class LocalLogoutService(private val passport: PassportController) :
    com.ss.android.lark.passport.infra.service.LogoutService {
    override fun logout(
        context: Context,
        reason: com.ss.android.lark.passport.signinsdk_api.feature.listener.logout.LogoutReason,
        scene: logout.LogoutScene,
        callback: com.ss.android.lark.passport.infra.service.LogoutService.Callback?
    ) {
        PassportLog.info("Logout", "logout reason=$reason scene=${scene.scene}")
        // Only a LocalPassportController can be switched. With any other controller nothing
        // changes, and the callback is told false.
        val local = passport as? com.ss.android.lark.passportc.api.LocalPassportController
        local?.switchTo(null)
        // With no callback, the result is not reported.
        callback?.onLogoutResult(local != null)
    }
}

/** The foreground user, as the sign-in service holds it. */
internal class ForegroundUserService(private val passport: PassportController) :
    com.ss.android.lark.passport.infra.service.UserService {
    /**
     * Null when there is no foreground user.
     */
    override fun getForegroundUser() = passport.foreground?.user
}

/** The foreground user's id, as the services that sign their requests ask for it. */
internal class ForegroundUserListService(private val passport: PassportController) :
    com.ss.android.lark.passport_user.api.IUserListService {
    /**
     * Unlike ForegroundUserService, this reads the session, and it gives null when there is none.
     */
    override fun getForegroundUser() = passport.session?.let { com.ss.android.lark.passport_user.api.PassportUser(it.userId) }
}

/** A signed-in user's requests carry the user's session as its cookie; another user's get none. */
internal class SessionAuthHeaderService(private val passport: PassportController) :
    com.ss.android.lark.passport.auth.IPassportAuthHeaderService {
    override fun authHeaders(userId: String, url: String): Map<String, String> {
        // With the session of "u1", authHeaders("u1", url) gives the cookie, while "u2" gets an
        // empty map. The url does not affect the result.
        val session = passport.session?.takeIf { it.userId == userId } ?: return emptyMap()
        return mapOf("Cookie" to "session=${session.sessionKey}")
    }
}

/** The international package is one brand; any other package is the China brand. */
internal class PackageBrandService(private val common: CommonService) :
    com.ss.android.lark.passport.infra.service.BrandService {
    /**
     * True exactly when the package-name check in CommonService is false.
     */
    override fun isFeishuBrand(): Boolean = !common.isLarkPackage

    /**
     * The comparison ignores case, so any capitalization of the constant matches, and a null brand
     * is false.
     */
    override fun isFeishuBrand(brand: String?): Boolean = FEISHU.equals(brand, ignoreCase = true)

    private companion object {
        const val FEISHU = "feishu"
    }
}
