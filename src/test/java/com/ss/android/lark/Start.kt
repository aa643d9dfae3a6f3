/*
 * Renders one launcher screen to a PNG with Robolectric's native graphics. start builds the
 * launcher with an optional screen extra, and followStarted walks the chain of activities that the
 * screen launches. After posted image work settles, every visible window is drawn onto one white
 * bitmap. Windows are drawn bottom to top: the activity, then its dialogs, then popup panels from
 * addedWindows. layOutWindow and spec measure each window root and place it on the screen
 * rectangle.
 */
package com.ss.android.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start under Robolectric, the Android host here (not a test; see README):
 * launches the launcher Activity through the manifest, opens the screen named by the system
 * property `screen` (if any), follows the activity that the screen starts, and saves what shows (the activity and the dialogs and popup windows over it) to
 * target/start/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {

    @Test
    fun start() {
        // An absent property and a blank one both mean the bare launcher, which also names the
        // output file.
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
        if (screen != null) intent.putExtra(LauncherActivity.EXTRA_SCREEN, screen)
        // setup runs create, start and resume, so the views exist before anything follows.
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // Runs work posted during launch, so a screen that starts an activity from posted work has
        // done so before followStarted looks.
        ShadowLooper.idleMainLooper()
        // A screen that starts an activity shows that activity (and one that it starts in turn).
        activity = followStarted(activity, 5)
        // Images load on worker threads and show through the main thread: give them a moment.
        repeat(10) {
            // Real sleeps let worker threads finish, and the idle after each one runs whatever
            // they posted back; ten rounds cap the wait at about one second.
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // Size comes from the @Config qualifiers: 411 by 891 dp at xhdpi (2x) gives 822 by 1782
        // pixels.
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts fully transparent, so white is painted under every window.
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        // The activity's window, then each dialog that shows over it, then each popup window.
        val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { owner -> owner == null || owner == activity } }.mapNotNull { it.window }
        // Only TYPE_APPLICATION_PANEL windows are kept, the type popup windows use; dialogs also
        // sit in addedWindows but come from ShadowDialog above, so they are not drawn twice.
        val panels = addedWindows().filter { it.second.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL }
        // Later windows draw over earlier ones, so this order puts the activity at the bottom and
        // panels on top.
        for ((view, params) in windows.map { it.decorView to it.attributes } + panels) {
            // A hidden root is skipped entirely, dim included.
            if (view.visibility != View.VISIBLE) continue
            // Darkens everything drawn so far; a dimAmount of 0.6 gives black at alpha 153.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = layOutWindow(view, params, Rect(0, 0, width, height))
            canvas.save()
            // Each root was laid out at its own origin, so the canvas shifts to the frame that
            // gravity and offsets chose, then restores for the next window.
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // Spaces become underscores, so the screen "Share to apps" writes Share_to_apps.png; the
        // path is relative to the working directory.
        val out = File("target/start/${screen ?: "launcher"}.png".replace(' ', '_'))
        // Creates target/start when it is absent and does nothing when it exists.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${out.absolutePath}")
    }
}

/** The activity that shows once [from] has run: each activity that the last one started, in turn, [steps] at most. */
internal fun followStarted(from: Activity, steps: Int): Activity {
    var activity = from
    // steps caps the walk so a chain of starting activities cannot loop forever; start passes 5.
    for (step in 1..steps) {
        // The application's shadow collects starts made by any activity; an empty queue ends the
        // walk at the current activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
        // An implicit intent is resolved through the package manager; one that names no component
        // and resolves to nothing also ends the walk.
        val component = next.component ?: next.resolveActivity(activity.packageManager) ?: break
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        // The started intent is passed on so the new activity sees its extras.
        activity = Robolectric.buildActivity(type, next).setup().get()
        ShadowLooper.idleMainLooper()
    }
    return activity
}

/** The windows that the window manager holds besides the activities' own (dialogs, panels, toasts), each with its layout params, in the order they were added. */
@Suppress("UNCHECKED_CAST")
internal fun addedWindows(): List<Pair<View, WindowManager.LayoutParams>> {
    // WindowManagerGlobal is a hidden platform class, so it is reached by reflection; its
    // singleton holds every root added through a window manager in this process.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    // Reads a private list field of that singleton, turning off the access check first.
    fun field(name: String) = global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<Any>
    // mViews and mParams are parallel lists, so zipping pairs each root with its params; zip stops
    // at the shorter list.
    return (field("mViews") as List<View>).zip(field("mParams") as List<WindowManager.LayoutParams>)
        .filter { it.second.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
}

/** Measures and lays out a window's root [view] on [screen] and returns its frame there, placed as its [params] ask. */
internal fun layOutWindow(view: View, params: WindowManager.LayoutParams, screen: Rect): Rect {
    // Width and height are measured on their own against the screen's size.
    view.measure(spec(params.width, screen.width()), spec(params.height, screen.height()))
    // Laid out at its own origin; the returned frame carries the on-screen position instead.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    // Gravity.apply places the measured size in the screen, offset by x and y, and writes into the
    // new Rect; CENTER for a 400 by 300 view on 822 by 1782 gives left 211, top 741.
    return Rect().also { Gravity.apply(params.gravity, view.measuredWidth, view.measuredHeight, screen, params.x, params.y, it) }
}

/**
 * MATCH_PARENT fills the available space exactly, WRAP_CONTENT may use up to it, and a pixel size
 * is taken exactly, so 300 yields EXACTLY 300 on any screen.
 */
private fun spec(size: Int, available: Int): Int = when (size) {
    ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY)
    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST)
    else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
