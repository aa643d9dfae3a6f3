/*
 * Static helpers that size list and quote prefixes from dimension resources. They map a rich-text
 * property to a PrefixSpan.Type and give per-type border, mark width, and left and right margins,
 * where the left margin grows with nesting level. They also build ordered-list labels (numbers,
 * letters, Roman numerals) and measure them with a fresh monospace paint at the default font size.
 * Right margins for bullet shapes are derived so their text lines up with a one-character numbered
 * label.
 */
package richtext.prefix;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.ss.android.lark.richtext.R;
import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widget.richtext.RichTextElement;
import com.ss.android.lark.widget.richtext.utils.PaintUtils;
import com.ss.android.lark.widget.span.PrefixSpan;
import com.ss.android.lark.widget.span.PrefixSpanStyle;

public class PrefixSpanHelper {
    /**
     * Only the hollow shapes have a border. Every other type returns 0.
     */
    public static float getBorderWidth(PrefixSpan.Type type) {
        float width = 0;
        switch (type) {
            case HOLLOW_RECT:
            case HOLLOW_CIRCLE:
                width = UIHelper.getContext().getResources().getDimension(R.dimen.li_prefix_mark_border_width);
                break;
            case FILL_CIRCLE:
            case FILL_RECT:
            case QUOTE:
            case LIST_NUM:
            case NONE:
            default:
                break;
        }
        return width;
    }

    /**
     * LIST_NUM and NONE give 0. A numbered label's width comes from getOrderedNumberWidth instead.
     */
    public static float getMarkWidth(PrefixSpan.Type type) {
        int size = 0;
        switch (type) {
            case FILL_CIRCLE:
            case HOLLOW_CIRCLE:
            case FILL_RECT:
            case HOLLOW_RECT:
                size = UIHelper.getDimens(R.dimen.li_prefix_mark_common_width);
                break;
            case LIST_NUM:
                break;
            case QUOTE:
                size = UIHelper.getDimens(R.dimen.li_prefix_quote_width);
                break;
            case NONE:
                break;
        }
        return size;
    }

    /**
     * The per-type offset is added to one floor margin per nesting level. For example, with a
     * bullet left margin of 8 and a floor margin of 20, level 2 gives 8 + 40 = 48.
     */
    public static float getLeftMargin(int level, PrefixSpan.Type type) {
        int dec = 0;
        switch (type) {
            case FILL_CIRCLE:
            case HOLLOW_CIRCLE:
            case FILL_RECT:
            case HOLLOW_RECT:
                dec = UIHelper.getDimens(R.dimen.li_prefix_mark_ul_left_margin);
                break;
            case LIST_NUM:
                dec = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
                break;
            case QUOTE:
            case NONE:
                break;
        }

        return dec + UIHelper.getDimens(R.dimen.li_prefix_floor_left_margin) * level;
    }

    public static float getOrderedNumberWidth(RichTextElement.OLProperty textSpan, int offset) {
        return measureTextWidth(getOrderedLabel(textSpan, offset));
    }

    public static float measureTextWidth(String text) {
        return measureTextWidthAtSize(text, UIHelper.getDimens(R.dimen.local_font_size_default));
    }

    /**
     * Each call builds its own monospace paint, so the result does not depend on any paint used
     * for drawing.
     */
    public static float measureTextWidthAtSize(String text, int fontSize) {
        final Paint paint = PaintUtils.createPaint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(fontSize);

        final float w = paint.measureText(text);

        return w;
    }

    public static String getOrderedLabel(RichTextElement.OLProperty st, int offset) {
        // A start of 0 or less counts as 1, and offset is added to it. For example, start 3 with
        // offset 2 gives count 5, which formats as "5." for NUMBER.
        return formatOrderedLabel(st.getType(), offset + ((st.getStart() > 0) ? st.getStart() : 1));
    }

    public static String formatOrderedLabel(RichTextElement.OLProperty.Type type, int count) {
        String ols = "";
        switch (type) {
            case NUMBER:
                ols = count + ".";
                break;
            case LOWERCASE_A:
                // 97 is 'a' and 65 is 'A', so count 1 gives "a." and count 3 gives "c.".
                ols = ((char) (97 + count - 1)) + ".";
                break;
            case UPPERCASE_A:
                ols = ((char) (65 + count - 1)) + ".";
                break;

            case LOWERCASE_ROMAN:
                ols = toRoman(count, true) + ".";
                break;
            case UPPERCASE_ROMAN:
                ols = toRoman(count, false) + ".";
                break;

            // A type with no case here yields an empty label.
            default:
                break;

        }
        return ols;
    }

