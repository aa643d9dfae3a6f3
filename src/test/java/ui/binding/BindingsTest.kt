/*
 * Checks every ui.binding class whose file name ends in Binding through reflection. Each binding
 * is built with its three-argument inflate, its two-argument inflate or inflateInto, or, when it
 * has neither, with bindBuiltTree. Then every public View field must be non-null and must sit
 * under the binding's root. Separate tests cover the message bind gives for a missing view and
 * inflation without a parent. Each test starts a LauncherActivity and tears it down in @After.
 */
package ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.R
import androidx.viewbinding.ViewBinding
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val inflater: LayoutInflater = activity.layoutInflater

    /**
     * Lists class files in the directory that holds TtsFeedbackBinding.class, so it needs the
     * classes on disk, not in a jar. Sorting gives a stable order, and adding or removing a
     * binding changes the count asserted below.
     */
    private val bindings: List<Class<*>> =
        File(TtsFeedbackBinding::class.java.getResource("TtsFeedbackBinding.class")!!.toURI()).parentFile
            .list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("ui.binding." + it.removeSuffix(".class")) }

    @After
    fun closeTheLauncher() {
        controller.pause().stop().destroy()
    }

    /**
     * Returns null both when the method is absent and when it exists but is not static.
     */
    private fun static(cls: Class<*>, name: String, vararg types: Class<*>): Method? =
        try { cls.getMethod(name, *types).takeIf { Modifier.isStatic(it.modifiers) } } catch (e: NoSuchMethodException) { null }

    /**
     * Unwraps InvocationTargetException so callers catch the binding's own exception, such as a
     * NullPointerException or ClassCastException.
     */
    private fun call(method: Method, vararg args: Any?): Any =
        try { method.invoke(null, *args) } catch (e: InvocationTargetException) { throw e.targetException }

    @Test
    fun eachBindingInflatesItsLayoutAndFindsEveryView() {
        // The exact count catches a binding file that was added or deleted without updating the
        // test.
        assertEquals(68, bindings.size)
        for (cls in bindings) {
            val parent = FrameLayout(activity)
            // The inflate(LayoutInflater, ViewGroup, boolean) form, where the boolean says whether
            // to attach to the parent.
            val detached = static(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!)
            // The two-argument forms inflate straight into the parent, so the binding's root must
            // be the parent itself.
            val merged = static(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java)
                ?: static(cls, "inflateInto", LayoutInflater::class.java, ViewGroup::class.java)
            val binding = when {
                // With false the root has no parent; a second call with true inflates another
                // root, which must hang off the parent.
                detached != null -> (call(detached, inflater, parent, false) as ViewBinding).also {
                    assertNull(cls.name, it.root.parent)
                    val attached = call(detached, inflater, parent, true) as ViewBinding
                    assertSame(cls.name, parent, attached.root.parent)
                }
                merged != null -> (call(merged, inflater, parent) as ViewBinding).also { assertSame(cls.name, parent, it.root) }
                else -> bindBuiltTree(cls)
            }
            // cls.fields yields only public fields, inherited ones included; only those typed as
            // View are walked.
            for (field in cls.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                var view: View? = field.get(binding) as View?
                assertNotNull(cls.name + "." + field.name, view)
                // Climbs parents until it reaches the root or runs out; ending at null means the
                // view lies outside the root.
                while (view != null && view !== binding.root) view = view.parent as? View
                assertSame(cls.name + "." + field.name + " lies outside the root", binding.root, view)
            }
        }
    }

    /**
     * For the bindings that bind a tree inflated elsewhere: grows a tree under the root that
     * getRoot declares, adding each view that bind reports missing, of the class bind casts it to.
     */
    private fun bindBuiltTree(cls: Class<*>): ViewBinding {
        val bind = static(cls, "bind", View::class.java)!!
        // The non-bridge getRoot declares the binding's own root class; the bridge method returns
        // plain View.
        val root = newView(cls.methods.first { it.name == "getRoot" && !it.isBridge }.returnType) as ViewGroup
        var last: View? = null
        // Each failed attempt repairs one missing view or one wrong class, and 200 attempts cap
        // the loop.
        repeat(200) {
            try {
                return call(bind, root) as ViewBinding
            } catch (e: NullPointerException) {
                // The message reads "Missing required view with ID: package:id/name"; the text
                // after the slash is the id name, resolved through getIdentifier.
                val name = e.message!!.substringAfter("Missing required view with ID: ").substringAfter("/")
                // A plain View is tried first; if bind needs a subclass, the next attempt throws a
                // ClassCastException for this view.
                last = View(activity).apply { id = activity.resources.getIdentifier(name, "id", activity.packageName) }
                root.addView(last)
            } catch (e: ClassCastException) {
                // Takes the target class from the cast message; the optional "class " matches both
                // message formats. The view added last is replaced by an instance of that class
                // that keeps the same id.
                val target = Regex("cannot be cast to (?:class )?([\\w.$]+)").find(e.message!!)!!.groupValues[1]
                val replacement = newView(Class.forName(target)).apply { id = last!!.id }
                root.removeView(last)
                root.addView(replacement)
                last = replacement
            }
        }
        fail("${cls.name} never bound")
        // fail always throws; the extra throw ends the block with Nothing, so no return value is
        // needed.
        throw AssertionError()
    }

    /**
     * Every view class used here must have a (Context, AttributeSet) constructor.
     */
    private fun newView(type: Class<*>): View =
        type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(activity, null) as View

    @Test
    fun bindNamesTheFirstMissingView() {
        // Only complete_button is present, so the first missing view bind names is close_btn,
        // given as package:id/name.
        val root = LinearLayout(activity)
        root.addView(TextView(activity).apply { id = R.id.complete_button })
        try {
            TtsFeedbackBinding.bind(root)
            fail("bound without close_btn")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: ${activity.packageName}:id/close_btn", e.message)
        }
        // With close_btn, recycler and title also present, bind succeeds and returns a binding
        // over this same root.
        root.addView(AppCompatImageView(activity).apply { id = R.id.close_btn })
        root.addView(RecyclerView(activity).apply { id = R.id.recycler })
        root.addView(TextView(activity).apply { id = R.id.title })
        assertSame(root, TtsFeedbackBinding.bind(root).root)
    }

    @Test
    fun inflationIntoAParentNeedsOne() {
        // Each of these needs a parent and throws NullPointerException when given null: the
        // two-argument forms, and the three-argument form asked to attach.
        for (inflate in listOf<() -> Any>(
            { ChatTitleBinding.inflate(inflater, null) },
            { UserVideoDetailControlBinding.inflate(inflater, null) },
            { TtsFeedbackBinding.inflate(inflater, null, true) },
        )) {
            try {
                inflate()
                fail("inflated without a parent")
            } catch (expected: NullPointerException) {
            }
        }
        // Only inflate with attach false accepts a null parent, and its root then has no parent.
        assertNull(TtsFeedbackBinding.inflate(inflater, null, false).root.parent)
    }
}
