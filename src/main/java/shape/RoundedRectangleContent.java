/*
 * Builds an animated rounded rectangle as a closed Path from a centre position, a size and a
 * corner radius. A change in any of those three animations, or in an attached simultaneous trim,
 * marks the cached path stale and requests a redraw. getPath rebuilds the outline only then,
 * tracing it clockwise on screen from the right edge and applying the trim last.
 */
package shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.model.content.ShapeTrimPath;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keypath.KeyPath;
import model.RoundRectangle;
import utils.MiscUtils;
import utils.PathTrimUtils;
import lottie.animation2.LottieValueCallback;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElement, PathProvider {
   private final Path path = new Path();
   private final RectF rect = new RectF();
   private final String name;
   private final LottieDrawable lottieDrawable;
   private final BaseKeyframeAnimation<?, PointF> position;
   private final BaseKeyframeAnimation<?, PointF> size;
   private final BaseKeyframeAnimation<?, Float> cornerRadius;
   /**
    * Cleared by invalidatePath and set once getPath has rebuilt the outline; while it is set, the
    * same Path object is returned unchanged.
    */
   private boolean pathValid;
   private TrimPathContent trimPath;

   public RoundedRectangleContent(final LottieDrawable lottieDrawable, BaseLayer layer, RoundRectangle roundedRectangle) {
      this.name = roundedRectangle.getName();
      this.lottieDrawable = lottieDrawable;
      this.position = roundedRectangle.getPosition().createAnimation();
      this.size = roundedRectangle.getSize().createAnimation();
      this.cornerRadius = roundedRectangle.getCornerRadius().createAnimation();
      layer.h(this.position);
      layer.h(this.size);
      layer.h(this.cornerRadius);
      this.position.addUpdateListener(this);
      this.size.addUpdateListener(this);
      this.cornerRadius.addUpdateListener(this);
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
            // Only simultaneous trims are kept, with the last match winning.
            if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
               this.trimPath = trimPath;
               trimPath.addListener(this);
            }
         }
      }

   }

   @Override
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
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
      if (this.pathValid) {
         return this.path;
      } else {
         this.path.reset();
         PointF size = this.size.getValue();
         float halfWidth = size.x / 2.0F;
         float halfHeight = size.y / 2.0F;
         // The radius is clamped to half the shorter side so the corner arcs cannot overlap: a
         // size of 100 by 40 with radius 30 gives radius 20, and the right edge shrinks to a
         // single point.
         float radius = this.cornerRadius == null ? 0.0F : this.cornerRadius.getValue().floatValue();
         float maxRadius = Math.min(halfWidth, halfHeight);
         if (radius > maxRadius) {
            radius = maxRadius;
         }

         // The position is the centre, so the edges lie at x plus or minus halfWidth and at y plus
         // or minus halfHeight.
         PointF point = this.position.getValue();
         // Starting just below the top-right corner lets the last arc end exactly where the path
         // began, so close adds no extra edge.
         this.path.moveTo(point.x + halfWidth, point.y - halfHeight + radius);
         this.path.lineTo(point.x + halfWidth, point.y + halfHeight - radius);
         // With a radius of 0 the arcs are skipped and the lines meet at square corners.
         if (radius > 0.0F) {
            this.rect.set(point.x + halfWidth - radius * 2.0F, point.y + halfHeight - radius * 2.0F, point.x + halfWidth, point.y + halfHeight);
            // Android angles grow clockwise from the positive x axis with y pointing down, so 0 to
            // 90 sweeps the bottom-right corner; forceMoveTo false joins the arc to the line
            // before it.
            this.path.arcTo(this.rect, 0.0F, 90.0F, false);
         }

         this.path.lineTo(point.x - halfWidth + radius, point.y + halfHeight);
         if (radius > 0.0F) {
            this.rect.set(point.x - halfWidth, point.y + halfHeight - radius * 2.0F, point.x - halfWidth + radius * 2.0F, point.y + halfHeight);
            this.path.arcTo(this.rect, 90.0F, 90.0F, false);
         }

         this.path.lineTo(point.x - halfWidth, point.y - halfHeight + radius);
         if (radius > 0.0F) {
            this.rect.set(point.x - halfWidth, point.y - halfHeight, point.x - halfWidth + radius * 2.0F, point.y - halfHeight + radius * 2.0F);
            this.path.arcTo(this.rect, 180.0F, 90.0F, false);
         }

         this.path.lineTo(point.x + halfWidth - radius, point.y - halfHeight);
         if (radius > 0.0F) {
            this.rect.set(point.x + halfWidth - radius * 2.0F, point.y - halfHeight, point.x + halfWidth, point.y - halfHeight + radius * 2.0F);
            this.path.arcTo(this.rect, 270.0F, 90.0F, false);
         }

         this.path.close();
         PathTrimUtils.applyTrimPathIfNeeded(this.path, this.trimPath);
         this.pathValid = true;
         return this.path;
      }
   }
}
