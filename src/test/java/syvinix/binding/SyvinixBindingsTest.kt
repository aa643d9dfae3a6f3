/*
 * Checks under Robolectric that the panel binding classes inflate their layouts, that each
 * included sub-layout gets its own binding over its own views, and that binding a view lacking a
 * required child fails with an error naming that child. One launcher activity per test supplies
 * the context and the inflater, and it is destroyed after each test, so no two tests share an
 * activity.
 */
package syvinix.binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.lark.LauncherActivity
import com.valreria.syvinix.impl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyvinixBindingsTest {
    /**
     * setup() takes the activity through create, start and resume, so its layout inflater is ready
     * before any test body runs.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val inflater = controller.get().layoutInflater

    @After
    fun tearDown() {
        // Finishes the lifecycle that setup() began, so this activity is destroyed before the next
        // test builds its own.
        controller.pause().stop().destroy()
    }

    @Test
    fun panelsInflateWithTheirNestedBindings() {
        val parent = FrameLayout(controller.get())
        // With attachToRoot true the inflated root is added to parent, which the next assertion
        // checks.
        val project = ProjectFragmentBinding.inflate(inflater, parent, true)
        assertSame(parent, project.root.parent)
        // The same layout included twice must give two distinct bindings over two distinct views.
        assertNotSame(project.createProjectItem.root, project.clearProjectItem.root)
        assertSame(project.projectState.root, project.root.findViewById(R.id.project_state))

        // A null parent with attach false returns the root detached from any parent.
        val detail = ConnectionDetailBinding.inflate(inflater, null, false)
        assertNotSame(detail.pcInclude.mainName, detail.folderInclude.mainName)

        val connector = ConnectorBinding.inflate(inflater, null, false)
        assertSame(connector.addConnectorItem.root, connector.root.findViewById(R.id.add_connector_item))
        // These inflations assert nothing, so each passes as long as inflating and binding do not
        // throw.
        CreateProjectPanelBinding.inflate(inflater, null, false)
        PcAddComputerGuideBinding.inflate(inflater, null, false)
        PcDevicePanelBinding.inflate(inflater, null, false)
        FolderBinding.inflate(inflater, null, false)
        CalbeRiaPanelBinding.inflate(inflater, null, false)
        PcLocalCvsHintBinding.inflate(inflater, null, false)
        val status = PcConnectionStatusBinding.inflate(inflater, null, false)
        // When the bound view is the layout's root itself, root and statusView are the same
        // object.
        assertSame(status.root, status.statusView)
    }

    @Test
    fun aMissingChildIsNamedInTheError() {
        val row = LinearLayout(controller.get())
        // An empty LinearLayout has none of the required children, and runCatching keeps the
        // thrown error for the checks below instead of failing the test.
        val error = runCatching { CalbeRiaStateBinding.bind(row) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message ends with the full resource name of the missing ID, resolved from the same
        // resources.
        assertEquals("Missing required view with ID: " + row.resources.getResourceName(R.id.task_skill_state_action), error!!.message)
    }
}
