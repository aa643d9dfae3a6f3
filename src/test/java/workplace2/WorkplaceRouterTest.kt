/*
 * Tests WorkplaceRouter.openWorkPlaceBlockPreview. A block link starts
 * WorkPlaceBlockPreviewActivity with the link passed under preview_target. A device preview is
 * refused with a toast while ContainerConfig.previewEnabled is off, other previews ignore that
 * flag, and an empty link starts nothing.
 */
package workplace2

import com.norriren.component.openplatform.core.container.impl.ContainerConfig
import com.ss.android.appcenter.business.tab.business.widget.WorkPlaceBlockPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorkplaceRouterTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        // previewEnabled is shared static state, so it is switched back on for later tests.
        ContainerConfig.previewEnabled = true
    }

    @Test
    fun aBlockLinkOpensItsPreview() {
        // The preview_type=device_preview query is what ties this link to the preview setting.
        val url = "https://block.example.invalid/b1?preview_type=device_preview"
        WorkplaceRouter.openWorkPlaceBlockPreview(app, url)
        val started = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(WorkPlaceBlockPreviewActivity::class.java.name, started.component!!.className)
        // The whole link, query included, is passed on unchanged.
        assertEquals(url, started.getStringExtra("preview_target"))
    }

    @Test
    fun aDevicePreviewIsRefusedWhileThePreviewSettingIsOff() {
        ContainerConfig.previewEnabled = false
        WorkplaceRouter.openWorkPlaceBlockPreview(app, "https://block.example.invalid/b1?preview_type=device_preview")
        assertNull(Shadows.shadowOf(app).nextStartedActivity)
        assertEquals("Preview is off for this block", ShadowToast.getTextOfLatestToast())
        // Other previews skip the setting; an empty link opens nothing.
        WorkplaceRouter.openWorkPlaceBlockPreview(app, "https://block.example.invalid/b1")
        // Without preview_type, the link opens even while the setting is off.
        assertEquals(WorkPlaceBlockPreviewActivity::class.java.name, Shadows.shadowOf(app).nextStartedActivity.component!!.className)
        WorkplaceRouter.openWorkPlaceBlockPreview(app, "")
        assertNull(Shadows.shadowOf(app).nextStartedActivity)
    }
}
