/*
 * Binds a pinned image message on the shared media holder by supplying the origin and thumbnail
 * images from the message's image set to the base image binder. On bind it shows the image and
 * hides the play label. Taps go to the adapter listener, long presses use the shared long-click
 * listener, and secondary-button motion events are forwarded as item touches.
 */
package pin.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.caltazo.viewholder.MediaViewHolder;

import com.ss.android.lark.chat.entity.message.content.ImageContent;
import com.ss.android.lark.image.entity.Image;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

public class ImageBinder extends ImageBaseBinder {

    public ImageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    protected Image getOriginImage(PinItem pinItem) {
        // The cast assumes the message content is ImageContent; other content throws
        // ClassCastException.
        ImageContent content = (ImageContent) pinItem.getMessage().getContent();
        return content.getImageSet().getOrigin();
    }

    @Override
    protected Image getThumbnailImage(PinItem pinItem) {
        ImageContent content = (ImageContent) pinItem.getMessage().getContent();
        return content.getImageSet().getThumbnail();
    }

    @Override
    public void bind(@NonNull MediaViewHolder holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);
        // Images never show the play label, so it is hidden on every bind; a recycled media holder
        // may have shown it.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.playLabel.setVisibility(View.GONE);
    }

    @Override
    protected void bindClickListeners(MediaViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap is silently ignored.
                if (listener != null) listener.onItemViewClick(v, item);
            }
        });

        holder.imageView.setOnLongClickListener(createLongClickListener(item));

        holder.imageView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                // Only secondary-button events are forwarded, and the handler returns whatever
                // onItemTouch returns. Every other event returns false, so it is not consumed.
                if (event.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    if (listener != null) {
                        return listener.onItemTouch(v, item, event);
                    }
                }
                return false;
            }
        });
    }
}
