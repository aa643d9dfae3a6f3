// Stand-in for the maker's Lottie fork's stroke model (com.bytedance.lottie.model.content, shrunk
// getters): cap (b), colour (c), dash offset (d), join (e), dash pattern (f), miter limit (g), name
// (h), opacity (i) and width (j).
package com.bytedance.lottie.model.content;

import android.graphics.Paint;

import java.util.List;

import model.AnimatableValue;

public class ShapeStroke {
    public enum LineCapType {
        BUTT, ROUND, SQUARE;

        public Paint.Cap toPaintCap() {
            return this == ROUND ? Paint.Cap.ROUND : this == SQUARE ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
        }
    }

    public enum LineJoinType {
        MITER, ROUND, BEVEL;

        public Paint.Join toPaintJoin() {
            return this == ROUND ? Paint.Join.ROUND : this == BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER;
        }
    }

    private final String name;
    private final AnimatableValue<Integer> color;
    private final AnimatableValue<Integer> opacity;
    private final AnimatableValue<Float> width;
    private final List<AnimatableValue<Float>> dashPattern;
    private final AnimatableValue<Float> dashOffset;
    private final LineCapType capType;
    private final LineJoinType joinType;
    private final float miterLimit;

    public ShapeStroke(String name, AnimatableValue<Integer> color, AnimatableValue<Integer> opacity, AnimatableValue<Float> width,
                       List<AnimatableValue<Float>> dashPattern, AnimatableValue<Float> dashOffset,
                       LineCapType capType, LineJoinType joinType, float miterLimit) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
    }

    public LineCapType b() {
        return capType;
    }

    public AnimatableValue<Integer> c() {
        return color;
    }

    public AnimatableValue<Float> d() {
        return dashOffset;
    }

    public LineJoinType e() {
        return joinType;
    }

    public List<AnimatableValue<Float>> f() {
        return dashPattern;
    }

    public float g() {
        return miterLimit;
    }

    public String h() {
        return name;
    }

    public AnimatableValue<Integer> i() {
        return opacity;
    }

    public AnimatableValue<Float> j() {
        return width;
    }
}
