/*
 * Treats a list of contents under an optional animated transform as one drawable, path and bounds
 * source. The constructor lets each drawable content absorb the contents after it, and draw,
 * getPath and getBounds then walk the remaining list, combining the transform with each child's
 * result. The matrix, path and childBounds fields are reused by every call, so a returned path is
 * overwritten by the next getPath.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.bytedance.lottie.LottieDrawable;
import com.bytedance.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import keyframe.TransformKeyframeAnimation;
import model.AnimatableTransform;

/**
 * A group of contents under one optional transform. Contents that take over those before them
 * (repeaters) do so when the group is made; the group draws the rest from the last to the first,
 * so the first is on top, and its path and bounds are those of all its contents.
 */
public class ContentGroup implements DrawableContent, PathProvider, BoundsProvider {
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final RectF childBounds = new RectF();
    private final String name;
    private final List<ContentNode> contents;
    private final TransformKeyframeAnimation transform;

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, List<ContentNode> contents, AnimatableTransform transform) {
        this.name = name;
        // Copied so absorbing can remove entries without touching the caller's list.
        this.contents = new ArrayList<>(contents);
        // A null transform leaves the group's matrix and alpha those of its parent.
        this.transform = transform == null ? null : transform.createAnimation();
        if (this.transform != null) {
            this.transform.addAnimationsToLayer(layer);
            this.transform.addListener(lottieDrawable::invalidateSelf);
        }
        // The walk starts at the end, so the iterator at i + 1 hands a content the entries after
        // it.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ContentNode content = this.contents.get(i);
            if (content instanceof DrawableContent) {
                ListIterator<ContentNode> iterator = this.contents.listIterator(i + 1);
                ((DrawableContent) content).absorbContents(iterator);
                // Absorbed contents leave the list, so the content may now stand further up.
                i = Math.min(i, this.contents.indexOf(content));
            }
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        // With [A, B, C], C gets contentsBefore and [A, B], B gets contentsBefore plus C and [A],
        // and A gets contentsBefore plus C and B and an empty list.
        List<ContentNode> before = new ArrayList<>(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentNode content = contents.get(i);
            content.setContents(before, contents.subList(0, i));
            before.add(content);
        }
    }

    private Matrix groupMatrix(Matrix parentMatrix) {
        // The parent comes first and the transform is pre-concatenated, so children are mapped by
        // the group's transform and then by the parent's.
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        return matrix;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Copied because the field is overwritten by the next groupMatrix call.
        Matrix groupMatrix = new Matrix(groupMatrix(parentMatrix));
        // Opacity is a percentage: parent alpha 255 at opacity 50 gives (int) 127.5 = 127.
        int alpha = transform == null ? parentAlpha : (int) (parentAlpha * transform.getOpacity().getValue() / 100f);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawableContent) {
                ((DrawableContent) contents.get(i)).draw(canvas, groupMatrix, alpha);
            }
        }
    }

    @Override
    public Path getPath() {
        path.reset();
        // Only the group's own transform is applied and no parent matrix is involved, so the path
        // is in the parent's space.
        Matrix groupMatrix = transform == null ? null : transform.getMatrix();
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof PathProvider) {
                Path child = ((PathProvider) contents.get(i)).getPath();
                if (groupMatrix == null) {
                    path.addPath(child);
                } else {
                    path.addPath(child, groupMatrix);
                }
            }
        }
        return path;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        Matrix groupMatrix = new Matrix(groupMatrix(parentMatrix));
        // Starts empty; RectF.union on an empty rect takes the child's rect, and an empty child
        // rect adds nothing.
        outBounds.setEmpty();
        for (ContentNode content : contents) {
            if (content instanceof BoundsProvider) {
                ((BoundsProvider) content).getBounds(childBounds, groupMatrix);
                outBounds.union(childBounds);
            } else if (content instanceof PathProvider) {
                // Copied so transforming it does not change the path the content keeps.
                Path child = new Path(((PathProvider) content).getPath());
                child.transform(groupMatrix);
                child.computeBounds(childBounds, true);
                outBounds.union(childBounds);
            }
        }
    }
}
