/*
 * Uses the table service the program registers, with no fakes. A tap on a table artifact's file
 * card starts the responsive component activity, and its arguments carry the table URL for
 * resource r1 under the web container fragment's URL key. canHandleArtifact accepts only a
 * resource type 15 artifact whose resource id is not empty.
 */
package renvilix.artifact

import app.domain2.UrlHelper
import com.bytedance.lark.webview.container.impl.WebContainerFragment
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.evdanix.chat.block.base.renderer.FileCardVMData
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus
import com.valreria.platform.IFlowSdkDepend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat's table artifact through the tables service the program hands the flow pages. */
@RunWith(RobolectricTestRunner::class)
class RenvilixArtifactServiceTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val message = Message().apply { messageId = "m1" }

    /**
     * Every artifact here is finished and titled; only the id and the type vary between cases.
     */
    private fun artifact(resourceId: String? = "r1", resourceType: Int = 15) =
        ArtifactBlock(resourceId = resourceId, resourceType = resourceType, title = "Sales", status = ArtifactStatus.GENERATED.value)

    @Test
    fun aTableArtifactTapOpensTheTableInTheWebContainerPage() {
        ArtifactCardClickHandler(artifact(), message, "bot-1", null, "chat").render(activity, FileCardVMData(0, "Sales", "", ""))
        // Rendering against the activity starts the next activity, which is read back here from
        // the activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BaseResponsiveComponentActivity::class.java.name, started.component!!.className)
        // The expected URL comes from UrlHelper for the renvilix type and id r1, so the check
        // follows whatever host it builds.
        assertEquals(UrlHelper.getInstance().getUrl("renvilix", "r1"),
            started.getBundleExtra(BaseResponsiveComponentActivity.EXTRA_ARGUMENTS)!!.getString(WebContainerFragment.ARG_URL))
    }

    @Test
    fun onlyATableWithAResourceIdCanBeHandled() {
        // Resolved from ServiceManager, so this is the registered implementation, not a fake.
        val service = ServiceManager.get().getService(IFlowSdkDepend::class.java)!!.renvilixService!!
        assertTrue(service.canHandleArtifact(artifact(), message, "bot-1", "chat", "renvilix_artifact_result_card_click"))
        assertFalse(service.canHandleArtifact(artifact(resourceType = 8), message, "bot-1", "chat", ""))
        // An empty resource id is refused just like a wrong type.
        assertFalse(service.canHandleArtifact(artifact(resourceId = ""), message, "bot-1", "chat", ""))
    }
}
