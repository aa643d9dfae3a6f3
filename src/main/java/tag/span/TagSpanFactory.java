/*
 * Builds a RoundedTagSpan from fixed dimension resources and the bg_at_me_holder drawable as its
 * icon, while the caller chooses the typeface, the two sizes and the colours.
 */
package tag.span;

import android.content.Context;
import android.graphics.Typeface;

import com.ss.android.lark.linked.emoji.R;

public class TagSpanFactory {

    public static final int roundedCornerRadius = R.dimen.rounded_tag_span_corner_radius;
    public static final int tagTextSize = R.dimen.tag_text_size;
    public static final int tagVerticalPadding = R.dimen.tag_vertical_padding;
    public static final int tagHorizontalPadding = R.dimen.tag_horizontal_padding;
    public static final int iconSpacePadding = R.dimen.icon_space_padding;
    public static final int tagWhitePaddingStart = R.dimen.tag_white_padding_start;
    public static final int tagWhitePaddingEnd = R.dimen.tag_white_padding_end;
    public static RoundedTagSpan createTagSpan(
            Context context, int startMargin, Typeface font, int textSize, int textColor, int bgColor) {
        // Arguments map by position: roundedCornerRadius fills the span's startMargin, textSize
        // fills secondaryTextSize, tagVerticalPadding fills tagHeight and the caller's startMargin
        // fills fontSize. The empty font string makes the span use the given Typeface.
        RoundedTagSpan s = new RoundedTagSpan(
                context,
                roundedCornerRadius,
                bgColor,
                textColor,
                "",
                font,
                textSize,
                tagVerticalPadding,
                // icon padding, start
                tagHorizontalPadding,
                // icon spacing
                iconSpacePadding,
                tagWhitePaddingStart,
                tagWhitePaddingEnd,
                startMargin,
                R.drawable.bg_at_me_holder
        );
        return s;
    }
}
