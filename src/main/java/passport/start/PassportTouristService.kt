/*
 * Whenever a guest must sign in, logs the scene and the half-screen flag and brings up the
 * launcher on the verify-code screen.
 */
package passport.start

import android.content.Context
import android.content.Intent
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.valreria.platform.model.TriggerLoginScene
import com.valreria.platform.service.TouristServiceProxy

/**
 * Sends a guest to the passport's sign-in page: the verify-code page of the login flow
 * ([PassportScreens.verifyCode]), opened in the launcher. There is no half-screen sheet, so a
 * half-screen sign-in opens the same page.
 */
internal class PassportTouristService(private val context: Context) : TouristServiceProxy.TouristService {
    override fun openLogin(scene: TriggerLoginScene, params: Any?, halfScreen: Boolean) {
        PassportLog.info("TouristService", "sign-in for $scene, half screen $halfScreen")
        // NEW_TASK is needed because the context need not be an activity. The screen extra uses
        // the same EXTRA_SCREEN key that LauncherNavigationService fills with a tab; here it
        // carries the verify-code fragment's class name.
        context.startActivity(
            Intent(context, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(LauncherActivity.EXTRA_SCREEN, "VerifyCodeFragment2")
        )
    }
}
