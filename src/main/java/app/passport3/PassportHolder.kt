/*
 * Lets code outside the passport ask for the foreground user's unit through the PassportController
 * that Koin holds.
 */
package app.passport3

import com.ss.android.lark.passportc.api.PassportController
import org.koin.java.KoinJavaComponent

/** Gives the passport's module to code outside the passport. */
object PassportHolder {
    /** What the passport tells of the foreground user. */
    class PassportModule(private val controller: PassportController) {
        /** The data-center unit of the foreground user; null when nobody is signed in. */
        fun getUserUnit(): String? = controller.foreground?.user?.userUnit
    }

    /**
     * Each call makes a new module, which reads the foreground user when getUserUnit is called,
     * not when the module is made.
     */
    @JvmStatic
    fun getPassportModule(): PassportModule =
        PassportModule(KoinJavaComponent.get(PassportController::class.java))
}