    /**
     * Only CIRCLE, SQUARE and DISC bullets map to a shape, and other bullet types stay NONE. A
     * property that is neither a list nor a quote also gives NONE.
     */
    public static PrefixSpan.Type getPrefixType(RichTextElement.RichTextProperty st) {
        PrefixSpan.Type type = PrefixSpan.Type.NONE;
        if (st instanceof RichTextElement.ULProperty) {
            RichTextElement.ULProperty.Type ult = ((RichTextElement.ULProperty) st).getType();
            switch (ult) {
                case CIRCLE:
                    type = PrefixSpan.Type.HOLLOW_CIRCLE;
                    break;

                case SQUARE:
                    type = PrefixSpan.Type.FILL_RECT;
                    break;

                case DISC:
                    type = PrefixSpan.Type.FILL_CIRCLE;
                    break;

                default:
                    break;
            }
        } else if (st instanceof RichTextElement.OLProperty) {
            type = PrefixSpan.Type.LIST_NUM;
        } else if (st instanceof RichTextElement.QuoteProperty) {
            type = PrefixSpan.Type.QUOTE;
        }

        return type;
    }

    public static float getRightMargin(PrefixSpan.Type type, PrefixSpanStyle style) {
        int rightMargin = 0;
        switch (type) {
            case FILL_CIRCLE:
            case HOLLOW_CIRCLE:
            case FILL_RECT:
            case HOLLOW_RECT:
                // Bullet shapes use getNumberSpacing, rounded, rather than a fixed dimension.
                rightMargin = Math.round(getNumberSpacing(style));
                break;

            case LIST_NUM:
                // A null style is treated like any style other than FULL_SCREEN.
                if (style != null) {
                    if (style == PrefixSpanStyle.FULL_SCREEN) {
                        rightMargin = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin_right_full);
                    } else {
                        rightMargin = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
                    }
                } else {
                    rightMargin = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
                }
                break;

            case QUOTE:
                rightMargin = UIHelper.getDimens(R.dimen.li_prefix_quote_right_margin);
                break;

            case NONE:
                rightMargin = UIHelper.getDimens(R.dimen.li_prefix_circle_right_margin);
                break;
        }

        return rightMargin;
    }

    /**
     * The result makes a bullet line as wide as a numbered line. A numbered line is the number
     * left margin, the width of "a.", then the number right margin. A bullet line is the bullet
     * left margin, the mark width, then this value.
     */
    private static float getNumberSpacing(PrefixSpanStyle style) {
        final Paint paint = PaintUtils.createPaint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(UIHelper.getDimens(R.dimen.local_font_size_default));

        int defaultNumberSpacing = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
        int numberSpacing = 0;
        if (style != null) {
            if (style == PrefixSpanStyle.FULL_SCREEN) {
                numberSpacing = UIHelper
                        .getDimens(R.dimen.li_prefix_mark_num_margin_right_full);
            } else {
                numberSpacing = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
            }
        } else {
            numberSpacing = UIHelper.getDimens(R.dimen.li_prefix_mark_num_margin);
        }
        int markWidth = UIHelper.getDimens(R.dimen.li_prefix_mark_common_width);
        int mulLeftMargin = UIHelper.getDimens(R.dimen.li_prefix_mark_ul_left_margin);
        // For example, if "a." measures 14, both number margins are 8, the mark is 6 and the
        // bullet left margin is 8, this gives 14 + 8 + 8 − 6 − 8 = 16. Then 8 + 6 + 16 = 30
        // matches 8 + 14 + 8.
        return paint.measureText("a.") + defaultNumberSpacing + numberSpacing - markWidth - mulLeftMargin;
    }

    /**
     * Builds the numeral one decimal digit at a time from lookup tables. For example, 1994 becomes
     * "M" + "CM" + "XC" + "IV" = "MCMXCIV". The thousands table has four entries, so count must
     * lie between 0 and 3999.
     */
    private static String toRoman(int count, boolean isLowerCase) {
        // Zero has no Roman form, so it yields an empty string, and the label is just ".".
        if (count == 0) {
            return "";
        }
        String Mil[] = {"", "M", "MM", "MMM"};
        String Cen[] = {"", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM",};
        String Dec[] = {"", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC",};
        String Unt[] = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX",};
        String result = Mil[count / 1000] + Cen[(count % 1000) / 100] + Dec[(count % 100) / 10] + Unt[count % 10];
        if (isLowerCase) {
            return result.toLowerCase();
        } else {
            return result;
        }
    }
}
