/*
 * Sets up the module once per process and ties its per-user state to the account lifecycle. init
 * skips processes whose name contains "wschannel" and lets only its first call proceed. It then
 * starts the Rust layer and registers the plugin API, strategy handlers and activity class. If a
 * user is already logged in it logs in at once, and it registers listeners for later login, logout
 * and account switches. A switch is handled as a logout when it begins and a login with the new
 * user's id when it succeeds.
 */
package zaltaza.init

import app.flutter.bridge.FlutterManager
import app.login.LoginPreparer
import app.zaltaza.chart.ChartUrlParser
import app.zaltaza.chart.SingleViewUrlParser
import app.zaltaza.rust.ZaltazaRustManager
import app.prerequest.WorkItemDetailPreRequest
import app.userstrategy.UserStrategyManager
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaFlutterPlugin
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.push.EvreNia
import com.ss.android.lark.zaltaza.wrapper.auth.AuthManager
import com.ss.android.lark.zaltaza.wrapper.page.ZaltazaActivity
import com.ss.android.lark.zaltaza.wrapper.pay.ZaltazaPayHelper
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.FileIconUtils
import flutter.web.FlutterWebContainerManager
import userswitch.SwitchEvent
import userswitch.UserSwitchEvent
import userswitch.UserSwitchListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object ZaltazaInitializer {
    /**
     * Set once by the first init and never reset, so logout does not allow init to run again.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init() {
        if (MGCommon.ProcessHolder.getProcessName().contains("wschannel")) {
            return
        }
        // compareAndSet lets exactly one caller through even when init races on several threads.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        ZaltazaLog.i("Init", "init")
        // The Rust layer is started first with the file root path, before any login call below can
        // reach ZaltazaRustManager.onLogin.
        ZaltazaRustManager.initRust(FileIconUtils.getRootPath(MGCommon.getContext()))
        ZaltazaFlutterPlugin.initLarkApiIfNeeded(MGCommon.ZaltazaApiHolder.getZaltazaApi())
        UserStrategyManager.setHandlers(listOf(
            WorkItemDetailPreRequest(),
            SingleViewUrlParser(),
            ChartUrlParser()
        ))
        FlutterManager.setActivityClass(ZaltazaActivity::class.java)
        ApiUtils.getApi(IPassportApi::class.java)
            .let {
                // The user already logged in when init runs is set up immediately rather than
                // waiting for a listener event.
                if (it.isLogin) {
                    ZaltazaLog.i("Init", "<${it.userId}> has login")
                    login(it.userId)
                }
            }

        ApiUtils.getApi(IPassportApi::class.java)
            .let {
                // Status 1 logs in and 0 logs out, and any other status is ignored. The user id is
                // read from the passport API when the callback runs.
                it.addLoginListener { status ->
                    when (status) {
                        1 -> {
                            ZaltazaLog.i("Init", "listener <${it.userId}> login")
                            login(it.userId)
                        }
                        0 -> {
                            ZaltazaLog.i("Init", "listener <${it.userId}> logout")
                            logout()
                        }
                    }
                }
                it.registerUserSwitchListener(object : UserSwitchListener {
                    override fun onSwitchBegin(event: SwitchEvent) {
                        ZaltazaLog.i("Init", "listener switch begin")
                        logout()
                    }

                    override fun onSwitchSuccess(event: UserSwitchEvent) {
                        ZaltazaLog.i("Init", "listener <${event.userInfo.userId}> switch success")
                        login(event.userInfo.userId)
                    }
                })
            }
    }

    private fun performLogout() {
        ZaltazaLog.i("Init", "onLogin")
        // Strategy config, web routes and pay target are cleared before the logout task tears down
        // auth and the Rust layer.
        UserStrategyManager.clearConfig()
        FlutterWebContainerManager.clearRoutes()
        ZaltazaPayHelper.clearTargetUnit()
        // Route and config clearing runs on the calling thread; the remaining teardown also runs
        // here, so it finishes before any following login starts.
        ZaltazaLogoutTask.run()
    }

    fun logout() {
        performLogout()
    }

    /**
     * Sets up per-user state in order: Rust login, then web route config, then strategy config
     * listening for the given id.
     */
    private fun performLogin(loginId: String) {
        ZaltazaLog.i("Init", "onLogin <$loginId>")
        ZaltazaRustManager.onLogin(loginId)
        FlutterWebContainerManager.initRouteConfig(loginId)
        UserStrategyManager.listenConfig(loginId)
        // Only these three calls are guarded. An exception in prepare skips onLoginIn and
        // refreshPayStatus and is logged, not rethrown. Failures in the calls above the try
        // propagate to the caller.
        try {
            LoginPreparer.prepare()
            AuthManager.onLoginIn()
            ZaltazaPayHelper.refreshPayStatus()
        } catch (e: Exception) {
            ZaltazaLog.e("Init", "zaltaza login error", e)
        }
    }

    fun login(loginId: String) {
        performLogin(loginId)
    }

    /**
     * Runs preloading, push data clearing, auth logout and Rust logout in that order, so the Rust
     * layer is logged out last.
     */
    private object ZaltazaLogoutTask : Runnable {
        override fun run() {
            FlutterManager.preloadAll()
            EvreNia.clearData()
            AuthManager.logout()
            ZaltazaRustManager.onLogout()
        }
    }
}
