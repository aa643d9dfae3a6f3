/*
 * Checks the voice settings screen and its view bindings. The activity is launched with an extra
 * naming the "Voice settings" screen, and the first child of screen_container must hold the
 * recycler view. Each binding in a fixed list is inflated into a fresh parent, and every public
 * view field must be non-null and lie under that parent. A last test checks the message bind gives
 * when its required text view is absent, and that bind succeeds once it is present.
 */
package voice.setting.binding

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.ss.android.lark.LauncherActivity
import com.valreria.voice_setting.impl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class VoiceSettingBindingsTest {
    /**
     * The extra must be in the launch intent so onCreate sees it when the activity is built.
     */
    private val controller = Robolectric.buildActivity(
        LauncherActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "Voice settings")
    ).setup()
    private val activity = controller.get()

    @After
    fun closeTheLauncher() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theVoiceSettingsScreenShowsTheSpeakerSettingPage() {
        // The chosen screen is the container's first child.
        val shown = activity.findViewById<FrameLayout>(com.ss.android.lark.R.id.screen_container).getChildAt(0)
        assertNotNull(shown.findViewById(R.id.recycler_view))
    }

    @Test
    fun eachBindingInflatesItsLayoutAndFindsEveryView() {
        val inflater: LayoutInflater = activity.layoutInflater
        val bindings = listOf(
            DoubleTtsSpeakerSettingBinding::class.java, EmptyVoiceItemBinding::class.java, MineVoiceListBinding::class.java,
            MultiTabViewBinding::class.java, PublicVoiceListBinding::class.java, SingleVoiceBarBinding::class.java,
            TtsSpeakerSettingBinding::class.java, UgcVoiceContainerBinding::class.java, ValnoLiaBarBinding::class.java,
            ValnoLiaMultiBinding::class.java, ValnoLiaSingleBinding::class.java, ValnoLiaSingleNewBinding::class.java,
            VoiceEditAreaBinding::class.java, VoiceEditAreaBinding2::class.java, VoiceItemBinding::class.java,
            VoiceListCreateBinding::class.java, VoicePublicItemBinding::class.java,
        )
        for (cls in bindings) {
            val parent = FrameLayout(activity)
            // Any public static inflate with three parameters is taken as the attach-to-parent
            // form, matched by parameter count only; without one the two-argument merge form is
            // used.
            val detached = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 && Modifier.isStatic(it.modifiers) }
            val binding = try {
                // true attaches the inflated root to parent, so every view should end under
                // parent.
                if (detached != null) detached.invoke(null, inflater, parent, true) as ViewBinding
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent) as ViewBinding
            } catch (e: InvocationTargetException) {
                // Names the class in the failure and keeps the binding's own exception as the
                // cause.
                throw AssertionError(cls.name, e.targetException)
            }
            for (field in cls.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                var view = field.get(binding) as View?
                assertNotNull(cls.name + "." + field.name, view)
                // Climbs to parent rather than binding.root: for merge layouts the root is the
                // parent, and for attached ones it is a child of it, so one check covers both.
                while (view != null && view !== parent) view = view.parent as? View
                assertSame(cls.name + "." + field.name + " lies outside the parent", parent, view)
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // root holds the single view VoiceListCreateBinding requires.
        val root = LinearLayout(activity)
        root.addView(TextView(activity).apply { id = R.id.create_voice_text })
        try {
            // Binds a fresh empty layout, not root, so the required text view is absent.
            VoiceListCreateBinding.bind(LinearLayout(activity))
            fail("bound without its text")
        } catch (e: NullPointerException) {
            // The message names the view by its full "package:id/name" resource name.
            assertEquals("Missing required view with ID: ${activity.packageName}:id/create_voice_text", e.message)
        }
        // With the text view present bind succeeds, and the given layout becomes the binding's
        // root.
        assertSame(root, VoiceListCreateBinding.bind(root).root)
    }
}
