/*
 * Wraps one Glide call for loading an image into a view.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image (a URL or a local path) into a view. */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // Without a context or a view nothing is loaded and nothing is thrown.
        if (context == null || view == null) {
            return;
        }
        // Glide ties the request to the context's lifecycle.
        Glide.with(context).load(url).into(view);
    }
}
