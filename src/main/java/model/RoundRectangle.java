/*
 * An immutable holder for a rounded rectangle's name and three animatable properties. They are set
 * once in the constructor and only read after through getters, and the class computes no geometry
 * itself. Position and size both hold PointF values, while the corner radius is a single float.
 */
package model;

import android.graphics.PointF;

/** An animation file's rounded rectangle: its centre, size and corner radius. */
public class RoundRectangle {
    private final String name;
    private final AnimatableValue<PointF> position;
    private final AnimatableValue<PointF> size;
    private final AnimatableValue<Float> cornerRadius;

    public RoundRectangle(String name, AnimatableValue<PointF> position, AnimatableValue<PointF> size, AnimatableValue<Float> cornerRadius) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF> getSize() {
        return size;
    }

    public AnimatableValue<Float> getCornerRadius() {
        return cornerRadius;
    }
}
