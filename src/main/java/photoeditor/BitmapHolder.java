/*
 * Holds a list of bitmaps passed in at construction and a single current bitmap that callers read
 * and replace.
 */
package photoeditor;

import android.graphics.Bitmap;

import java.util.List;

public class BitmapHolder {
    private List<Bitmap> bitmaps;
    private Bitmap bitmap;

    public BitmapHolder(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
