/*
 * Checks that every generated view binding class in the directory holding RetryWithTextBinding's
 * compiled class yields a binding whose public view fields all sit under its root. The class list
 * is built per test instance: list that directory, keep files ending in "Binding.class", sort,
 * load each by name and drop interfaces. Each class is tried first through its three-argument
 * inflate, then through its two-argument merge inflate, and last through bind on a tree that
 * bindBuiltTree grows one view at a time from the NullPointerException messages bind throws. A
 * second test pins the exact message bind gives for an empty tree.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ChatViewBindingsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own set-up activity, which
     * closeTheLauncher tears down.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val inflater: LayoutInflater = activity.layoutInflater

    /**
     * File(URI) accepts only file: URIs, so this scan needs the classes as loose files on disk;
     * sorting fixes the order, so a failure always names the same class first.
     */
    private val bindings: List<Class<*>> =
        File(RetryWithTextBinding::class.java.getResource("RetryWithTextBinding.class")!!.toURI()).parentFile
            .list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("viewbinding." + it.removeSuffix(".class")) }.filter { !it.isInterface }

    @After
    fun closeTheLauncher() {
        // Moves the activity through pause, stop and destroy in lifecycle order so it is not left
        // resumed between tests.
        controller.pause().stop().destroy()
    }

    /**
     * getMethod also returns inherited public instance methods, so the static check turns those
     * into null, just as a missing exact signature does.
     */
    private fun static(cls: Class<*>, name: String, vararg types: Class<*>): Method? =
        try { cls.getMethod(name, *types).takeIf { Modifier.isStatic(it.modifiers) } } catch (e: NoSuchMethodException) { null }

    /**
     * Unwraps InvocationTargetException so callers see the binding's own exception; bindBuiltTree
     * depends on catching a bare NullPointerException.
     */
    private fun call(method: Method, vararg args: Any?): Any =
        try { method.invoke(null, *args) } catch (e: InvocationTargetException) { throw e.targetException }

    @Test
    fun eachBindingInflatesItsLayoutAndFindsEveryView() {
        // A floor on the count keeps a scan that finds few or no classes from letting the loop
        // pass with nothing checked.
        assertTrue(bindings.size >= 30)
        for (cls in bindings) {
            val parent = FrameLayout(activity)
            // javaPrimitiveType gives the primitive boolean, the type inflate(LayoutInflater,
            // ViewGroup, boolean) declares; the boxed Boolean class would not match.
            val detached = static(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!)
            val merged = static(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java)
            val binding = when {
                detached != null -> call(detached, inflater, parent, true) as ViewBinding
                // A merge layout has no root of its own, so its binding's root must be the very
                // parent passed in.
                merged != null -> (call(merged, inflater, parent) as ViewBinding).also { assertSame(cls.name, parent, it.root) }
                else -> bindBuiltTree(cls) ?: continue
            }
            for (field in cls.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                // Climbs parents until it reaches the root or runs out; a view outside the root
                // ends as null and fails the assertSame.
                var view = field.get(binding) as View?
                while (view != null && view !== binding.root) view = view.parent as? View
                assertSame(cls.name + "." + field.name + " lies outside the root", binding.root, view)
            }
        }
    }

    /**
     * For the bindings that bind a tree inflated elsewhere: adds each view that bind names missing,
     * of the type of the field that bears its name; null when a view has no such field.
     */
    private fun bindBuiltTree(cls: Class<*>): ViewBinding? {
        // Reached only when neither inflate exists, so a class without bind(View) either fails
        // here on the !!.
        val bind = static(cls, "bind", View::class.java)!!
        // Builds the root as the declared type of the private rootView field so bind accepts it,
        // falling back to FrameLayout when that type is not a ViewGroup and could not take
        // children.
        val rootType = cls.getDeclaredField("rootView").type.takeIf { ViewGroup::class.java.isAssignableFrom(it) } ?: FrameLayout::class.java
        val root = rootType.getConstructor(android.content.Context::class.java).newInstance(activity) as ViewGroup
        // Each failed round adds exactly one view, so a binding needing more than 39 views ends in
        // the AssertionError below.
        repeat(40) {
            try {
                return call(bind, root) as ViewBinding
            } catch (e: NullPointerException) {
                // The message ends in a resource name such as "pkg:id/retry_text"; the part after
                // the last '/' is the id's entry name, "retry_text".
                val name = e.message!!.substringAfterLast('/')
                // Turns snake case into the camel-case field name view binding generates:
                // "retry_text" splits to ["retry", "text"] and joins to "retryText".
                val field = name.split('_').mapIndexed { i, w -> if (i == 0) w else w.replaceFirstChar { it.uppercase() } }.joinToString("")
                // With no public field of that name there is no type to build, so null makes the
                // caller skip the class.
                val type = cls.fields.firstOrNull { it.name == field }?.type ?: return null
                // The field type must have a public (Context) constructor, or this throws and the
                // test fails.
                val child = type.getConstructor(android.content.Context::class.java).newInstance(activity) as View
                // Gives the new view the id bind looks for; getIdentifier returns 0 when the name
                // is not in the activity's package.
                child.id = activity.resources.getIdentifier(name, "id", activity.packageName)
                root.addView(child)
            }
        }
        throw AssertionError(cls.name + " never binds")
    }

    @Test
    fun bindingAnEmptyTreeNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout holds none of the required views, so bind fails on the first
            // one it looks up.
            RetryWithTextBinding.bind(FrameLayout(activity))
            fail("bound a tree without its views")
        } catch (e: NullPointerException) {
            // getResourceName yields the full "package:id/progress" form that the message embeds.
            assertEquals("Missing required view with ID: " + activity.resources.getResourceName(com.valreria.chat.common.R.id.progress), e.message)
        }
    }
}
