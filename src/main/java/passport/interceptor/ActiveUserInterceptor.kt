/*
 * Holds OkHttp requests on a shared lock and condition tied to the stored user session. The two
 * passport callbacks replace or clear that session and wake every waiting thread. A blocked
 * request resumes only once the session it captured on entry is no longer the stored one.
 */
package passport.interceptor

import app.report7.ModuleLogger
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHost
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.OnlineAccountState
import lark.lifecycle.events.UserWithSession
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Response

internal class ActiveUserInterceptor(override val passport: PassportController) :
    PassportHost, Interceptor {

  companion object

  @Volatile
  private var session: UserSession? = null
  private val lock = ReentrantLock()
  private val condition = lock.newCondition()

  /**
   * Returns true only when both the given and stored sessions are non-null and equal, so a null on
   * either side ends the wait.
   */
  private fun isActiveSession(session: UserSession?): Boolean {
    return session?.let { this.session != null && session == this.session } == true
  }

  override fun onUserSwitched(prev: UserWithSession?, curr: AccountState2) {
    ModuleLogger.logLocation("modules/platform/http/", "ActiveUserInterceptor", "45")
    Log.w("AUIn", "prev:$prev，curr:$curr")
    lock.withLock {
      // An account without a session stores null here, which releases all waiting requests.
      session = curr.account?.session
      condition.signalAll()
    }
  }

  override fun onStateChanged(state: OnlineAccountState) {
    ModuleLogger.logLocation("modules/platform/http/", "ActiveUserInterceptor", "53")
    Log.w("AUIn", "auo:$state")
    lock.withLock {
      session = null
      condition.signalAll()
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // Hold the request while the session seen on entry is still the active one
    lock.withLock {
      val sess = session
      // The check repeats after each wakeup, so a spurious wakeup or a signal that leaves an equal
      // session in place keeps the request waiting.
      while (isActiveSession(sess)) {
        condition.await()
      }
    }
    return chain.proceed(chain.request())
  }

}
