/*
 * Checks how a photo item's deletion scene and cleaned flag map to three states, and that with the
 * feature gate closed all three are off. With the gate open, a regular delete scene, or no scene
 * with the cleaned flag set, counts as a unified regular delete. A CSAM scene counts as its own
 * kind, and the item reports cleaned in each of these cases.
 */
package photo.clean

import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.widget.photo.preview.utils.PhotoPagerFgUtils
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.withGates

@RunWith(RobolectricTestRunner::class)
class PhotoCleanHelperTest {
    private fun item(scene: QuareNexScene?, cleaned: Boolean) = PhotoItem().apply {
        quareNexScene = scene
        resourceIsCleaned = cleaned
    }

    /** (unified regular delete, CSAM delete, cleaned) of an item. */
    private fun states(item: PhotoItem) = Triple(
        PhotoCleanHelper.isUnifiedRegularDeleted(item),
        PhotoCleanHelper.isCsamDeleteItem(item),
        PhotoCleanHelper.isResourceCleaned(item)
    )

    @Test
    fun theCleanStatesFollowTheSceneOnceTheGateIsOn() {
        withGates(PhotoPagerFgUtils.QUARE_NEX_KEY) {
            assertEquals(Triple(true, false, true), states(item(null, true)))
            // The regular delete scene alone is enough: the item reports cleaned even with its
            // flag false.
            assertEquals(Triple(true, false, true), states(item(QuareNexScene.UNIFIED_REGULAR_DELETE, false)))
            assertEquals(Triple(false, true, true), states(item(QuareNexScene.CSAM_DELETE, true)))
            // No scene and no flag: nothing is reported.
            assertEquals(Triple(false, false, false), states(item(null, false)))
        }
    }

    @Test
    fun aClosedGateReportsNothingCleaned() {
        // QUARE_NEX_KEY is left out of the gates, so even a CSAM item with the cleaned flag set
        // reports nothing.
        withGates {
            assertEquals(Triple(false, false, false), states(item(QuareNexScene.CSAM_DELETE, true)))
            assertEquals(Triple(false, false, false), states(item(null, true)))
        }
    }
}
