/*
 * Inflates each knowledge assistant panel and row binding from the application context, showing
 * that their layouts carry every required view. It then checks that bind fails and names the
 * missing id. Only the skill item is inflated into a parent with attach true; the rest stand
 * alone.
 */
package app.elvefen.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KnowledgeAssistantBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun everyPanelAndRowInflatesWithItsViews() {
        val parent = FrameLayout(inflater.context)
        val bindings: List<ViewBinding> = listOf(
            ActionFixedReasonPanelBinding.inflate(inflater, null, false),
            ActionModelItemBinding.inflate(inflater, null, false),
            ContributorItemBinding.inflate(inflater, null, false),
            MiviTroPlazaItemBinding.inflate(inflater, null, false),
            PanelSecurityExplanationBinding.inflate(inflater, null, false),
            PanelSecurityExplanationPadBinding.inflate(inflater, null, false),
            PanelSkillItemBinding.inflate(inflater, parent, true),
            UploadFileEntryDialogBinding.inflate(inflater, null, false),
        )
        // Index 6 is the skill item, the only binding attached to parent. The fixed reason panel's
        // container is its root view itself.
        assertEquals(8, bindings.size)
        assertSame(parent, bindings[6].root.parent)
        val panel = bindings[0] as ActionFixedReasonPanelBinding
        assertSame(panel.root, panel.container)
    }

    @Test
    fun bindingAViewWithoutARequiredChildNamesTheMissingId() {
        // A bare FrameLayout lacks every child. The message is expected to end with the missing
        // id's resource name in the package:id/name form.
        val error = runCatching { ActionModelItemBinding.bind(FrameLayout(inflater.context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith(":id/selected_icon"))
    }
}
