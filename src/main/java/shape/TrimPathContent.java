/*
 * Holds the animated start, end and offset of a trim applied to paths, which path contents read
 * through the getters. It listens to its own three animations and passes each update on to every
 * listener registered through addListener. As a result, a path that uses the trim rebuilds itself
 * whenever any trim value changes.
 */
package shape;

import com.bytedance.lottie.model.content.ShapeTrimPath;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;

public class TrimPathContent implements ContentNode, BaseKeyframeAnimation.AnimationListener {
   private final String name;
   private final ShapeTrimPath.Type type;
   private final BaseKeyframeAnimation<?, Float> start;
   private final BaseKeyframeAnimation<?, Float> end;
   private final BaseKeyframeAnimation<?, Float> offset;
   /**
    * Listeners are kept in the order they were registered, with no duplicate check, so a listener
    * added twice is notified twice.
    */
   private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

   public TrimPathContent(BaseLayer layer, ShapeTrimPath shapeTrimPath) {
      this.name = shapeTrimPath.c();
      this.type = shapeTrimPath.f();
      this.start = shapeTrimPath.e().createAnimation();
      this.end = shapeTrimPath.b().createAnimation();
      this.offset = shapeTrimPath.d().createAnimation();
      layer.h(this.start);
      layer.h(this.end);
      layer.h(this.offset);
      this.start.addUpdateListener(this);
      this.end.addUpdateListener(this);
      this.offset.addUpdateListener(this);
   }

   void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onAnimationUpdate() {
      for(int i = 0; i < this.listeners.size(); ++i) {
         this.listeners.get(i).onAnimationUpdate();
      }

   }

   @Override
   public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
   }

   public BaseKeyframeAnimation<?, Float> getEnd() {
      return this.end;
   }

   public BaseKeyframeAnimation<?, Float> getOffset() {
      return this.offset;
   }

   public BaseKeyframeAnimation<?, Float> getStart() {
      return this.start;
   }

   ShapeTrimPath.Type getType() {
      return this.type;
   }
}
