/*
 * Draws a text label, right-aligned at a fixed x position and in a set colour, inside the leading
 * margin of a span. The label appears only on the line where the span begins, while every line of
 * the span keeps the same indent. Instances come only from Builder, and the span keeps its own
 * copy of the builder's values.
 */
package richtext.prefix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import com.ss.android.lark.widget.richtext.utils.PaintUtils;

public class PrefixMarginSpan implements LeadingMarginSpan {
    /**
     * One Paint per span, reused by every draw call and reloaded from the layout's paint each
     * time.
     */
    private Paint paint = PaintUtils.createPaint();

    private final Params2 params;

    private PrefixMarginSpan(Params2 p) {
        this.params = p;
    }

    /**
     * Resetting before copying makes the label use the typeface and size of the host text. Nothing
     * from an earlier draw carries over. Anti-aliasing is then forced on.
     */
    private void applyPaint(Paint src) {
        paint.reset();
        paint.set(src);
        paint.setAntiAlias(true);
    }

    private void drawLabel(Canvas canvas, int baseline) {
        // The right edge sits at rightEdge, measured from the canvas origin. For example,
        // rightEdge 40 with a label 12 wide draws from x = 28.
        float startX = params.rightEdge - paint.measureText(params.text);
        paint.setColor(params.color);
        canvas.drawText(params.text, startX, baseline, paint);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Adding 0.5 before the int cast rounds non-negative widths to the nearest pixel. For
        // example, 40 + 7.6 = 47.6 becomes 48. The `first` flag is ignored, so wrapped lines are
        // indented as deeply as the first.
        return (int) (params.rightEdge + params.margin + 0.5f);
    }

    @Override
    public void drawLeadingMargin(
            Canvas c,
            Paint p,
            int x,
            int dir,
            int top,
            int baseline,
            int bottom,
            CharSequence text,
            int start,
            int end,
            boolean first,
            Layout layout) {
        applyPaint(p);
        // The text must be a Spanned. Comparing the span's start with this line's start limits the
        // label to the span's first line.
        if (((Spanned) text).getSpanStart(this) == start) {
            drawLabel(c, baseline);
        }
    }

    private static class Params2 {
        private String text;
        private float rightEdge;
        private float margin;
        private int color;

        private Params2() {
        }

        private Params2(String text, float rightEdge, float margin, int color) {
            this.text = text;
            this.rightEdge = rightEdge;
            this.margin = margin;
            this.color = color;
        }
    }

    public static class Builder {
        private Params2 params = new Params2();

        public PrefixMarginSpan build() {
            // Copying into a new Params2 means later builder calls, or building again, never
            // change a span already built.
            return new PrefixMarginSpan(new Params2(params.text, params.rightEdge, params.margin, params.color));
        }

        public Builder text(String text) {
            params.text = text;
            return this;
        }

        public Builder rightEdge(float rightEdge) {
            params.rightEdge = rightEdge;
            return this;
        }

        public Builder margin(float margin) {
            params.margin = margin;
            return this;
        }

        public Builder color(int color) {
            params.color = color;
            return this;
        }
    }
}
