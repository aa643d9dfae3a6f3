/*
 * A text span that draws its characters inside a filled, rounded tag, optionally preceded by an
 * icon loaded from a drawable resource. The constructor resolves dimension resources to pixels and
 * picks the typeface. It then measures the height of "T" at the two text sizes and derives
 * verticalInset and the top and bottom offsets, in that order, because each step reads values set
 * before it. Android calls getSize for the horizontal space, chooseHeight to enlarge the line and
 * draw to paint the tag. All three share the weakly cached icon bitmap and change the Paint they
 * are given.
 */
package tag.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.Objects;

import view.ApiProxy;

public class RoundedTagSpan extends ReplacementSpan implements LineHeightSpan {

    @ColorInt
    private int backgroundColor;

    private int startMargin;
    private int startPadding;
    private int endPadding;
    private int secondaryTextSize;
    private int fontSize;

    @ColorInt
    private int textColor;
    private Typeface typeface;

    private int tagHeight;

    private int iconPadding;
    private int iconSpacing;

    /**
     * Metrics of the typeface at fontSize and at secondaryTextSize, filled once by initFontMetrics
     * and read by chooseHeight.
     */
    Paint.FontMetrics primaryMetrics, secondaryMetrics;

    /**
     * Pixel amounts that chooseHeight moves the line's top and ascent up by and its bottom and
     * descent down by; initFontMetrics derives them.
     */
    private int topOffset;
    private int bottomOffset;
    private Context context;

    /**
     * The weak caches let the icon be reclaimed, and loadBitmap rebuilds it from drawableResId
     * once it has been cleared.
     */
    private WeakReference<Bitmap> bitmapRef;

    private WeakReference<Drawable> drawableRef;

    private int drawableResId;
    /**
     * Half the height difference between a "T" at fontSize and one at secondaryTextSize, using
     * integer division; it shifts the tag and its text.
     */
    private int verticalInset;

    /**
     * Height of "T" at secondaryTextSize, the size the tag text is drawn at.
     */
    private int baseTextHeight;

    /**
     * Height of "T" at fontSize.
     */
    private int measuredTextHeight;

