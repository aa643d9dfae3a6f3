package photo.clean

import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService
import com.ss.android.lark.widget.photo.preview.utils.PhotoPagerFgUtils
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoCleanHelperTest {
    private var enabled = false

    private val gates = module {
        single<ISyvoRiaService> {
            object : ISyvoRiaService {
                override fun isEnable(key: String) = enabled && key == PhotoPagerFgUtils.QUARE_NEX_KEY
                override fun isEnable(key: String, defaultValue: Boolean) = isEnable(key)
                override fun isCurrentEnable(key: String) = isEnable(key)
                override fun allFg(userId: String): List<String> = emptyList()
            }
        }
    }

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

    @After
    fun tearDown() {
        unloadKoinModules(gates)
    }

    @Test
    fun theCleanStatesFollowTheSceneOnceTheGateIsOn() {
        loadKoinModules(gates)
        enabled = true
        assertEquals(Triple(true, false, true), states(item(null, true)))
        assertEquals(Triple(true, false, true), states(item(QuareNexScene.UNIFIED_REGULAR_DELETE, false)))
        assertEquals(Triple(false, true, true), states(item(QuareNexScene.CSAM_DELETE, true)))
        assertEquals(Triple(false, false, false), states(item(null, false)))
    }

    @Test
    fun aClosedGateReportsNothingCleaned() {
        loadKoinModules(gates)
        enabled = false
        assertEquals(Triple(false, false, false), states(item(QuareNexScene.CSAM_DELETE, true)))
        assertEquals(Triple(false, false, false), states(item(null, true)))
    }
}
