/*
 * An immutable holder of a repeater's name, two float-valued animatable properties and an
 * AnimatableTransform. All are set once in the constructor and read through getters, and the class
 * builds no animation itself. Because copies is an animatable float like offset, the count can
 * change over time.
 */
package model;

/** An animation file's repeater: how many copies of the contents before it, their offset and transform. */
public class Repeater {
    private final String name;
    private final AnimatableValue<Float> copies;
    private final AnimatableValue<Float> offset;
    private final AnimatableTransform transform;

    public Repeater(String name, AnimatableValue<Float> copies, AnimatableValue<Float> offset, AnimatableTransform transform) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<Float> getCopies() {
        return copies;
    }

    public AnimatableValue<Float> getOffset() {
        return offset;
    }

    public AnimatableTransform getTransform() {
        return transform;
    }
}
