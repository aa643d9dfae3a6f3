/*
 * Builds a 120dp square picture with a 24dp play icon centred over it in one FrameLayout; the
 * holder keeps both so binding can set the picture and show or hide the label.
 */
package app.caltazo.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;

/** A pin row showing a picture or a video's cover, with a play label over its middle. */
public class MediaViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final ImageView playLabel;

    public MediaViewHolder(FrameLayout root, ImageView imageView, ImageView playLabel) {
        super(root);
        this.imageView = imageView;
        this.playLabel = playLabel;
    }

    public static class MediaViewHolderFactory {
        public static MediaViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout root = new FrameLayout(context);
            // Wraps content both ways, so the row is as big as its 120dp picture rather than the
            // list's width.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = UIHelper.dp2px(120);
            ImageView image = new ImageView(context);
            // CENTER_CROP fills the square and cuts off what overflows, so pictures of any shape
            // keep their proportions.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(size, size));
            ImageView play = new ImageView(context);
            // The platform's own play drawable, so no app resource is needed.
            play.setImageResource(android.R.drawable.ic_media_play);
            int playSize = UIHelper.dp2px(24);
            root.addView(play, new FrameLayout.LayoutParams(playSize, playSize, Gravity.CENTER));
            return new MediaViewHolder(root, image, play);
        }
    }
}
