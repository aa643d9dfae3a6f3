/*
 * An immutable pair of a name and an animatable Path; when built with AnimatableValue.paths, the
 * path jumps between keyframes rather than blending.
 */
package model;

import android.graphics.Path;

/** An animation file's free path. */
public class ShapePath {
    private final String name;
    private final AnimatableValue<Path> shapePath;

    public ShapePath(String name, AnimatableValue<Path> shapePath) {
        this.name = name;
        this.shapePath = shapePath;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<Path> getShapePath() {
        return shapePath;
    }
}
