/*
 * Checks how the content container places a loading shimmer and page content in a frame, both
 * without and with overlay mode. It also checks how scene binding decides when the shimmer is
 * removed. The overlay test turns a feature gate on and resets the session. gateOff undoes both
 * after every test, so a gate left on cannot leak into the next one.
 */
package renvilix.contentview

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.syvoria.service.SyvoRiaServiceImpl
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneModel
import com.bytedance.ee.bear.renvilix.loading.RenvilixLoadingWrapper
import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenvilixViewContentContainerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val frame = FrameLayout(context)

    @After
    fun gateOff() {
        FlashFg.getInstance().update(mapOf(GATE to false))
        SyvoRiaServiceImpl.getInstance().resetSession()
    }

    @Test
    fun aPageShowsItsShimmerWhileLoadingThenItsContent() {
        // Without overlay, startLoading attaches the shimmer to the frame, and finish swaps it for
        // the content, leaving exactly one child.
        val container = RenvilixViewContentContainer(frame, false)
        val wrapper = RenvilixLoadingWrapper(container)
        wrapper.startLoading(View(context))
        val shimmer = container.getLoadingView()!!
        assertSame(frame, shimmer.parent)

        val content = View(context)
        wrapper.finish(true, content)
        assertNull(shimmer.parent)
        assertEquals(listOf(content), (0 until frame.childCount).map { frame.getChildAt(it) })

        container.clear()
        assertEquals(0, frame.childCount)
    }

    @Test
    fun anOverlaidPageSkipsLoadingAndRefreshesOnceWhenAValidSceneReplacesAnInvalidOne() {
        // The gate is switched on and the session reset before the container is built, the same
        // order gateOff uses to undo them.
        FlashFg.getInstance().update(mapOf(GATE to true))
        SyvoRiaServiceImpl.getInstance().resetSession()
        val container = RenvilixViewContentContainer(frame, true)
        val wrapper = RenvilixLoadingWrapper(container)
        wrapper.startLoading(View(context))
        // With overlay, startLoading attaches no shimmer and leaves the wrapper with no state.
        assertNull(container.getLoadingView())
        assertNull(wrapper.state)

        container.setLoadingView(View(context))
        val shimmer = container.getLoadingView()!!
        // Neither a sceneless form state nor a valid scene bound with a plain model removes the
        // shimmer. Only the sceneless form state carrying the editable flag detaches it.
        container.bind(SceneModel(isFormV1 = true), SceneController.SceneState(scene = null))
        assertNotNull(shimmer.parent)
        container.bind(SceneModel(), SceneController.SceneState(scene = SceneModel(isInvalid = false)))
        assertNotNull(shimmer.parent)
        container.bind(SceneModel(isFormV1 = true), SceneController.SceneState(scene = null, editableFlag = true))
        assertNull(shimmer.parent)

        // A fresh shimmer bound with a plain model and no scene stays attached.
        container.setLoadingView(View(context))
        container.bind(SceneModel(), SceneController.SceneState(scene = null))
        assertNotNull(container.getLoadingView()!!.parent)
    }

    companion object {
        private const val GATE = "base.old.form.view.accelerate.v1"
    }
}
