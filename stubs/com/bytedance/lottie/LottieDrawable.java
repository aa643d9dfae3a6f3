// Stand-in for the maker's Lottie fork's drawable (com.bytedance.lottie): the renderer that hosts an
// animation's layers is not rebuilt here; contents ask it to redraw (invalidateSelf), and it draws
// the contents it was handed.
package com.bytedance.lottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import shape.DrawableContent;

public class LottieDrawable extends Drawable {
    private final List<DrawableContent> contents = new ArrayList<>();
    private int alpha = 255;

    public void addContent(DrawableContent content) {
        contents.add(content);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = new Matrix();
        for (int i = contents.size() - 1; i >= 0; i--) {
            contents.get(i).draw(canvas, matrix, alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
