/*
 * Keeps an animated path shape and hands it out as a lazily rebuilt Path. Each update from the
 * keyframe animation or from an attached simultaneous trim marks the cached path stale and asks
 * the drawable to redraw. The next getPath call then copies the current keyframe path, sets
 * even-odd fill, applies the trim and caches the result until the next update.
 */
package shape;

import android.graphics.Path;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.model.content.ShapeTrimPath;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.List;

import keyframe.BaseKeyframeAnimation;
import model.ShapePath;
import utils.PathTrimUtils;

public class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
   private final Path path = new Path();
   private final String name;
   private final LottieDrawable lottieDrawable;
   private final BaseKeyframeAnimation<?, Path> pathAnimation;
   /**
    * False until the first getPath call and again after each update; while true, getPath returns
    * the cached path without reading the animation.
    */
   private boolean pathValid;
   private TrimPathContent trimPath;

   public PathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shapePath) {
      this.name = shapePath.getName();
      this.lottieDrawable = lottieDrawable;
      this.pathAnimation = shapePath.getShapePath().createAnimation();
      layer.h(this.pathAnimation);
      this.pathAnimation.addUpdateListener(this);
   }

   private void invalidatePath() {
      this.pathValid = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void onAnimationUpdate() {
      this.invalidatePath();
   }

   @Override
   public void setContents(List<ContentNode> contentNodes, List<ContentNode> otherContentNodes) {
      for(int i = 0; i < contentNodes.size(); ++i) {
         ContentNode c = contentNodes.get(i);
         if (c instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent)c;
            // Only simultaneous trims are kept; if several match, the last one wins, though each
            // match still gets this as a listener.
            if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
               this.trimPath = trimPath;
               trimPath.addListener(this);
            }
         }
      }

   }

   @Override
   public Path getPath() {
      if (this.pathValid) {
         return this.path;
      } else {
         // The keyframe path is copied into the owned Path, so the trim below changes the copy
         // rather than the animation's value.
         this.path.reset();
         Path newPath = this.pathAnimation.getValue();
         this.path.set(newPath);
         this.path.setFillType(Path.FillType.EVEN_ODD);
         PathTrimUtils.applyTrimPathIfNeeded(this.path, this.trimPath);
         this.pathValid = true;
         return this.path;
      }
   }
}
