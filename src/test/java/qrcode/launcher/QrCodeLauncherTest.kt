/*
 * Tests QrCodeLauncher.openScanner against the shared MediaMutex. With the camera free, the
 * scanner opens in LAUNCH mode, as recorded in QRCodeScanManager's lastOpenMode. While another
 * scene holds the mutex, an alert dialog is shown and lastOpenMode is left unchanged. MediaMutex
 * and QRCodeScanManager are singletons, so each test gives back every lock it leaves held.
 */
package qrcode.launcher

import android.app.Activity
import android.app.AlertDialog
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import com.ss.android.lark.qrcode.ui.QRCodeScanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class QrCodeLauncherTest {
    /**
     * A plain activity is enough as the host for the launcher and its dialog.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The callbacks are empty because the tests check outcomes only, never the mutex's
     * notifications.
     */
    private val listener = object : MediaMutexListener {
        override fun onSuccess() {}
        override fun onLockError(error: MediaMutex.LockError) {}
        override fun onLockAcquired(scene: Scene, type: MediaType, interruptMsg: String?) {}
        override fun onLockReleased(scene: Scene, type: MediaType) {}
    }

    @Test
    fun withTheCameraFreeTheScannerOpensThroughThePlainLaunchWhileTheQuickStartGateIsOff() {
        QrCodeLauncher.openScanner(activity)

        assertEquals(QRCodeScanManager.OpenMode.LAUNCH, QRCodeScanManager.getInstance().lastOpenMode)
        // Releasing IM_Camera leaves the camera free for whichever test runs next.
        MediaMutex.getInstance().release(Scene.IM_Camera, listener)
    }

    @Test
    fun whileAnotherSceneRecordsTheUserIsToldAndNoScannerOpens() {
        MediaMutex.getInstance().acquire(Scene.Minutes_Record, false, listener)
        // lastOpenMode may still hold a value from an earlier test, so the check compares against
        // this snapshot rather than null.
        val before = QRCodeScanManager.getInstance().lastOpenMode
        try {
            QrCodeLauncher.openScanner(activity)

            // Robolectric keeps the most recently created AlertDialog, which should be the one
            // openScanner raised.
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(before, QRCodeScanManager.getInstance().lastOpenMode)
        } finally {
            // The Minutes_Record lock is given back even when an assertion fails, or the next test
            // would find the camera busy.
            MediaMutex.getInstance().release(Scene.Minutes_Record, listener)
        }
    }
}
