/*
 * Chooses the scene handler for a sign counter launch from its scene type, creating a new instance
 * on each call.
 */
package sign.scene

import com.android.ttcjpaysdk.integrated.sign.counter.activity.SignCounterLaunchArgs
import com.android.ttcjpaysdk.integrated.sign.counter.activity.scene.IntegratedSignSceneHandler
import com.android.ttcjpaysdk.integrated.sign.counter.activity.scene.SignPreRouteSceneHandler

object SignSceneHandlerFactory {
    fun createHandler(args: SignCounterLaunchArgs): SignSceneHandler {
        // Only the exact value pre_sign_and_consult selects the pre-route handler, and every other
        // scene type falls back to the integrated handler.
        return when (args.sceneType) {
            "pre_sign_and_consult" -> SignPreRouteSceneHandler()
            else -> IntegratedSignSceneHandler()
        }
    }
}
