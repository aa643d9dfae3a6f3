/*
 * Checks the rects used to animate between a thumbnail and the full image, which are made by
 * centre-cropping the image's shape into the thumbnail's bounds.
 */
package photoviewer.transition

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransitionRectsTest {

    @Test
    fun theImageRectCentresOnTheThumbnailAndKeepsTheImageShape() {
        val thumb = View(RuntimeEnvironment.getApplication())
        // At 100 by 50 the scale is the larger of the width and height ratios, 0.5 for both images
        // below, which gives 100 by 100 and 200 by 50, each centred at (50, 25).
        thumb.layout(0, 0, 100, 50)

        // a wide thumbnail of a square image: the width is kept, the height grows about the centre
        assertEquals(Rect(0, -25, 100, 75), TransitionRects.computeCenterCropRect(thumb, 200, 200))
        // a thumbnail narrower than a panorama: the height is kept, the width grows
        assertEquals(Rect(-50, 0, 150, 50), TransitionRects.computeCenterCropRect(thumb, 400, 100))
        // a view without a drawee image falls back to its own size
        assertEquals(Rect(0, 0, 100, 50), TransitionRects.getImageBounds(thumb))
    }
}
