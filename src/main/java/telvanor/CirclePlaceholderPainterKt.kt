/*
 * Gives composables a remembered circle placeholder painter whose default fill is light grey.
 */
package telvanor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberCirclePlaceholderPainter(
    fillColor: Color = Color(0xFFE0E0E0),
    strokeWidth: Float = 0f, // 0 表示不绘制描边
    strokeColor: Color = fillColor
): Painter {
    // Keyed on all three arguments, so a new painter is built only when one of them changes.
    return remember(fillColor, strokeWidth, strokeColor) {
        CirclePlaceholderPainter(fillColor, strokeWidth, strokeColor)
    }
}
