package com.ss.android.lark

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start under Robolectric, the Android host here (not a test; see README):
 * launches the launcher Activity through the manifest, opens the screen named by the system
 * property `screen` (if any) and saves what shows to target/start/<screen>.png.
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
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val out = File("target/start/${screen ?: "launcher"}.png".replace(' ', '_'))
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${out.absolutePath}")
    }
}
