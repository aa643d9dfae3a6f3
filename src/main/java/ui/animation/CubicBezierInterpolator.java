package ui.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * 贝塞尔差值器
 */

public class CubicBezierInterpolator implements Interpolator {
    /**
     * Control points of a curve whose ends are fixed at (0,0) and (1,1).
     */
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();
    /**
     * Where the last search stopped; used as the start while inputs keep rising.
     */
    private int searchIndex;
    private boolean clampOutput = false;


    /**
     * @param startX 起始点X
     * @param startY 起始点Y
     * @param endX   终点X
     * @param endY   终点Y
     */
    public CubicBezierInterpolator(float startX, float startY, float endX,
                                   float endY) {
        startPoint.x = startX;
        startPoint.y = startY;
        endPoint.x = endX;
        endPoint.y = endY;
    }

    /**
     * @param startX      起始点X
     * @param startY      起始点Y
     * @param endX        终点X
     * @param endY        终点Y
     * @param clampOutput 为true时不把接近1的输出置为1
     */
    public CubicBezierInterpolator(float startX, float startY, float endX,
                                   float endY, boolean clampOutput) {
        this(startX, startY, endX, endY);
        this.clampOutput = clampOutput;
    }


    /**
     * Cubic Bezier in Bernstein form; t=0 gives start, t=1 gives end, t=0.5 gives
     * (start+3c1+3c2+end)/8.
     */
    public static double cubicBezier(double percent, double start,
                                     double control1, double control2, double end) {
        double t = percent;
        double one_t = 1.0 - t;
        double tt = t * t;
        double ttt = tt * t;
        double one_tt = one_t * one_t;
        double one_ttt = one_tt * one_t;
        return (start * one_ttt + 3.0 * control1 * one_tt * t
                + 3.0 * control2 * one_t * tt + end * ttt);
    }

    @Override
    public float getInterpolation(float input) {
        float t = input;
        // Search starts where the last call stopped, or from 0 when the input is not past that
        // point.
        int left = searchIndex;
        if (cubicBezier(left * 1f / 4096, 0, startPoint.x, endPoint.x, 1) >= input) {
            left = 0;
        }
        // bezier interpolate
        // there no linear interpolate in cubicBezier, so i use index to
        // iterate value for use
        for (int i = left; i < 4096; i++) {
            // The curve is sampled in 4096 steps, so t moves in steps of about 0.000244.
            t = i * 1f / 4096;
            double x = cubicBezier(t, 0, startPoint.x, endPoint.x, 1);
            if (x >= input) {
                searchIndex = i;
                break;
            }
        }

        // y may be smaller than 0 or larger than 1, it can cross the limit when control point cross the limit
        double y = cubicBezier(t, 0, startPoint.y, endPoint.y, 1);
        // Close enough to 1 snaps to 1 and resets the search so the next run starts from 0.
        if (!clampOutput && y > 0.999) {
            y = 1;
            searchIndex = 0;
        }

        return (float) y;
    }
}
