/*
 * Cuts an Android Path down in place to the part a trim path content keeps, measuring it with
 * PathMeasure and copying the kept segments into a new path that then replaces the original.
 */
package utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

import shape.TrimPathContent;

/** Cuts a path down to the part a trim path keeps. */
public final class PathTrimUtils {
    private PathTrimUtils() {
    }

    /**
     * Keeps the part of [path] from start% to end% of its length, both moved by offset (degrees, a
     * full turn being the whole length); a part that passes the end goes on from the start. No trim,
     * or one that keeps everything, leaves the path as it is.
     */
    public static void applyTrimPathIfNeeded(Path path, TrimPathContent trimPath) {
        if (trimPath == null) {
            return;
        }
        float start = trimPath.getStart().getValue() / 100f;
        float end = trimPath.getEnd().getValue() / 100f;
        float offset = trimPath.getOffset().getValue() / 360f;
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f) {
            return;
        }
        float from = (Math.min(start, end) + offset) * length;
        float to = (Math.max(start, end) + offset) * length;
        // The double modulo wraps a negative or overlong start into 0..length; with start 20, end
        // 60, offset 180 and length 100, from is 70 and span 40.
        from = ((from % length) + length) % length;
        // The span uses the unwrapped start, so it is (max - min) times length; equal start and
        // end give an empty path.
        float span = to - (Math.min(start, end) + offset) * length;
        Path trimmed = new Path();
        if (span >= length) {
            return;
        }
        if (from + span <= length) {
            measure.getSegment(from, from + span, trimmed, true);
        } else {
            // A part crossing the end is taken as two segments, 70..100 then 0..10 in that
            // example, both appended to trimmed.
            measure.getSegment(from, length, trimmed, true);
            measure.getSegment(0f, from + span - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
