/*
 * Each path gets a fresh launcher and a snapshot of the dialogs, added panels and toasts already
 * present, so only windows the path opens are laid out, checked and closed. After every touch,
 * follow picks the activity now showing and layoutWindows lays out its windows in drawing order.
 * check then judges every view, using reachedBy for touch routing and blends for contrast. Faults
 * collect as strings and are compared with an empty string, so one failure lists them all.
 */
package com.ss.android.lark

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp: each screen that the launcher lists is opened by a touch on
 * its row, and each control and text that shows must have a size, lie on the screen, be reached by a touch at its
 * centre and not be drawn in the colour of its background.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LauncherWalkTest {

    /**
     * frame holds the window's place in screen pixels as layOutWindow set it. check shifts
     * window-relative rects by frame's top-left corner.
     */
    private class Window(val root: View, val frame: Rect)

    /**
     * A DEEPER title may repeat, as the subtitle settings do, and each entry is its own walk.
     * Every title must match a screen, since Screens.find(title)!! runs before any walk and throws
     * otherwise.
     */
    private companion object {
        /** Ways in past a screen's first touch: the screen's title, then the views touched in turn (by id or text). */
        val DEEPER: List<Pair<String, List<String>>> = listOf(
            "VoteListDialog" to listOf("Where shall we meet?"),
            "Poll toasts" to listOf("View"),
            "Subtitle language settings" to listOf("translateLanguageRow"),
            "Subtitle language settings" to listOf("spokenLanguageRow", "English"),
            "TaskListShareDialog" to listOf("Invite collaborators"),
            "RoleDetailPagerFragment" to listOf("Other functions", "Enable now"),
            "Webinar rehearsal bar" to listOf("Start webinar"),
            "Team feed" to listOf("Create team"),
        )
    }

    @Test
    fun eachScreenOpensByTouchWithItsControlsInReach() {
        val faults = mutableListOf<String>()
        val paths = Screens.all.map { it to emptyList<String>() } + DEEPER.map { (title, path) -> Screens.find(title)!! to path }
        for ((screen, path) in paths) {
            // These snapshots mark what showed before this path, so later steps only count, check
            // and close what the path opened.
            val shownBefore = ShadowDialog.getShownDialogs().toSet()
            val panelsBefore = panels(emptySet()).map { it.first }.toSet()
            val toastsBefore = ShadowToast.shownToastCount()
            val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val launcher = controller.get()
            val found = mutableListOf<String>()
            try {
                // The first layout gives the list a size so setSelection can place the row, and
                // the second lays out the row at that position.
                layoutWindows(launcher, shownBefore, panelsBefore)
                val list = launcher.findViewById<ListView>(R.id.screen_list)
                val position = Screens.all.indexOf(screen)
                list.setSelection(position)
                val root = layoutWindows(launcher, shownBefore, panelsBefore)[0].root
                // A ListView only has children for visible rows, so the child index is the
                // position less the first visible position.
                val row = list.getChildAt(position - list.firstVisiblePosition)
                val viewsBefore = root.allViews.count()
                if (row == null) found += "its row in the launcher is not laid out" else tap(root, row)
                var activity = follow(launcher)
                var windows = layoutWindows(activity, shownBefore, panelsBefore, ShadowToast.shownToastCount() > toastsBefore)
                // A touch counts as doing nothing only when every sign is absent: no new activity,
                // the screen container still hidden, no new window, no added views and no new
                // toast.
                if (activity === launcher && launcher.findViewById<View>(R.id.screen_container).visibility != View.VISIBLE && windows.size == 1 &&
                    root.allViews.count() == viewsBefore && ShadowToast.shownToastCount() == toastsBefore) {
                    found += "the touch opened nothing"
                }
                for (target in path) {
                    // Windows are searched topmost first, and a view matches by id entry name or
                    // whole text. The first step that finds nothing ends this path.
                    val hit = windows.asReversed().firstNotNullOfOrNull { w -> w.root.allViews.firstOrNull { shown(it) && (idName(it) == target || (it as? TextView)?.text?.toString() == target) }?.let { w to it } }
                    if (hit == null) { found += "nothing named $target to touch"; break }
                    tap(hit.first.root, hit.second)
                    activity = follow(activity)
                    windows = layoutWindows(activity, shownBefore, panelsBefore, ShadowToast.shownToastCount() > toastsBefore)
                }
                found += check(windows)
            } catch (e: Throwable) {
                // Any throw, assertion errors included, becomes a fault of this path, so the walk
                // goes on.
                found += "fails: $e"
            } finally {
                // Each close is wrapped in runCatching so one failing close does not stop the
                // rest.
                ShadowDialog.getShownDialogs().filter { it !in shownBefore && it.isShowing }.forEach { runCatching { it.dismiss() } }
                panels(panelsBefore).forEach { runCatching { launcher.windowManager.removeViewImmediate(it.first) } }
                runCatching { ShadowLooper.idleMainLooper(); controller.pause().stop().destroy() }
            }
            faults += found.map { (listOf(screen.title) + path).joinToString(" > ") + ": $it" }
        }
        assertEquals("", faults.joinToString("\n"))
    }

    /** The activity that shows after a touch: the one it started, if any, and the one that starts in turn. */
    private fun follow(from: Activity): Activity {
        // The short real sleeps with idles between them let work from other threads reach the main
        // looper and run before the activity is checked.
        val activity = followStarted(from, 3)
        repeat(5) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        return activity
    }

    /** Measures and lays out the activity's window and each dialog, panel and toast over it, as the window manager places them. */
    private fun layoutWindows(activity: Activity, before: Set<Dialog>, panelsBefore: Set<View>, toast: Boolean = false): List<Window> {
        ShadowLooper.idleMainLooper()
        // With the class's qualifiers, xhdpi means density 2, so the screen is 720 by 1480 px.
        val metrics = activity.resources.displayMetrics
        val screen = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        // Only dialogs that are still showing and new to this path count. A dialog with no window
        // is dropped.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && it !in before }.mapNotNull { it.window }
        // The latest toast joins only when this path raised one and it has its own view. Its
        // gravity and offsets become the layout params, so it lands where the window manager would
        // put it.
        val toasts = listOfNotNull(ShadowToast.getLatestToast()?.takeIf { toast && it.view != null }?.let { t ->
            t.view!! to WindowManager.LayoutParams().apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT; height = ViewGroup.LayoutParams.WRAP_CONTENT; gravity = t.gravity; x = t.xOffset; y = t.yOffset
            }
        })
        val decors = listOf(activity.window).plus(dialogs).map { it.decorView to it.attributes }
        // Panels that are already a dialog's decor are skipped, so no window is listed twice. The
        // order (activity, dialogs, panels, toasts) is the drawing order covered relies on.
        val pairs = decors + panels(panelsBefore).filter { (view, _) -> decors.none { it.first === view } } + toasts
        return pairs.filter { it.first.visibility == View.VISIBLE }.map { (view, params) -> Window(view, layOutWindow(view, params, screen)) }
    }

    private fun panels(before: Set<View>) = addedWindows().filter { it.first !in before }

    /** A touch (down, then up) at the centre of [view], dispatched to the root of its window. */
    private fun tap(root: View, view: View) {
        // Window coordinates are what the window's root expects in a dispatched event.
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The 500 ms idle lets posted clicks and short delays run before the caller looks at the
        // result.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun check(windows: List<Window>): List<String> {
        val faults = mutableListOf<String>()
        windows.forEachIndexed { index, window ->
            val screen = Rect(0, 0, window.root.resources.displayMetrics.widthPixels, window.root.resources.displayMetrics.heightPixels)
            val texts = mutableListOf<Pair<View, Rect>>()
            window.root.allViews.filter(::shown).forEach { view ->
                val name = name(view)
                val local = Rect()
                // The call gives the visible part in window coordinates, or false when none shows.
                // The offset puts that part in screen coordinates.
                val inSight = view.getGlobalVisibleRect(local)
                val rect = Rect(local).apply { offset(window.frame.left, window.frame.top) }
                // Only controls, non-empty texts and images with a drawable are judged.
                if (!content(view)) return@forEach
                val scrolled = scrolls(view)
                // when takes the first match, so a view gets at most one of the size, place and
                // touch faults.
                when {
                    view.width == 0 || view.height == 0 -> faults += "$name is 0 px"
                    // This reads as (in sight and wholly off screen) or (not in a scroller and
                    // hidden, past the screen or clipped). For example, a 200 by 100 px button
                    // clipped to 200 by 60 shows 12000 of 20000 px and counts as cut, unless a
                    // scroller holds it.
                    inSight && !Rect.intersects(screen, rect) || !scrolled && (!inSight || !Rect(screen).contains(rect) || rect.width() * rect.height() < view.width * view.height) ->
                        faults += "$name is off the screen or cut (${view.width}x${view.height}, in sight ${if (inSight) rect.toShortString() else "none"})"
                    // A control under a later window skips the touch test, since that window would
                    // take the touch first.
                    control(view) && inSight && !covered(windows, index, rect) && !reached(window.root, view, local) ->
                        faults += "$name is not reached by a touch (${reachedBy(window.root, local)?.let(::name)} takes it)"
                }
                if (view is TextView && view.text.isNotEmpty() && view.isEnabled && !scrolled && blends(view)) faults += "$name is in the colour of its background"
                // Two texts clash when they are near and their overlap is more than a fifth of the
                // smaller rect. Two 100 by 40 px texts overlapping by 100 by 10 give 1000 * 5 =
                // 5000, over 4000.
                texts.firstOrNull { (other, r) -> near(view, other) && Rect.intersects(r, local) && Rect(r).apply { intersect(local) }.let { it.width() * it.height() * 5 > minOf(r.width() * r.height(), local.width() * local.height()) } }
                    ?.takeIf { view is TextView && view.text.isNotEmpty() && inSight }?.let { faults += "$name lies over ${name(it.first)}" }
                if (view is TextView && view.text.isNotEmpty() && inSight) texts += view to local
                if (control(view) && blank(view) && view.width < window.root.width) faults += "$name has no image or word"
            }
        }
        return faults
    }

    /**
     * A hidden or fully transparent ancestor hides the whole subtree.
     */
    private fun shown(view: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v.visibility != View.VISIBLE || v.alpha == 0f) return false
            v = v.parent as? View
        }
        return true
    }

    /**
     * An EditText counts as a control even when not clickable, while a disabled view never counts.
     */
    private fun control(view: View) = view.isEnabled && (view.isClickable || view.hasOnClickListeners() || view is EditText)

    private fun content(view: View) = control(view) || (view is TextView && view.text.isNotEmpty()) || (view is ImageView && view.drawable != null)

    /**
     * The cases list what counts as content and the result is negated. An EditText always has
     * content, and a group counts shown descendants with text, a drawable or a background. drop(1)
     * skips the group itself, which allViews lists first.
     */
    private fun blank(view: View) = when (view) {
        is TextView -> view is EditText || view.text.isNotEmpty() || view.compoundDrawables.any { it != null } || view.background != null
        is ImageView -> view.drawable != null || view.background != null
        is ViewGroup -> view.allViews.drop(1).any { shown(it) && ((it is TextView && it.text.isNotEmpty()) || (it is ImageView && it.drawable != null) || it.background != null) } || view.background != null
        else -> view.background != null
    }.not()

    /**
     * ViewPager2 is matched by its class name rather than by type.
     */
    private fun scrolls(view: View): Boolean {
        var p = view.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView || p is HorizontalScrollView || p is AbsListView || p is RecyclerView || p is ViewPager ||
                p.javaClass.name == "androidx.viewpager2.widget.ViewPager2") return true
            p = p.parent
        }
        return false
    }

    /** Whether [a] and [b] lie in one page: their nearest common parent lies inside the window's content, not at its top. */
    private fun near(a: View, b: View): Boolean {
        val up = generateSequence(a.parent as? View) { it.parent as? View }.toList()
        // b's ancestors are walked up, and the first one also above a is the nearest common
        // parent. With none, the views lie in different trees.
        val common = generateSequence(b.parent as? View) { it.parent as? View }.firstOrNull { it in up } ?: return false
        val content = common.rootView.findViewById<View>(android.R.id.content) ?: return true
        // The walk starts above common, so a common parent that is the content view itself does
        // not count.
        return generateSequence(common.parent as? View) { it.parent as? View }.any { it === content }
    }

    /** Whether a later window lies over [rect]. */
    private fun covered(windows: List<Window>, index: Int, rect: Rect) = windows.drop(index + 1).any { Rect.intersects(it.frame, rect) }

    /** Whether a touch at the centre of [rect] goes to [view] or to a view inside it. */
    private fun reached(root: View, view: View, rect: Rect): Boolean =
        generateSequence(reachedBy(root, rect)) { it.parent as? View }.any { it === view }

    /** The view that takes a touch at the centre of [rect] (in its window), as a view group hands touches to its children: topmost first. */
    private fun reachedBy(root: View, rect: Rect): View? {
        fun find(view: View, x: Float, y: Float): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is ViewGroup) {
                // Children are tried from the highest z down. Since sortedBy is stable, among
                // equal z the later child, drawn on top, comes first.
                val children = (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed()
                for (child in children) {
                    // The point moves into the child's coordinates: the group's scroll is added,
                    // and the child's position and translation are taken off.
                    val cx = x + view.scrollX - child.left - child.translationX
                    val cy = y + view.scrollY - child.top - child.translationY
                    // A hit child that takes no touch gives null, and the search goes on to the
                    // children below it.
                    if (cx >= 0 && cy >= 0 && cx < child.width && cy < child.height) find(child, cx, cy)?.let { return it }
                }
            }
            // When no child takes it, the view itself takes the touch if it is clickable,
            // long-clickable or has a click listener.
            return if (view.isClickable || view.isLongClickable || view.hasOnClickListeners()) view else null
        }
        return find(root, rect.exactCenterX(), rect.exactCenterY())
    }

    /** Whether [view]'s text has too little contrast with the colour behind it. */
    private fun blends(view: TextView): Boolean {
        val text = view.currentTextColor
        // Text with alpha under 0x40 counts as blending whatever lies behind it.
        if (Color.alpha(text) < 0x40) return true
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        // The views drawn behind the text, nearest first: itself, then at each level the siblings drawn before it that cover it, then the parent.
        val behind = generateSequence<View>(view) { it.parent as? View }.flatMap { v ->
            val parent = v.parent as? ViewGroup
            sequenceOf(v) + (if (parent == null) emptySequence() else (parent.indexOfChild(v) - 1 downTo 0).asSequence().map(parent::getChildAt)
                .filter { shown(it) && Rect().let { r -> it.getGlobalVisibleRect(r) && r.contains(rect) } })
        }
        // With nothing opaque behind, the text is judged against white.
        var color = Color.WHITE
        for (v in behind) {
            // Any other kind of drawable leaves the colour unknown, and the text is not reported.
            val c = when (val b = v.background) {
                is ColorDrawable -> b.color
                is GradientDrawable -> b.color?.defaultColor
                null -> null
                else -> return false
            }
            // Only a background with alpha over 0xC0 stops the search. Fainter ones are passed
            // over.
            if (c != null && Color.alpha(c) > 0xC0) { color = c; break }
        }
        // Both colours are made opaque before comparing, and a ratio under 1.5 counts as blending.
        return ColorUtils.calculateContrast(ColorUtils.setAlphaComponent(text, 255), ColorUtils.setAlphaComponent(color, 255)) < 1.5
    }

    /**
     * Unset ids, and ids not found in resources, give null, since runCatching turns the failed
     * lookup into null.
     */
    private fun idName(view: View) = if (view.id != View.NO_ID && view.id != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun name(view: View): String {
        val id = idName(view)
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.toString()?.take(20)
        // Anonymous classes have an empty simple name, so the full name stands in. Names read like
        // TextView#title "Hello", with the text cut to 20 characters.
        return view.javaClass.simpleName.ifEmpty { view.javaClass.name } + (id?.let { "#$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")
    }
}
