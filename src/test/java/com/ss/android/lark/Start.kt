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
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
        if (screen != null) intent.putExtra(LauncherActivity.EXTRA_SCREEN, screen)
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // A screen that starts an activity shows that activity (and one that it starts in turn).
        for (step in 1..5) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            val component = next.component ?: next.resolveActivity(activity.packageManager) ?: break
            val type = Class.forName(component.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            ShadowLooper.idleMainLooper()
        }
        // Images load on worker threads and show through the main thread: give them a moment.
        repeat(10) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        // The activity's window, then each dialog that shows over it, then each popup window.
        val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { owner -> owner == null || owner == activity } }.mapNotNull { it.window }
        for ((view, params) in windows.map { it.decorView to it.attributes } + popupWindows()) {
            if (view.visibility != View.VISIBLE) continue
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            view.measure(spec(params.width, width), spec(params.height, height))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val frame = Rect()
            Gravity.apply(params.gravity, view.measuredWidth, view.measuredHeight, Rect(0, 0, width, height),
                params.x, params.y, frame)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/start/${screen ?: "launcher"}.png".replace(' ', '_'))
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${out.absolutePath}")
    }

    /** The popup windows shown (panels), each with its layout params, in the order they were added. */
    @Suppress("UNCHECKED_CAST")
    private fun popupWindows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun field(name: String) = global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<Any>
        return (field("mViews") as List<View>).zip(field("mParams") as List<WindowManager.LayoutParams>)
            .filter { it.second.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL }
    }

    private fun spec(size: Int, available: Int): Int = when (size) {
        ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY)
        ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST)
        else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    }
}
