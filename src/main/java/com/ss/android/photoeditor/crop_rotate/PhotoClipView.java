// The photo editor's crop and rotate view
// (com.ss.android.photoeditor.crop_rotate): shows the photo turned by its rotation and keeps the
// crop rect (in the photo's pixels) and scale; its status is a step of the editor's history.
package com.ss.android.photoeditor.crop_rotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.ImageView;

import photoeditor.PhotoEditor;

public class PhotoClipView extends ImageView {
    /**
     * Stays empty until a bitmap or a status arrives; setImageBitmap fills it only while it is
     * empty, so a later bitmap keeps a crop that is already set.
     */
    private final RectF cropRect = new RectF();
    /**
     * Degrees; rotate90 steps it by 90 and wraps, e.g. 270 becomes 0, while setClipStatus takes
     * whatever the status holds.
     */
    private int rotation;
    private float scale = 1f;

    public PhotoClipView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap leaves the rect as it was; a 4000x3000 bitmap gives the starting crop (0,
        // 0, 4000, 3000).
        if (bitmap != null && cropRect.isEmpty()) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public void rotate90() {
        rotation = (rotation + 90) % 360;
        // Turns the whole view about its pivot; cropRect is not transformed here.
        setRotation(rotation);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Both axes get the same factor, so the view's drawn size matches the stored scale.
        setScaleX(scale);
        setScaleY(scale);
    }

    public ClipStatus getClipStatus() {
        // ClipStatus copies cropRect, so later crops in this view don't change a step already in
        // the history.
        return new ClipStatus(cropRect, rotation, scale);
    }

    /** Goes back to [status]; null is the photo as it was given. */
    public void setClipStatus(ClipStatus status) {
        // With null, rotation 0 and scale 1 are restored, and the drawable's intrinsic size gives
        // the full-photo crop; without a drawable the old crop stays.
        rotation = status == null ? 0 : status.getRotation();
        setRotation(rotation);
        setScale(status == null ? 1f : status.getScale());
        if (status != null) {
            cropRect.set(status.getCropRect());
        } else if (getDrawable() != null) {
            cropRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        }
    }

    /** The crop rect, rotation (degrees) and scale at one step. */
    public static class ClipStatus implements PhotoEditor.PhotoItemEntry {
        private final RectF cropRect;
        private final int rotation;
        private final float scale;

        public ClipStatus(RectF cropRect, int rotation, float scale) {
            // Copied on the way in, and getCropRect copies on the way out, so a stored step can't
            // be changed from outside.
            this.cropRect = new RectF(cropRect);
            this.rotation = rotation;
            this.scale = scale;
        }

        public RectF getCropRect() {
            return new RectF(cropRect);
        }

        public int getRotation() {
            return rotation;
        }

        public float getScale() {
            return scale;
        }
    }
}