    /**
     * Returns null for null and reuses a BitmapDrawable's own bitmap. Any other drawable is
     * rasterized at its intrinsic size, or into a 1x1 bitmap when it reports no intrinsic size, so
     * that a Canvas can still be created.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = ApiProxy.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = ApiProxy.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Looks up drawableResId only when the weak cache is empty. A missing resource is swallowed
     * and a reference to null is cached, so the next call tries the lookup again.
     */
    private Drawable loadDrawable() {
        Drawable drawable = drawableRef != null ? drawableRef.get() : null;
        if (drawable == null) {
            try {
                drawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
            } catch (Resources.NotFoundException ignore) {

            }
            drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    /**
     * Uses the same retry-on-null caching for the bitmap, building it from loadDrawable through
     * drawableToBitmap.
     */
    private Bitmap loadBitmap() {
        Bitmap bitmap = bitmapRef != null ? bitmapRef.get() : null;
        if (bitmap == null) {
            Drawable drawable = loadDrawable();
            bitmap = drawableToBitmap(drawable);
            bitmapRef = new WeakReference<>(bitmap);
        }
        return bitmap;
    }


    /**
     * The remaining int arguments are dimension resource ids, where 0 means 0 px; the exceptions
     * are backgroundColor and textColor, stored as given, and secondaryTextSize and fontSize,
     * which are pixel sizes.
     */
    public RoundedTagSpan(Context context, int startMargin, int backgroundColor, int textColor, String font, Typeface typeface,
                          int secondaryTextSize, int tagHeight, int iconPadding, int iconSpacing, int startPadding, int endPadding, int fontSize, int drawableResId) {
        this.context = context;

        setStartMarginDimen(startMargin);
        setBackgroundColorCompat(backgroundColor);
        setTextColor(textColor);
        // The typeface must be chosen before the measurements below, because each of them applies
        // it to its Paint.
        setFont(font, typeface);
        setSecondaryTextSize(secondaryTextSize);
        setTagHeightDimen(tagHeight);
        setIconPaddingDimen(iconPadding);
        setIconSpacingDimen(iconSpacing);
        setStartPaddingDimen(startPadding);
        setEndPaddingDimen(endPadding);
        setFontSize(fontSize);
        setDrawableResId(drawableResId);

        // Example: a "T" 31 px high at fontSize and 22 px high at secondaryTextSize gives
        // verticalInset 9 / 2 = 4. Only the constructor derives these values, so sizes changed
        // later through setters are not re-measured.
        measuredTextHeight = measureTextHeight(fontSize);
        baseTextHeight = measureTextHeight(secondaryTextSize);
        verticalInset = (measuredTextHeight - baseTextHeight) / 2;
        // Runs last because the offsets depend on verticalInset.
        initFontMetrics();
    }

    private void initFontMetrics() {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setTypeface(typeface);

        Paint secondaryPaint = new Paint();
        secondaryPaint.setTextSize(secondaryTextSize);
        secondaryPaint.setTypeface(typeface);
        primaryMetrics = paint.getFontMetrics();
        secondaryMetrics = secondaryPaint.getFontMetrics();

        // Example: primary top -40 and secondary top -30 give topWhiteSpace 10 and, with
        // verticalInset 4, topOffset 8 - 10 - 4 = -6. Primary bottom 10 and secondary bottom 8
        // give bottomWhiteSpace 2 and bottomOffset 8 - (2 - 4) = 10.
        int topWhiteSpace = -(int) (primaryMetrics.top - secondaryMetrics.top);
        topOffset = 8 - topWhiteSpace - verticalInset;
        int bottomWhiteSpace = (int) (primaryMetrics.bottom - secondaryMetrics.bottom);
        bottomOffset = 8 - (bottomWhiteSpace - verticalInset);
    }

    /**
     * Applies the same typeface and size that getSize uses, so the drawn background follows the
     * reserved text width; this changes the caller's Paint.
     */
    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        paint.setTypeface(typeface);
        paint.setTextSize(secondaryTextSize);
        return paint.measureText(text, start, end);
    }

    /**
     * 测量给定字号的字符高度
     */
    private int measureTextHeight(int fontSize) {
        // A fresh Paint leaves the span's shared Paint untouched, and a capital "T" has no
        // descender.
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(fontSize);
        return measureTextBoundsHeight(p, "T");
    }

    private int measureTextBoundsHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), bounds);

        // 这里具体测量的时候是 bottom - top 的值.
        return bounds.height();
    }

    private void setDrawableResId(int resId) {
        drawableResId = resId;
    }

    /**
     * A non-empty asset path takes precedence over the typeface argument; with neither, the
     * current typeface is kept.
     */
    public void setFont(String font, Typeface typeface) {
        if (!TextUtils.isEmpty(font)) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        } else if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * Only ever grows the line. When the primary font's top-to-bottom height exceeds the line's
     * current height, the line metrics are replaced by the primary ones, with top and ascent moved
     * up by topOffset and bottom and descent moved down by bottomOffset; a negative offset moves
     * them the other way. Otherwise the metrics are left unchanged.
     */
    @Override
    public void chooseHeight(CharSequence charSequence, int start, int end, int spanState, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        float measuredHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        float primaryHeight = primaryMetrics.bottom - primaryMetrics.top;
        if (primaryHeight > measuredHeight) {
            fontMetricsInt.top = (int) primaryMetrics.top - topOffset;
            fontMetricsInt.ascent = (int) primaryMetrics.ascent - topOffset;
            fontMetricsInt.bottom = (int) primaryMetrics.bottom + bottomOffset;
            fontMetricsInt.descent = (int) primaryMetrics.descent + bottomOffset;
        }
    }

    /**
     * Paints the rounded background first, then the icon, then the text, so each later layer sits
     * on top.
     */
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float left, int top, int baseLine, int bottom, Paint paint) {
        Bitmap icon = loadBitmap();
        float top2;
        if (loadBitmap() != null) {
            int bitmapWidth = icon.getWidth();
            int bitmapHeight = loadBitmap().getHeight();
            // The icon is centred on a point measuredTextHeight / 2 above the baseline: with
            // baseline 100, a 20 px icon and measuredTextHeight 30, its top is 100 - 10 - 15 = 75.
            top2 = baseLine - (bitmapHeight / 2) - measuredTextHeight / 2;
        } else {
            // Without an icon this value is never drawn with.
            top2 = 0;
        }
        // The tag bottom is capped at baseLine + tagHeight - verticalInset and never extends past
        // the line's own bottom, while the top is computed without using the top passed in.
        bottom = Math.min(bottom, baseLine + tagHeight - verticalInset);
        top = baseLine - tagHeight - baseTextHeight - verticalInset;
        float left2 = left + startPadding;
        // The background width includes the icon width and spacing that getSize reserves.
        float imageSize = icon == null ? 0 : icon.getWidth() + iconSpacing;
        float right = left + imageSize + measureTextWidth(paint, charSequence, start, end) + iconPadding + iconPadding + endPadding;
        // The baseline and the left edge are shifted only after left2, top and right have been
        // captured, so the background rectangle is unaffected by these shifts.
        baseLine = baseLine - verticalInset;
        left = left + iconPadding + startPadding;

        // The text size is set before drawing, and the colour is backgroundColor for the rectangle
        // and icon and textColor for the text.
        paint.setTextSize(secondaryTextSize);
        paint.setColor(backgroundColor);
        RectF valueAnim = new RectF(
                left2,
                top,
                right,
                bottom);
        // Half the shorter side gives fully rounded ends: a tag 24 px high and 80 px wide gets 12
        // px corners.
        float corner = Math.min(
                Math.abs(bottom - top),
                Math.abs(right - left2)) / 2;
        canvas.drawRoundRect(valueAnim, corner, corner, paint);
        if (icon != null) {
            canvas.drawBitmap(icon, left, top2, paint);
        }
        paint.setColor(textColor);
        // Text starts after start padding plus icon padding, and after the icon and its spacing.
        canvas.drawText(charSequence, start, end, left + imageSize, baseLine, paint);
    }

    @Override
    public boolean equals(Object o) {
        // The expression yields false as soon as any size, colour, derived value or the typeface
        // differs. context and drawableResId are not compared, so spans that differ only in their
        // icon are equal, matching hashCode.
        if (this == o) return true;
        if (!(o instanceof RoundedTagSpan)) return false;
        RoundedTagSpan that = (RoundedTagSpan) o;
        return startMargin != that.startMargin ||
                backgroundColor != that.backgroundColor ||
                textColor != that.textColor || secondaryTextSize != that.secondaryTextSize ||
                tagHeight != that.tagHeight ||
                iconPadding != that.iconPadding ||
                iconSpacing != that.iconSpacing ||
                startPadding != that.startPadding ||
                endPadding != that.endPadding ||
                fontSize != that.fontSize ||
                measuredTextHeight != that.measuredTextHeight ||
                baseTextHeight != that.baseTextHeight ||
                verticalInset != that.verticalInset ||
                topOffset != that.topOffset ||
                bottomOffset != that.bottomOffset ||
                !Objects.equals(typeface, that.typeface) ? false : true;
    }

    /**
     * Reserves the icon width plus iconSpacing (0 without an icon), the text width at
     * secondaryTextSize, iconPadding twice and both paddings, then rounds. Example: no icon, text
     * 40.4, iconPadding 6 and paddings of 2 and 2 give round(56.4) = 56. The FontMetricsInt is
     * left unchanged because chooseHeight handles the height.
     */
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.setTypeface(typeface);
        paint.setTextSize(secondaryTextSize);
        int imageSize;
        if (loadBitmap() == null) {
            imageSize = 0;
        } else {
            imageSize = loadBitmap().getWidth() + iconSpacing;
        }
        return Math.round(
                imageSize +
                        paint.measureText(charSequence, start, end) +
                        iconPadding + iconPadding + startPadding + endPadding);
    }

    public void setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
    }

    /**
     * Stores the argument directly as the colour value, without resolving it as a resource.
     */
    public void setBackgroundColorCompat(int colorResId) {
        setBackgroundColor(colorResId);
    }

    public void setStartMargin(int margin) {
        this.startMargin = margin;
    }

    public void setStartMarginDimen(@DimenRes int marginResId) {
        // Each Dimen setter skips the resource lookup for id 0 and stores 0 px; any other id is
        // resolved through getDimensionPixelSize.
        int margin = marginResId == 0 ? 0 : context.getResources().getDimensionPixelSize(marginResId);
        setStartMargin(margin);
    }

    public void setIconSpacing(int spacing) {
        this.iconSpacing = spacing;
    }

    public void setIconSpacingDimen(@DimenRes int spacingResId) {
        int spacing = spacingResId == 0 ? 0 : context.getResources().getDimensionPixelSize(spacingResId);
        setIconSpacing(spacing);
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setIconPadding(int padding) {
        this.iconPadding = padding;
    }

    public void setIconPaddingDimen(@DimenRes int paddingResId) {
        int padding = paddingResId == 0 ? 0 : context.getResources().getDimensionPixelSize(paddingResId);
        setIconPadding(padding);
    }

    public void setSecondaryTextSize(int textSize) {
        this.secondaryTextSize = textSize;
    }

    public void setTagHeight(int height) {
        this.tagHeight = height;
    }

    public void setTagHeightDimen(@DimenRes int heightResId) {
        int height = heightResId == 0 ? 0 : context.getResources().getDimensionPixelSize(heightResId);
        setTagHeight(height);
    }

    public void setEndPadding(int padding) {
        this.endPadding = padding;
    }

    public void setEndPaddingDimen(@DimenRes int paddingResId) {
        int padding = paddingResId == 0 ? 0 : context.getResources().getDimensionPixelSize(paddingResId);
        setEndPadding(padding);
    }

    public void setStartPaddingDimen(@DimenRes int startPaddingResId) {
        int padding = startPaddingResId == 0 ? 0 : context.getResources().getDimensionPixelSize(startPaddingResId);
        setStartPadding(padding);
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Hashes the same sixteen fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(startMargin, backgroundColor, textColor, typeface, secondaryTextSize, tagHeight, iconPadding, iconSpacing,
                startPadding, endPadding, fontSize, measuredTextHeight, baseTextHeight, verticalInset, topOffset, bottomOffset);
    }
}
