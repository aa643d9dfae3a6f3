/*
 * Shows a fixed placeholder drawable in an image view, scaled to fit inside it without cropping,
 * for a cell with no picture of its own; callers share the one instance in companion.
 */
package app.pin.chat;

import android.content.Context;
import android.widget.ImageView;

import com.ss.android.lark.pin.R;

/** The pin cells' pictures that are not loaded: what a cell shows without its own picture. */
public class ImageHelper {

    public static final ImageHelper companion = new ImageHelper();

    /** The plain map picture of a location without one, centred and uncropped. */
    public void loadDefaultImage(Context context, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.common_chat_window_image_item_holder);
    }
}
