/*
 * Strokes paths with an animated colour and an optional colour filter that comes from a value
 * callback, leaving the rest of the stroke handling to the base class. draw copies the current
 * colour and filter into the shared paint just before the base class draws, so any change shows up
 * on the next frame.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.LottieProperty;
import com.bytedance.lottie.model.content.ShapeStroke;
import com.bytedance.lottie.model.layer.BaseLayer;

import keyframe.BaseKeyframeAnimation;
import keyframe.SimpleColorFilterAnimation;
import lottie.animation2.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {
   private final BaseLayer layer;
   private final String name;
   private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
   private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

   public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
      super(lottieDrawable, layer, stroke.b().toPaintCap(), stroke.e().toPaintJoin(), stroke.g(), stroke.i(), stroke.j(), stroke.f(), stroke.d());
      this.layer = layer;
      this.name = stroke.h();
      this.colorAnimation = stroke.c().createAnimation();
      this.colorAnimation.addUpdateListener(this);
      layer.h(this.colorAnimation);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      this.paint.setColor(this.colorAnimation.getValue().intValue());
      if (this.colorFilterAnimation != null) {
         this.paint.setColorFilter(this.colorFilterAnimation.getValue());
      }

      super.draw(canvas, parentMatrix, parentAlpha);
   }

   @Override
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      // The base class sees every callback first; this class then handles only two further
      // properties.
      super.addValueCallback(property, callback);
      if (property == LottieProperty.b) {
         this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
      } else if (property == LottieProperty.x) {
         // A null callback removes the filter animation, so draw stops setting a filter on the
         // paint.
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new SimpleColorFilterAnimation<>((LottieValueCallback<ColorFilter>) callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.h(this.colorAnimation);
         }
      }

   }

   @Override
   public String getName() {
      return this.name;
   }
}
