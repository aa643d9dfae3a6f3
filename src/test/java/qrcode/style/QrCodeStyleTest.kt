/*
 * Tests the QR code style entry and its model. Opened from the launcher's screen list, the entry
 * must show a QrDrawable at level Low whose module grid begins with a finder pattern.
 * QrErrorCorrectionLevel.Auto must pick a level from the logo options it is given, while a fixed
 * level keeps its value. QrDrawableOptions made by its Builder must compare by field values.
 */
package qrcode.style

import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import app.qrcode2.MatrixFilter
import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.github.bririria.customqrgenerator.vector.style.i_2
import com.github.bririria.customqrgenerator.vector.style.j_2
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeStyleTest {
    /**
     * Searches the view tree depth first, children in index order, and returns the first
     * ImageView, or null when there is none.
     */
    private fun image(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { image(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    // Job: the launcher entry shows the link as a QR code drawn from the options.
    @Test
    fun theLauncherEntryShowsTheLinkAsAQrCode() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // first throws when no screen carries that title, so a renamed entry fails here.
        Screens.all.first { it.title == "QR code style" }.open(activity)

        // The cast fails if the first ImageView holds some other drawable, so this also checks
        // that the entry draws with QrDrawable.
        val drawable = image(activity.window.decorView)!!.drawable as QrDrawable
        assertEquals(QrErrorCorrectionLevel.Low, drawable.level)
        // 21 modules is the smallest QR grid, so any real code has at least that many rows.
        assertTrue(drawable.modules.size >= 21)
        // The top-left finder pattern: a dark ring round a light ring round a dark centre.
        assertTrue(drawable.modules[0][0] && !drawable.modules[1][1] && drawable.modules[3][3])
    }

    @Test
    fun autoLevelFollowsTheLogoAreaAndAChosenLevelStays() {
        // Every adjust call gets the same NoOpFilter, so only the logo options differ between
        // cases.
        val none = MatrixFilter.NoOpFilter
        // With default arguments, Auto settles on Low.
        assertEquals(QrErrorCorrectionLevel.Low, QrErrorCorrectionLevel.Auto.adjust(i_2(), none))
        // A padded logo passes through even without a background: 0.2 * 1.2 = 0.24 of the area.
        assertEquals(QrErrorCorrectionLevel.High,
            QrErrorCorrectionLevel.Auto.adjust(i_2(0.2f, padding = j_2.a_2.c), none))
        // A logo covering 0.05 of the area moves Auto only as far as Medium.
        assertEquals(QrErrorCorrectionLevel.Medium,
            QrErrorCorrectionLevel.Auto.adjust(i_2(0.05f, background = 0, padding = j_2.a_2.a), none))
        // A chosen Medium stays Medium, even with a larger padded logo than the one that moved
        // Auto to High.
        assertEquals(QrErrorCorrectionLevel.Medium,
            QrErrorCorrectionLevel.Medium.adjust(i_2(0.3f, padding = j_2.a_2.c), none))
    }

    @Test
    fun optionsCompareByTheirFieldsAndTheBuilderMakesAFreshOneEachTime() {
        val builder = QrDrawableOptions.Builder().setErrorCorrectionLevel(QrErrorCorrectionLevel.High)
        // Two builds from one builder must be equal, so equality goes by field values.
        val first = builder.build()
        assertEquals(first, builder.build())
        // Changing the builder after a build leaves the earlier options alone: first still has
        // enabled false.
        assertNotEquals(first, builder.setEnabled(true).build())
        assertEquals(false, first.enabled)
    }
}
