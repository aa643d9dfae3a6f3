/*
 * Holds one crop-and-rotate edit as a crop rect, a rotation and a scale, each changed by its
 * setter. It moves between screens in a Parcel. writeToParcel writes the rect, the rotation and
 * then the scale. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.ss.android.lark.photoeditor.impl.editaction;

import android.graphics.RectF;
import android.os.Parcel;

/** A crop and rotation of the photo: the crop rect (in the photo's pixels), the rotation in degrees and the scale. */
public class CropAndRotationAction extends ParcelableEditAction {
    /**
     * Starts as an empty rect with rotation 0 and scale 1, so a fresh action stands for no crop
     * and no zoom.
     */
    private RectF cropRect = new RectF();
    private int rotation;
    private float scale = 1f;

    public CropAndRotationAction() {
    }

    protected CropAndRotationAction(Parcel in) {
        // Must read in exactly the order writeToParcel writes: rect, int, float. Swapping any two
        // would misread every value after them.
        cropRect = in.readParcelable(RectF.class.getClassLoader());
        rotation = in.readInt();
        scale = in.readFloat();
    }

    public RectF getCropRect() {
        // Returns the stored RectF itself, so changing it changes this action.
        return cropRect;
    }

    public void setCropRect(RectF cropRect) {
        // Keeps the caller's RectF rather than a copy.
        this.cropRect = cropRect;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cropRect, flags);
        dest.writeInt(rotation);
        dest.writeFloat(scale);
    }

    /**
     * Android uses this to rebuild actions from a Parcel and to size arrays of them.
     */
    public static final Creator<CropAndRotationAction> CREATOR = new Creator<CropAndRotationAction>() {
        @Override
        public CropAndRotationAction createFromParcel(Parcel in) {
            return new CropAndRotationAction(in);
        }

        @Override
        public CropAndRotationAction[] newArray(int size) {
            return new CropAndRotationAction[size];
        }
    };
}
