/*
 * Checks SplashDownloadParams' defaults and equality. Scene 0 counts as the default scene and
 * scene 2 does not. Two params are equal only when both the scene and the preload flag match.
 */
package splash.download

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashDownloadParamsTest {
    @Test
    fun paramsCompareBySceneAndPreload() {
        assertTrue(SplashDownloadParams(0, true).isDefaultScene)
        assertFalse(SplashDownloadParams(2, true).isDefaultScene)
        assertEquals(SplashDownloadParams(1, false), SplashDownloadParams(1, false))
        assertNotEquals(SplashDownloadParams(1, false), SplashDownloadParams(1, true))
        assertNotEquals(SplashDownloadParams(1, false), SplashDownloadParams(0, false))
    }
}
