/*
 * Tests Lottie shape contents under Robolectric's native graphics, so paths have real bounds and
 * lengths. A rounded rectangle caps its radius and caches its path, and a repeater draws the
 * contents before it once per copy. A simultaneous trim shortens a path, and value callbacks
 * replace a repeater's copies or a stroke's colour. Every content shares one drawable and one
 * layer, and setting the layer's progress moves the animated values. A recording canvas stands in
 * for real drawing.
 */
package shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import com.bytedance.lottie.LottieDrawable
import com.bytedance.lottie.LottieProperty
import com.bytedance.lottie.model.content.ShapeStroke
import com.bytedance.lottie.model.content.ShapeTrimPath
import com.bytedance.lottie.model.layer.BaseLayer
import keyframe.Keyframe
import lottie.animation2.LottieValueCallback
import model.AnimatableTransform
import model.AnimatableValue
import model.Repeater
import model.RoundRectangle
import model.ShapePath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import shape.ContentGroup
import shape.ContentNode
import shape.PathContent
import shape.RepeaterContent
import shape.RoundedRectangleContent
import shape.StrokeContent
import shape.TrimPathContent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LottieShapeContentTest {
    private val drawable = LottieDrawable()
    /**
     * Shared by all contents in a test. setProgress on it drives each content's animated values.
     */
    private val layer = BaseLayer()

    /** Records the alpha and colour of each path drawn. */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
        val drawn = mutableListOf<Pair<Int, Int>>()
        override fun drawPath(path: Path, paint: Paint) {
            // Nothing is drawn. The paint's alpha is kept on its own, and the colour's top byte is
            // forced to 0xFF so it compares equal to an opaque Color constant whatever the paint
            // alpha.
            drawn.add(paint.alpha to (paint.color or (0xFF shl 24)))
        }
    }

    /**
     * exact = true makes the bounds follow the curves, not just their control points.
     */
    private fun bounds(path: Path) = RectF().also { path.computeBounds(it, true) }

    /**
     * A stroke with a fixed colour, opacity 100, width 2 and round caps and joins.
     */
    private fun stroke(color: Int) = ShapeStroke("stroke", AnimatableValue.colors(listOf(Keyframe.hold(color))), AnimatableValue.of(100),
        AnimatableValue.of(2f), emptyList(), null, ShapeStroke.LineCapType.ROUND, ShapeStroke.LineJoinType.ROUND, 4f)

    @Test
    fun aRoundedRectangleCapsItsRadiusAndRebuildsOnlyWhenAnimated() {
        // The radius animates from 30 at progress 0 to 0 at progress 1, as the lengths checked
        // below show.
        val radius = AnimatableValue.floats(listOf(Keyframe(30f, 0f, 0f, 1f)))
        // Centre (50,50) and size 100×40 give the box x 0..100, y 30..70.
        val content = RoundedRectangleContent(drawable, layer, RoundRectangle("r", AnimatableValue.of(PointF(50f, 50f)), AnimatableValue.of(PointF(100f, 40f)), radius))
        val path = content.path
        assertEquals(RectF(0f, 30f, 100f, 70f), bounds(path))
        // The radius 30 is capped at 20: the short sides are half circles, so the outline is shorter than the box
        // (the arcs are drawn as curves that come within a unit of the true length).
        val rounded = PathMeasure(path, false).length
        // Asking again with nothing changed returns the same Path object: the path is cached and
        // not rebuilt.
        assertSame(path, content.path)

        layer.setProgress(1f)
        val square = PathMeasure(content.path, false).length
        // With radius 0 the outline is the plain box: 2 × (100 + 40) = 280.
        assertEquals(280f, square, 0.5f)
        // At radius 20 the long sides keep 100 − 40 = 60 of straight edge each, and the two half
        // circles make one full circle: 120 + 2π·20 ≈ 245.7.
        assertEquals(2 * 60f + 2 * Math.PI.toFloat() * 20f, rounded, 1.5f)
    }

    @Test
    fun aRepeaterDrawsTheContentsBeforeItOncePerCopyBlendingTheirOpacity() {
        val rect = Path().apply { addRect(0f, 0f, 10f, 10f, Path.Direction.CW) }
        // Each copy is shifted 20 along x at full scale. The last two values set opacity going
        // from 100 for the first copy toward 50.
        val transform = AnimatableTransform(AnimatableValue.of(PointF()), AnimatableValue.of(PointF(20f, 0f)), AnimatableValue.of(PointF(100f, 100f)),
            AnimatableValue.of(0f), AnimatableValue.of(100), AnimatableValue.of(100f), AnimatableValue.of(50f))
        // Three copies with an offset of 0.
        val repeater = RepeaterContent(drawable, layer, Repeater("rep", AnimatableValue.of(3f), AnimatableValue.of(0f), transform))
        val contents = mutableListOf<ContentNode>(
            PathContent(drawable, layer, ShapePath("p", AnimatableValue.paths(listOf(Keyframe.hold(rect))))),
            StrokeContent(drawable, layer, stroke(Color.BLUE)),
            repeater,
        )
        val group = ContentGroup(drawable, layer, "root", contents, null)
        group.setContents(emptyList(), emptyList())
        val canvas = RecordingCanvas()
        // Drawn with full parent alpha, so each copy's alpha is 255 times its opacity.
        group.draw(canvas, android.graphics.Matrix(), 255)

        // Copy 2 first (two thirds of the way to half opacity), copy 0 last and opaque.
        val alphas = canvas.drawn.map { it.first }
        assertEquals(3, alphas.size)
        assertEquals(170f, alphas[0].toFloat(), 1f)
        // Copy 1 is a third of the way from 100 to 50, which is 83.3% of 255 ≈ 212. Copy 2 is at
        // 66.7%, so ≈ 170.
        assertEquals(212f, alphas[1].toFloat(), 1f)
        assertEquals(255, alphas[2])
        // Three copies 20 apart along x.
        assertEquals(RectF(0f, 0f, 50f, 10f), bounds(repeater.path))

        // The repeater's copies can be replaced by a value callback.
        repeater.addValueCallback(LottieProperty.m, LottieValueCallback(1f))
        canvas.drawn.clear()
        group.draw(canvas, android.graphics.Matrix(), 255)
        assertEquals(1, canvas.drawn.size)
    }

    @Test
    fun aSimultaneousTrimCutsThePathAndAColourCallbackRecoloursTheStroke() {
        val line = Path().apply { moveTo(0f, 0f); lineTo(100f, 0f) }
        // Start and offset stay at 0, and the end animates from 100 at progress 0 to 50 at
        // progress 1.
        val trim = TrimPathContent(layer, ShapeTrimPath("trim", ShapeTrimPath.Type.Simultaneously, AnimatableValue.of(0f),
            AnimatableValue.floats(listOf(Keyframe(100f, 50f, 0f, 1f))), AnimatableValue.of(0f)))
        val pathContent = PathContent(drawable, layer, ShapePath("p", AnimatableValue.paths(listOf(Keyframe.hold(line)))))
        // The trim is passed as a content before the path, which is how the path picks it up.
        pathContent.setContents(listOf(trim), emptyList())
        // At progress 0 the end is 100%, so the whole 100-unit line remains.
        assertEquals(100f, PathMeasure(pathContent.path, false).length, 0.5f)
        // The trim's end moves to 50%: the path is rebuilt, half as long.
        layer.setProgress(1f)
        assertEquals(50f, PathMeasure(pathContent.path, false).length, 0.5f)

        val stroke = StrokeContent(drawable, layer, stroke(Color.BLUE))
        // The path content is passed as a content after the stroke, and it is what the stroke
        // draws.
        stroke.setContents(emptyList(), listOf(pathContent))
        // A callback on property b replaces the stroke's blue with red.
        stroke.addValueCallback(LottieProperty.b, LottieValueCallback(Color.RED))
        val canvas = RecordingCanvas()
        stroke.draw(canvas, android.graphics.Matrix(), 255)
        // The stroke draws its one path, and in the callback's colour.
        assertEquals(Color.RED, canvas.drawn.single().second)
    }
}
