@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.spans

import android.text.Spannable
import androidx.compose.ui.text.android.style.PlaceholderSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.emoji2.text.EmojiSpan
import app.paint.PlaceholderInfo
import app.paint.PlaceholderVerticalAlign
import units.Density
import units.TextUnit
import units.TextUnitType

// Maps the unit type of a packed text unit to the PlaceholderSpan unit constant.
private fun textUnitTypeIndex(textUnit: Long): Int {
    val type = TextUnit.g(textUnit)
    return when {
        // Anything that matches neither of the first two unit types maps to 2.
        TextUnitType.g(type, TextUnitType.b.b()) -> 0
        TextUnitType.g(type, TextUnitType.b.a()) -> 1
        else -> 2
    }
}

// Maps a vertical alignment value to the PlaceholderSpan alignment constant.
private fun alignmentIndex(align: Int): Int {
    return when {
        // There are seven known alignments, each mapped to its own index from 0 to 6.
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.a()) -> 0
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.g()) -> 1
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.b()) -> 2
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.c()) -> 3
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.f()) -> 4
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.d()) -> 5
        PlaceholderVerticalAlign.i(align, PlaceholderVerticalAlign.a.e()) -> 6
        else -> error("Invalid PlaceholderVerticalAlign")
    }
}

private fun applyPlaceholder(
    spannable: Spannable,
    placeholder: PlaceholderInfo,
    start: Int,
    end: Int,
    density: Density
) {
    // EmojiSpans that overlap the range are removed before the placeholder span is set.
    spannable.getSpans(start, end, EmojiSpan::class.java).forEach { spannable.removeSpan(it) }
    // The scale combines density and font scale. For example, density 2.0 and fontScale 1.5 give
    // 3.0.
    val placeholderSpan = PlaceholderSpan(
        TextUnit.h(placeholder.width), textUnitTypeIndex(placeholder.width),
        TextUnit.h(placeholder.height), textUnitTypeIndex(placeholder.height),
        density.density * density.fontScale,
        alignmentIndex(placeholder.verticalAlign)
    )
    SpanUtils.setSpan(spannable, placeholderSpan, start, end)
}

fun applyPlaceholders(
    spannable: Spannable,
    placeholders: List<AnnotatedString.Range<PlaceholderInfo>>,
    density: Density
) {
    // The item, start and end of each range supply the placeholder, start and end arguments.
    placeholders.forEach { range ->
        applyPlaceholder(spannable, range.item, range.start, range.end, density)
    }
}
