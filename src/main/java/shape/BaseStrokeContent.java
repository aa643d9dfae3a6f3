/*
 * Base for Lottie stroke contents. The constructor turns the animatable opacity, width, dash
 * values and optional offset into keyframe animations, passes each to the layer through h, and
 * listens to each so any change invalidates the drawable. setContents collects the path providers
 * to stroke. draw and getBounds transform each path by the parent matrix, and addValueCallback
 * lets callers override opacity and width.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.LottieProperty;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keypath.KeyPath;
import lottie.animation2.LottieValueCallback;
import model.AnimatableValue;
import utils.MiscUtils;

/**
 * Strokes the paths of the contents listed before it in its group (those it is told come after it in drawing order) with its cap, join, miter limit,
 * animated opacity (percent) and width, and an optional dash pattern. Subclasses set the paint's
 * colour or shader before drawing.
 */
public abstract class BaseStrokeContent implements DrawableContent, BoundsProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<Float, Float> width;
    private final List<BaseKeyframeAnimation<Float, Float>> dashPattern = new ArrayList<>();
    private final BaseKeyframeAnimation<Float, Float> dashOffset;
    private final List<PathProvider> paths = new ArrayList<>();
    /**
     * A reused scratch path, so that draw and getBounds allocate no Path per frame.
     */
    private final Path drawPath = new Path();
    private final RectF pathBounds = new RectF();

    protected BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                                AnimatableValue<Integer> opacity, AnimatableValue<Float> width,
                                List<AnimatableValue<Float>> dashPattern, AnimatableValue<Float> dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        this.opacity = opacity.createAnimation();
        this.width = width.createAnimation();
        // The dash offset is optional; when it is null, draw uses an offset of 0.
        this.dashOffset = dashOffset == null ? null : dashOffset.createAnimation();
        if (dashPattern != null) {
            for (AnimatableValue<Float> dash : dashPattern) {
                this.dashPattern.add(dash.createAnimation());
            }
        }
        layer.h(this.opacity);
        layer.h(this.width);
        // Listening makes onAnimationUpdate invalidate the drawable whenever opacity, width, a
        // dash value or the offset changes.
        this.opacity.addUpdateListener(this);
        this.width.addUpdateListener(this);
        for (BaseKeyframeAnimation<Float, Float> dash : this.dashPattern) {
            layer.h(dash);
            dash.addUpdateListener(this);
        }
        if (this.dashOffset != null) {
            layer.h(this.dashOffset);
            this.dashOffset.addUpdateListener(this);
        }
    }

    @Override
    public void onAnimationUpdate() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        // Each call replaces the earlier list. Only PathProvider entries of contentsAfter are
        // kept, and contentsBefore is not read.
        paths.clear();
        for (ContentNode content : contentsAfter) {
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Combines the parent alpha with opacity given in percent; for example, parentAlpha 255
        // and opacity 50 give 127.5, which the int cast truncates to 127.
        int alpha = (int) (parentAlpha / 255f * opacity.getValue() / 100f * 255f);
        // Clamps to 0..255, so opacity values outside 0..100 cannot produce an invalid alpha.
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        // mapRadius(1f) gives the matrix's mean scale, so a width of 4 under a uniform scale of 2
        // strokes 8 px.
        paint.setStrokeWidth(width.getValue() * parentMatrix.mapRadius(1f));
        // A width of zero or less draws nothing at all.
        if (paint.getStrokeWidth() <= 0f) {
            return;
        }
        if (!dashPattern.isEmpty()) {
            // DashPathEffect needs an even number of intervals, so an odd count is repeated; for
            // example, three values a, b, c become a, b, c, a, b, c, and one value a becomes a, a.
            float[] intervals = new float[dashPattern.size() % 2 == 0 ? dashPattern.size() : dashPattern.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                // Each interval is scaled like the width and kept at 0.1 or more, so no dash or
                // gap is zero or negative.
                intervals[i] = Math.max(0.1f, dashPattern.get(i % dashPattern.size()).getValue() * parentMatrix.mapRadius(1f));
            }
            // The offset is passed as animated, without being scaled by the matrix.
            paint.setPathEffect(new DashPathEffect(intervals, dashOffset == null ? 0f : dashOffset.getValue()));
        }
        for (PathProvider provider : paths) {
            // set copies the provider's path into drawPath, so the transform below leaves the
            // provider's own path unchanged.
            drawPath.set(provider.getPath());
            drawPath.transform(parentMatrix);
            canvas.drawPath(drawPath, paint);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        // Starts empty, so with no paths the result is an empty rectangle grown only by the stroke
        // inset.
        outBounds.setEmpty();
        for (PathProvider provider : paths) {
            drawPath.set(provider.getPath());
            drawPath.transform(parentMatrix);
            drawPath.computeBounds(pathBounds, false);
            outBounds.union(pathBounds);
        }
        float half = width.getValue() / 2f;
        // Grows the box outward by half the animated width on every side; a width of 4 adds 2 to
        // each edge.
        outBounds.inset(-half, -half);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Matches properties by identity against the LottieProperty constants, and ignores any
        // other property.
        if (property == LottieProperty.OPACITY) {
            opacity.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            width.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Leaves key path matching to MiscUtils, which is given this element.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
