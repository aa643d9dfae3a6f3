/*
 * Forwards URL checks to the checker set through setDelegate; until one is set, each check returns
 * false and logs an error.
 */
package app.scc.bridge

import com.ss.android.lark.log.Log

/**
 * Scc白名单check代理类
 */
object SccWhiteListCheckerDelegate : SccWhiteListChecker {

    private var delegate: SccWhiteListChecker? = null

    override fun checkUrl(url: String?): Boolean {
        // Reading the field once keeps the null check and the call on the same instance.
        val currentDelegate = delegate
        if (currentDelegate == null) {
            Log.e("SccWhiteListCheckerDelegate", "cannot find delegate to handle url check")
            return false
        }
        return currentDelegate.checkUrl(url)
    }

    fun setDelegate(delegate: SccWhiteListChecker) {
        this.delegate = delegate
        Log.i("SccWhiteListCheckerDelegate", "setDelegate $delegate")
    }
}
