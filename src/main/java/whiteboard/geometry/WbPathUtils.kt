/*
 * Builds Android Path objects from whiteboard path data and adds small helpers for matrices,
 * string-set diffs, unit conversion and tool classification. Path building goes through
 * appendActions, which walks a byte array of drawing commands and takes coordinate pairs from a
 * parallel float array. buildPath, pathFromGraphic and transformedPath each rewind the caller's
 * Path first and then fill it through that method. The companion holds one shared nine-float
 * buffer, which getScaleX overwrites on each call.
 */
package whiteboard.geometry

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import app.graphics.path.CurveSegment
import com.dravinix.wb_lib.type.WbGraphic
import com.dravinix.wb_lib.type.WbTool
import com.ss.android.vc.wb.adapter.log.Logger

class WbPathUtils {
  companion object {
    private val matrixBuffer = FloatArray(9)

    @JvmStatic
    fun toMatrix(pathTransform: FloatArray?): Matrix? {
      // Needs at least six entries, read in a, b, c, d, e, f order: entries 0, 2, 4 form the first
      // matrix row and 1, 3, 5 the second. For example, [2, 0, 0, 3, 10, 20] scales x by 2 and y
      // by 3, then translates by (10, 20).
      if (pathTransform == null || pathTransform.size < 6) return null
      val pathMatrix = Matrix()
      pathMatrix.setValues(
        floatArrayOf(
          pathTransform[0],
          pathTransform[2],
          pathTransform[4],
          pathTransform[1],
          pathTransform[3],
          pathTransform[5],
          0f,
          0f,
          1f,
        )
      )
      return pathMatrix
    }

    @JvmStatic
    fun buildPath(
      curveSegments: List<CurveSegment>,
      outPath: Path,
    ): Path {
      // Rewinding clears the caller's path, so each call replaces its contents rather than adding
      // to them; segments are then appended in list order into one path.
      outPath.rewind()
      for (segment in curveSegments) {
        val actions = segment.data.actions
        val points = segment.data.points
        appendActions(actions, points, outPath)
      }
      return outPath
    }

    @JvmStatic
    fun pathFromGraphic(
      graphic: WbGraphic.Path,
      outPath: Path,
    ): Path {
      outPath.rewind()
      appendActions(graphic.actions, graphic.points, outPath)
      return outPath
    }

    @JvmStatic
    fun transformedPath(
      graphic: WbGraphic.Path,
      pathTransform: FloatArray?,
      outPath: Path,
    ): Path {
      pathFromGraphic(graphic, outPath)
      // Uses the same entry layout as toMatrix; a null transform leaves the path as built.
      if (pathTransform != null) {
        val mx = Matrix()
        mx.setValues(
          floatArrayOf(
            pathTransform[0],
            pathTransform[2],
            pathTransform[4],
            pathTransform[1],
            pathTransform[3],
            pathTransform[5],
            0f,
            0f,
            1f,
          )
        )
        outPath.transform(mx)
      }
      return outPath
    }

    @JvmStatic
    fun diffStrings(
      old: Set<String>,
      new: Set<String>,
      diffOld: MutableList<String>,
      diffNew: MutableList<String>,
    ) {
      // Strings only in old go to diffNew, and strings only in new go to diffOld; strings in both
      // sets go to neither. For example, old {a, b} and new {b, c} give diffNew [a] and diffOld
      // [c].
      diffOld.clear()
      diffNew.clear()

      for (str in old) {
        if (!new.contains(str)) {
          diffNew.add(str)
        }
      }

      for (str in new) {
        if (!old.contains(str)) {
          diffOld.add(str)
        }
      }
    }

    fun dpToPx(
      context: Context?,
      dp: Float,
    ): Int {
      if (context != null) {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results to the nearest integer: 10 dp
        // at density 2.625 is 26.25, plus 0.5 gives 26.75, which truncates to 26.
        return (0.5f + dp * density).toInt()
      } else {
        // A null context is logged and yields 0 rather than throwing.
        Logger.logError("WbUtils", "[dp2px] context is null")
        return 0
      }
    }

    @JvmStatic
    fun isNegative(a: Int?): Boolean {
      // Null counts as not negative.
      return a != null && a < 0
    }

    fun getScaleX(mx: Matrix): Float {
      // Fills the shared companion buffer, replacing what any earlier call left there.
      mx.getValues(matrixBuffer)
      return matrixBuffer[Matrix.MSCALE_X]
    }

    @JvmStatic
    fun isDrawingTool(toolType: WbTool?): Boolean {
      // Null and every tool not listed return false.
      return when (toolType) {
        WbTool.PENCIL,
        WbTool.HIGHLIGHTER,
        WbTool.LINE,
        WbTool.ARROW,
        WbTool.TRIANGLE,
        WbTool.RECT,
        WbTool.ELLIPSE -> true
        else -> false
      }
    }

    @JvmStatic
    fun appendActions(
      bytes: ByteArray,
      floats: FloatArray,
      path: Path,
    ) {
      // iterator counts points, not floats, so point i sits at floats[2i] and floats[2i+1]. Move
      // and line use one point, quad two, cubic three, and close and end none. For example,
      // MOVE_TO, QUAD_TO, CLOSE reads floats 0–1, then 2–5, leaving iterator at 3.
      var iterator = 0
      for (type in bytes) {
        // A byte that matches no listed action draws nothing and uses no points.
        when (type) {
          WbGraphic.Path.Action.MOVE_TO.nativeByte -> {
            path.moveTo(floats[iterator * 2], floats[iterator * 2 + 1])
            iterator += 1
          }

          WbGraphic.Path.Action.LINE_TO.nativeByte -> {
            path.lineTo(floats[iterator * 2], floats[iterator * 2 + 1])
            iterator += 1
          }

          WbGraphic.Path.Action.QUAD_TO.nativeByte -> {
            path.quadTo(
              floats[iterator * 2],
              floats[iterator * 2 + 1],
              floats[(iterator + 1) * 2],
              floats[(iterator + 1) * 2 + 1],
            )
            iterator += 2
          }

          WbGraphic.Path.Action.CUBIC_TO.nativeByte -> {
            path.cubicTo(
              floats[iterator * 2],
              floats[iterator * 2 + 1],
              floats[(iterator + 1) * 2],
              floats[(iterator + 1) * 2 + 1],
              floats[(iterator + 2) * 2],
              floats[(iterator + 2) * 2 + 1],
            )
            iterator += 3
          }

          WbGraphic.Path.Action.CLOSE.nativeByte -> path.close()
          // end marker: nothing to draw
          WbGraphic.Path.Action.END.nativeByte -> {}
        }
      }
    }
  }
}
