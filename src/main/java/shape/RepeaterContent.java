/*
 * Draws a group of shapes several times, each copy under its own transform and opacity.
 * absorbContents pulls every content node that comes before it out of the shared list into a
 * private ContentGroup. draw, getBounds, getPath and setContents all delegate to that group, so
 * absorbContents must run before any of them. Changes in the copies and offset animations, or in
 * the transform's animations, trigger a redraw.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.LottieProperty;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import keyframe.BaseKeyframeAnimation;
import keyframe.TransformKeyframeAnimation;
import keypath.KeyPath;
import model.Repeater;
import utils.MiscUtils;
import lottie.animation2.LottieValueCallback;

public class RepeaterContent implements DrawableContent, PathProvider, BoundsProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
   private final Matrix matrix = new Matrix();
   private final Path path = new Path();
   private final LottieDrawable lottieDrawable;
   private final BaseLayer layer;
   private final String name;
   private final BaseKeyframeAnimation<Float, Float> copies;
   private final BaseKeyframeAnimation<Float, Float> offset;
   private final TransformKeyframeAnimation transform;
   /**
    * Null until absorbContents runs; later calls to absorbContents leave it unchanged.
    */
   private ContentGroup content;

   public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
      this.lottieDrawable = lottieDrawable;
      this.layer = layer;
      this.name = repeater.getName();
      this.copies = repeater.getCopies().createAnimation();
      layer.h(this.copies);
      this.copies.addUpdateListener(this);
      this.offset = repeater.getOffset().createAnimation();
      layer.h(this.offset);
      this.offset.addUpdateListener(this);
      this.transform = repeater.getTransform().createAnimation();
      this.transform.addAnimationsToLayer(layer);
      this.transform.addListener(this);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      float copies = this.copies.getValue();
      float offset = this.offset.getValue();
      float startOpacity = this.transform.getStartOpacity().getValue() / 100.0F;
      float endOpacity = this.transform.getEndOpacity().getValue() / 100.0F;

      // The copy count is truncated, so 3.7 gives indices 2, 1, 0, and 0 or less draws nothing;
      // counting down draws copy 0 last, on top.
      for(int i = (int)copies - 1; i >= 0; --i) {
         this.matrix.set(parentMatrix);
         // The repeater transform is applied inside the parent matrix and receives the index plus
         // the offset, so an offset of 0.5 places copy 1 at step 1.5.
         this.matrix.preConcat(this.transform.getMatrixForRepeater((float)i + offset));
         // Opacity moves linearly from start toward end by index over copies: with copies 4, start
         // 1 and end 0, copy 3 gets 25% of the parent alpha and copy 0 gets all of it.
         float newAlpha = (float)parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, (float)i / copies);
         this.content.draw(canvas, this.matrix, (int)newAlpha);
      }

   }

   @Override
   public void absorbContents(ListIterator<ContentNode> iterator) {
      if (this.content != null) {
         return;
      }

      // Move back to this repeater; everything before it becomes the repeated content.
      while (iterator.hasPrevious() && iterator.previous() != this) {
      }

      List<ContentNode> repeaterContents = new ArrayList<>();

      // Each previous followed by remove deletes the node just returned, so every node before the
      // repeater leaves the caller's list; they are gathered back to front, hence the reverse
      // below.
      while(iterator.hasPrevious()) {
         repeaterContents.add(iterator.previous());
         iterator.remove();
      }

      Collections.reverse(repeaterContents);
      this.content = new ContentGroup(this.lottieDrawable, this.layer, "Repeater", repeaterContents, null);
   }

   @Override
   public void onAnimationUpdate() {
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
      this.content.setContents(contentsBefore, contentsAfter);
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix) {
      this.content.getBounds(outBounds, parentMatrix);
   }

   @Override
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      // Transform properties are tried first; the copies and offset animations are checked only
      // when the transform does not take the property.
      if (!this.transform.applyValueCallback(property, callback)) {
         if (property == LottieProperty.m) {
            this.copies.setValueCallback((LottieValueCallback<Float>) callback);
         } else if (property == LottieProperty.n) {
            this.offset.setValueCallback((LottieValueCallback<Float>) callback);
         }
      }
   }

   @Override
   public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Path getPath() {
      // Rebuilt on every call with no cache; the copies are joined using only the repeater
      // transforms, with no parent matrix, and the matrix field is shared with draw as scratch
      // space.
      Path contentPath = this.content.getPath();
      this.path.reset();
      float copies = this.copies.getValue();
      float offset = this.offset.getValue();

      for(int i = (int)copies - 1; i >= 0; --i) {
         this.matrix.set(this.transform.getMatrixForRepeater((float)i + offset));
         this.path.addPath(contentPath, this.matrix);
      }

      return this.path;
   }
}
