// Stand-in for the maker's Lottie fork's trim path model (com.bytedance.lottie.model.content, shrunk
// getters): its name (c), how it trims (f), and its start (e), end (b) and offset (d).
package com.bytedance.lottie.model.content;

import model.AnimatableValue;

public class ShapeTrimPath {
    public enum Type {
        Simultaneously,
        Individually
    }

    private final String name;
    private final Type type;
    private final AnimatableValue<Float> start;
    private final AnimatableValue<Float> end;
    private final AnimatableValue<Float> offset;

    public ShapeTrimPath(String name, Type type, AnimatableValue<Float> start, AnimatableValue<Float> end, AnimatableValue<Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    public AnimatableValue<Float> b() {
        return end;
    }

    public String c() {
        return name;
    }

    public AnimatableValue<Float> d() {
        return offset;
    }

    public AnimatableValue<Float> e() {
        return start;
    }

    public Type f() {
        return type;
    }
}
