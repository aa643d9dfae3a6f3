/*
 * Checks that SignSceneHandlerFactory picks SignPreRouteSceneHandler only for the scene
 * "pre_sign_and_consult", and falls back to a class named IntegratedSignSceneHandler for any other
 * value, null included.
 */
package sign.scene

import com.android.ttcjpaysdk.integrated.sign.counter.activity.SignCounterLaunchArgs
import com.android.ttcjpaysdk.integrated.sign.counter.activity.scene.SignPreRouteSceneHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class SignSceneHandlerFactoryTest {

    @Test
    fun onlyThePreSignSceneGetsThePreRouteHandler() {
        assertEquals(SignPreRouteSceneHandler::class.java,
            SignSceneHandlerFactory.createHandler(SignCounterLaunchArgs("pre_sign_and_consult")).javaClass)
        // Matched by simple name, since that class is not imported here.
        assertEquals("IntegratedSignSceneHandler",
            SignSceneHandlerFactory.createHandler(SignCounterLaunchArgs("other")).javaClass.simpleName)
        assertEquals("IntegratedSignSceneHandler",
            SignSceneHandlerFactory.createHandler(SignCounterLaunchArgs(null)).javaClass.simpleName)
    }
}
